/*
 * Builds an A2L text-table compu method whose verbal table is made from the internal-to-physical
 * scales by CompuMethodUtility.getVTab. The method gets a CM.TAB_VERB. name, a table name ending
 * in .REF, an optional default text and a unit. Whether it is added to the module depends on the
 * data constraint rules of the data instance given to the constructor, but it is returned either
 * way.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AbstractCompuTab;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.TextTableCompuMethod;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;

import java.util.Set;

/*
 * Text table as Compu Method.
 */
public class TextTableCompumethodProvider implements ICompuMethodProvider {
	private ICompuMethod compuMethod;
	private A2LModule module;
	private final String CM_VERB_PREFIX = "CM.TAB_VERB.";
	private IMcDataInstance dataInstance;

	public TextTableCompumethodProvider(ICompuMethod compuMethod, A2LModule module, IMcDataInstance dataInstance) {
		this.compuMethod = compuMethod;
		this.module = module;
		this.dataInstance = dataInstance;
	}

	@Override
	public CompuMethod getCompuMethod() {
		ICompu compu = compuMethod.getCompuInternalToPhys();

		// Only a missing conversion gives the no-op method; the scale set is passed on without a
		// null or empty check.
		if (compu == null) {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		TextTableCompuMethod textTableCompuMethod = new TextTableCompuMethod();
		textTableCompuMethod.setName(CM_VERB_PREFIX
				+ compuMethod.getShortName().toUpperCase());
		UniqueCompuMethodNameGen.checkCompuMethodNameExists(textTableCompuMethod,module);
		textTableCompuMethod.setLongIdentifier("");

		Set<? extends ICompuScale> compuScales = compu.getCompuScales();
		AbstractCompuTab vtab = CompuMethodUtility.getVTab(compuScales);

		String textTableCompuMethodName;
		// The name set above begins with CM.TAB_VERB., so normally the else branch runs: short
		// name 'mode' gives CM.TAB_VERB.MODE and a table named CM.TAB_VERB.MODE.REF.
		if(textTableCompuMethod.getName().contains("CM.LINEAR.")){
		textTableCompuMethodName = textTableCompuMethod.getName().replace("CM.LINEAR.", "");
		vtab.setName(textTableCompuMethodName.toUpperCase() + ".REF");
		}
		else{
			vtab.setName(textTableCompuMethod.getName().toUpperCase() + ".REF");
		}
		vtab.setLongIdentifier("");
		// The default text is set only when both the default value and its text are valid.
		if(compu.isCompuDefaultValueValid()){
		if (compu.getCompuDefaultValue().isVtValid()) {
			vtab.setDefaultValue(compu.getCompuDefaultValue().getVt());
		}
		}
		textTableCompuMethod.setvTabRef(vtab);
		CompuMethodUtility.setUnit(compuMethod, textTableCompuMethod);

		// The compu method is only registered if the first data constraint rule has no physical constraints
		Set<? extends IDataConstrRule> dataConstraints = dataInstance.getResultingProperties().getDataConstr().getDataConstrRules();
		// An empty set has no physical constraints. When the method is not registered it is still
		// returned to the caller.
		if (dataConstraints != null
				&& (dataConstraints.isEmpty() || !dataConstraints.iterator().next().isPhysConstrsValid())) {
			module.addCompuMethod(compuMethod,textTableCompuMethod);
		}
		return textTableCompuMethod;
	}
}
