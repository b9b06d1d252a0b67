/*
 * Turns a model compu method into an A2L formula compu method: the formula is the default value's
 * text and the inverse formula is the single scale's inverse value text. The public entry point
 * requires an internal-to-physical computation. The private overload then checks, in order, that
 * there is exactly one scale, that its inverse text is non-empty and that the default text is
 * non-empty. Each failed check adds a warning with the method's path to the push event and yields
 * a NO_COMPU_METHOD placeholder. A valid result gets a unique prefixed name and a unit, is always
 * returned, and is added to the module depending on the data instance's constraint rules.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuConst;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.FormCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Set;

/**
 * 
 * Provider for Form compu Method.
 */

public class FormCompuMethodProvider implements ICompuMethodProvider {

	private A2LModule module;

	private ICompuMethod compuMethod;

	private A2LGeneratorPushEvent event;

	private IMcDataInstance dataInstance;

	private static final String EMPTY_STRING = "";

	/**
	 * Prefix for the generated name, so short name "speed" gives "CM.FORM.SPEED" before the
	 * uniqueness check.
	 */
	private static final String CM_FORM_PREFIX = "CM.FORM.";

	/**
	 * Constructor.
	 * 
	 * @param compuMethod
	 * @param module 
	 * @param event 
	 * @param dataInstance 
	 */
	public FormCompuMethodProvider(ICompuMethod compuMethod, A2LModule module, A2LGeneratorPushEvent event,
			IMcDataInstance dataInstance) {
		this.compuMethod = compuMethod;
		this.module = module;
		this.event = event;
		this.dataInstance = dataInstance;
	}

	@Override
	public CompuMethod getCompuMethod() {
		ICompu compu = null;

		// A missing internal-to-physical computation gives the placeholder directly, without any
		// warning.
		if (compuMethod.getCompuInternalToPhys() != null) {
			compu = compuMethod.getCompuInternalToPhys();
		} else {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		return getCompuMethod(compu);
	}

	/**
	 * Only the first failing check is reported, so at most one warning is added per call.
	 */
	@SuppressWarnings("boxing")
	private CompuMethod getCompuMethod(ICompu compu) {

		final ICompuConst compuDefaultValue = compu.getCompuDefaultValue();
		Set<? extends ICompuScale> compuScales = compu.getCompuScales();

		// CompuScale/size must be 1
		if (compuScales != null && compuScales.size() == 1) {

			// The set holds exactly one element here, so this is the only scale.
			ICompuScale compuScale = compuScales.iterator().next();

			// Verify CompuInverseValue
			if (!isCompuInverseValueNotEmpty(compuScale)) {
				// An invalid or empty inverse value stops the build before the default value is
				// looked at.
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_COMPU_SCALE(DataModelAccess.getASPath(compuMethod)));
				return new NoCompuMethodProvider().getCompuMethod();
			}

			// Verify if CompuMethod contains CompuDefault value
			if (isCompuDefaultValueNotEmpty(compuDefaultValue)) {
				return createFormCompumethod(compuScale, compuDefaultValue);
			}

			// Reached when the single scale is acceptable but the default text is null or empty.
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE(DataModelAccess
					.getASPath(compuMethod)));

		} else {
			// Covers a null scale set as well as zero or several scales.
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_SIZE_OF_COMPU_SCALE(DataModelAccess
					.getASPath(compuMethod)));
		}

		return new NoCompuMethodProvider().getCompuMethod();
	}

	/**
	 * Treats a null default value, a null text and an empty text alike as empty.
	 */
	private boolean isCompuDefaultValueNotEmpty(ICompuConst compuDefaultValue) {
		return compuDefaultValue != null && compuDefaultValue.getVt() != null && !compuDefaultValue.getVt().isEmpty();
	}

	/**
	 * The validity flag is tested first, so the inverse value is read only when it is marked
	 * valid.
	 */
	private boolean isCompuInverseValueNotEmpty(ICompuScale compuScale) {
		return compuScale.isCompuInverseValueValid() && compuScale.getCompuInverseValue().getVt() != null
				&& !compuScale.getCompuInverseValue().getVt().isEmpty();
	}

	/**
	 * Called only after both texts are known to be non-null and non-empty, so neither formula is
	 * set from an empty or missing text.
	 */
	private FormCompuMethod createFormCompumethod(
			ICompuScale compuScale, final ICompuConst compuDefaultValue) {

		FormCompuMethod formCompuMethod = FormCompuMethod.getInstance();
		formCompuMethod.setName(CM_FORM_PREFIX + compuMethod.getShortName().toUpperCase());
		// Must follow setName, since it checks that name against the module.
		UniqueCompuMethodNameGen.checkCompuMethodNameExists(formCompuMethod, module);
		formCompuMethod.setLongIdentifier(EMPTY_STRING);

		formCompuMethod.setFormulaValue(compuDefaultValue.getVt());
		formCompuMethod.setInverseFormulaValue(compuScale.getCompuInverseValue().getVt());

		CompuMethodUtility.setUnit(compuMethod, formCompuMethod);
		
		Set<? extends IDataConstrRule> dataConstrRules = dataInstance.getResultingProperties().getDataConstr()
				.getDataConstrRules();
		// Only the first rule is checked, and an empty set has no physical constraints. The method
		// is registered only when physical constraints are not valid, but it is always returned.
		if (dataConstrRules.isEmpty() || !dataConstrRules.iterator().next().isPhysConstrsValid()) {
			module.addCompuMethod(compuMethod, formCompuMethod);
		}
		
		return formCompuMethod;
	}

}
