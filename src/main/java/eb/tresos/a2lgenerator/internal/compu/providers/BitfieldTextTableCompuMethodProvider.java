/*
 * Turns a model compu method's internal-to-physical computation into an A2L bitfield text-table
 * compu method with a linked value table. The name is prefixed and made unique within the module.
 * A utility builds the value table from the compu scales and is given the push event. The default
 * text, unit and empty long identifiers are then filled in. The result is registered in the module
 * only when the data instance's first constraint rule has no valid physical constraints, but it is
 * returned either way; without an internal-to-physical computation a NO_COMPU_METHOD placeholder
 * is returned.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AbstractCompuTab;
import eb.tresos.a2l.internal.model.impl.BitFieldTextTableCompuMethod;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Set;

/**
 * 
 * Provider for Bitfield Text Table compu Method.
 */


public class BitfieldTextTableCompuMethodProvider implements ICompuMethodProvider {

	private ICompuMethod compuMethod;
	private A2LModule module;
	/**
	 * Prefix of the names this provider gives; the value table's name extends the method's name
	 * with ".REF".
	 */
	private static final String CM_VERB_PREFIX = "CM.TAB_VERB.";
	private IMcDataInstance dataInstance;
	private A2LGeneratorPushEvent event;

	/**
	 * Constructor.
	 * 
	 * @param cmethod
	 * @param module
	 * @param mcDataInstance
	 * @param pushEvent 
	 */
	public BitfieldTextTableCompuMethodProvider(ICompuMethod cmethod, A2LModule module, IMcDataInstance mcDataInstance, A2LGeneratorPushEvent pushEvent) {
		compuMethod = cmethod;
		this.module = module;
		dataInstance = mcDataInstance;
		this.event = pushEvent;
	}

	@Override
	public CompuMethod getCompuMethod() {
		ICompu compu = compuMethod.getCompuInternalToPhys();
		if (compu != null) {

			BitFieldTextTableCompuMethod bitfieldTextTableCompuMethod = new BitFieldTextTableCompuMethod();
			bitfieldTextTableCompuMethod.setName(CM_VERB_PREFIX
					+ compuMethod.getShortName().toUpperCase());
			// Runs after setName because it checks that name against the module's existing compu
			// methods.
			UniqueCompuMethodNameGen.checkCompuMethodNameExists(
					bitfieldTextTableCompuMethod, module);
			bitfieldTextTableCompuMethod.setLongIdentifier("");

			AbstractCompuTab vtab = CompuMethodUtility.getVTabBitfieldTT(compu.getCompuScales(), event);
			// Derived from the method's name after the uniqueness check, so a short name "gear"
			// left unchanged there gives the method "CM.TAB_VERB.GEAR" and the table
			// "CM.TAB_VERB.GEAR.REF".
			vtab.setName(bitfieldTextTableCompuMethod.getName().toUpperCase()
					+ ".REF");
			vtab.setLongIdentifier("");

			// A default text is copied only when both the default value and its text are marked
			// valid; otherwise no default is set here.
			if (compu.isCompuDefaultValueValid()) {
				if (compu.getCompuDefaultValue().isVtValid()) {
					vtab.setDefaultValue(compu.getCompuDefaultValue().getVt());
				}
			}

			bitfieldTextTableCompuMethod.setvTabRef(vtab);

			CompuMethodUtility.setUnit(compuMethod, bitfieldTextTableCompuMethod);
			// Only the first rule the set yields is checked; an empty set has no physical
			// constraints.
			Set<? extends IDataConstrRule> dataConstrRules = dataInstance.getResultingProperties().getDataConstr()
					.getDataConstrRules();
			if (dataConstrRules.isEmpty() || !dataConstrRules.iterator().next().isPhysConstrsValid()) {
				module.addCompuMethod(compuMethod, bitfieldTextTableCompuMethod);
			}
			return bitfieldTextTableCompuMethod;
		} else {
			// Without an internal-to-physical computation there is nothing to tabulate, so the
			// placeholder is returned and nothing is added to the module.
			return new NoCompuMethodProvider().getCompuMethod();
		}
	}

	
	
}
