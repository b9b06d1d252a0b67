/*
 * Resolves the A2L compu method of one MC data instance from the AUTOSAR compu method in its
 * resulting properties. run handles the instance without a compu method itself. Otherwise
 * getCompuMethod first reuses the A2L method that the module has already bound to the same AUTOSAR
 * method, and only then builds one through a provider chosen by the method's category. Providers
 * share the module, and some also get the push event or the data instance. run always returns a
 * list of exactly one method.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2lgenerator.internal.compu.providers.BitfieldTextTableCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.FormCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.ICompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.IdenticalCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.LinearCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.NoCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.RatFunctionCompuMethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.ScaleLinearTextTableCompumethodProvider;
import eb.tresos.a2lgenerator.internal.compu.providers.TextTableCompumethodProvider;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.Collections;

/**
 * Gives the A2L compu method of an MC data instance: the one already bound in the module to the
 * same AUTOSAR compu method, else the one the provider for its category makes.
 */
class CompuMethodTransformer implements ITransformer<CompuMethod> {

	/**
	 * Read by getProvider: the TEXTTABLE, BITFIELD_TEXTTABLE and FORM providers get the instance
	 * itself.
	 */
	private IMcDataInstance dataInstance;
	private A2LModule module;
	private A2LGeneratorPushEvent event;

	CompuMethodTransformer(IMcDataInstance dataInstance, A2LModule module, A2LGeneratorPushEvent event) {
		this.dataInstance = dataInstance;
		this.module = module;
		this.event = event;
	}

	/**
	 * Never empty: an instance without compu method gets NO_COMPU_METHOD.
	 */
	@Override
	public Collection<CompuMethod> run() {
		// The resulting properties are the instance's effective ones; only their compu method is
		// read here.
		ICompuMethod compuMethod = dataInstance.getResultingProperties().getCompuMethod();
		if (compuMethod == null) {
			return Collections.singletonList(new NoCompuMethodProvider().getCompuMethod());
		}
		return Collections.singletonList(getCompuMethod(compuMethod, compuMethod.getCategory()));
	}

	CompuMethod getCompuMethod(ICompuMethod compuMethod, String category) {
		// Reusing the bound method makes instances that share one AUTOSAR compu method refer to a
		// single COMPU_METHOD in the file.
		CompuMethod boundCompuMethod = module.getBoundComputMethod(compuMethod);
		if (boundCompuMethod != null) {
			return boundCompuMethod;
		}
		// A switch on a null String throws NullPointerException, so a null category is mapped to
		// "" and reaches the default branch.
		return getProvider(compuMethod, category == null ? "" : category).getCompuMethod();
	}

	private ICompuMethodProvider getProvider(ICompuMethod compuMethod, String category) {
		// Matching is exact and case-sensitive; any other category, e.g. TAB_NOINTP, falls to
		// NoCompuMethodProvider.
		switch (category) {
		case "IDENTICAL":
			return new IdenticalCompuMethodProvider(compuMethod, module);
		case "LINEAR":
			return new LinearCompuMethodProvider(compuMethod, module, event);
		case "RAT_FUNC":
			return new RatFunctionCompuMethodProvider(compuMethod, module, event);
		case "TEXTTABLE":
			return new TextTableCompumethodProvider(compuMethod, module, dataInstance);
		case "SCALE_LINEAR_AND_TEXTTABLE":
			return new ScaleLinearTextTableCompumethodProvider(compuMethod, module, event);
		case "BITFIELD_TEXTTABLE":
			return new BitfieldTextTableCompuMethodProvider(compuMethod, module, dataInstance, event);
		case "FORM":
			return new FormCompuMethodProvider(compuMethod, module, event, dataInstance);
		default:
			return new NoCompuMethodProvider();
		}
	}
}
