/*
 * Builds an A2L identity compu method for a model compu method without checking its computations,
 * giving it a prefixed, upper-cased name made unique within the module, an empty long identifier
 * and the model unit. Unlike the other providers shown, it adds the result to the module on every
 * call and never falls back to a placeholder.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.IdenticalCompuMethod;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;

/**
 * 
 * Provider for Identical compu Method.
 */

public class IdenticalCompuMethodProvider implements ICompuMethodProvider {
	private ICompuMethod compuMethod;
	private A2LModule module;
	private static final String CM_IDENTICAL_PREFIX = "CM.IDENTITY.";

	/**
	 * Constructor.
	 * 
	 * @param cmethod
	 * @param module
	 */
	public IdenticalCompuMethodProvider(ICompuMethod cmethod, A2LModule module) {

		compuMethod = cmethod;
		this.module = module;
	}

	@Override
	public CompuMethod getCompuMethod() {

		CompuMethod identicalCompuMethod = new IdenticalCompuMethod();
		identicalCompuMethod
				.setName(CM_IDENTICAL_PREFIX
						+ compuMethod.getShortName().toUpperCase());
		// Runs after setName, since it checks that name, such as "CM.IDENTITY.RAW", against the
		// module.
		UniqueCompuMethodNameGen.checkCompuMethodNameExists(identicalCompuMethod,
				module);
		identicalCompuMethod.setLongIdentifier("");

		CompuMethodUtility.setUnit(compuMethod, identicalCompuMethod);

		module.addCompuMethod(compuMethod, identicalCompuMethod);

		return identicalCompuMethod;
	}
}
