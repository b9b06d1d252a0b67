/*
 * Turns a model compu method's single rational scale into an A2L linear compu method with
 * coefficients A and B. The internal-to-physical computation is used when present, else the
 * physical-to-internal one. The coefficients are derived differently for each direction so that
 * both end up describing the internal-to-physical form. Any path that cannot build a method yields
 * a NO_COMPU_METHOD placeholder. A built method gets a unique prefixed name and unit and is always
 * added to the module. Coefficient problems are reported as warnings on the push event.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.LinearCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.List;
import java.util.Set;

/**
 * 
 * Provider for Linear compu Method
 */

public class LinearCompuMethodProvider implements ICompuMethodProvider {
	private ICompuMethod compuMethod;
	private A2LModule module;
	private static final String CM_LINEAR_PREFIX = "CM.LINEAR.";

	private A2LGeneratorPushEvent event;

	/**
	 * Constructor.
	 * 
	 * @param cmethod
	 * @param module
	 * @param event 
	 */
	public LinearCompuMethodProvider(ICompuMethod cmethod, A2LModule module,
			A2LGeneratorPushEvent event) {

		compuMethod = cmethod;
		this.module = module;
		this.event = event;

	}

	@Override
	public CompuMethod getCompuMethod() {

		// At most one of these two is set below; later code tests them to know which direction was
		// chosen.
		ICompu compuInternalToPhys = null;
		ICompu compuPhysToInternal = null;
		Set<? extends ICompuScale> compuScales;
		ICompuScale compuScale = null;
		LinearCompuMethod linearCompuMethod = null;

		if (compuMethod.getCompuInternalToPhys() != null) {
			compuInternalToPhys = compuMethod.getCompuInternalToPhys();
			compuScales = compuInternalToPhys.getCompuScales();

		} else if (compuMethod.getCompuPhysToInternal() != null) {
			compuPhysToInternal = compuMethod.getCompuPhysToInternal();
			compuScales = compuPhysToInternal.getCompuScales();

		} else {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		// Zero or several scales skip both branches and end in the placeholder without a warning.
		if (compuScales.size() == 1) {

			compuScale = compuScales.iterator().next();
			linearCompuMethod = new LinearCompuMethod();

			// When this branch is taken compuPhysToInternal is null, so a scale that fails
			// isValidCompuScale falls through to the placeholder.
			if (compuInternalToPhys != null) {
				linearCompuMethod
						.setPhysConstrsConfigured(compuInternalToPhys
								.isCompuMethodOfCompuPhysToInternalValid());
				linearCompuMethod
						.setInternalConstrsConfigured(compuInternalToPhys
								.isCompuMethodOfCompuInternalToPhysValid());

				if (isValidCompuScale(compuScale)) {
					List<? extends Numerical> vs1 = compuScale
							.getCompuRationalCoeffs().getCompuDenominator()
							.getVs();

					// Only the first denominator value is used; with an empty list the denominator
					// is not set here.
					if (vs1.size() > 0) {
						linearCompuMethod.setCoefficientDenominator(vs1.get(0));
					}

					List<? extends Numerical> vs = compuScale
							.getCompuRationalCoeffs().getCompuNumerator()
							.getVs();
					// Exactly two numerator values are needed, offset first and slope second; any
					// other count warns and gives the placeholder.
					if (vs.size() == 2) {

						// CoeffA == CompuNumerator(1) / CompuDen(0)
						Numerical intToPhysVn1 = vs.get(1);
						Numerical coefficientDenominator = linearCompuMethod
								.getCoefficientDenominator();
						// Doubles are used, so a zero denominator yields an infinite or NaN value,
						// which the check below rejects. Example: numerator (3, 0.5) and
						// denominator (2) give A = 0.25 and B = 1.5.
						Numerical coefficientAVal = Numerical
								.valueOf(intToPhysVn1.doubleValue()
										/ coefficientDenominator.doubleValue());
						// An invalid coefficient is only warned about and left unset; the method
						// is still named, added to the module and returned.
						if (isInvalidCoefficientValue(coefficientAVal)) {
							event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
									.getASPath(compuMethod)));
						} else {
							linearCompuMethod.setCoefficientA(coefficientAVal);
						}

						// CoeffB == CompuNumerator(0) / CompuDen(0)
						Numerical intToPhysVn0 = vs.get(0);
						Numerical coefficientBVal = Numerical
								.valueOf(intToPhysVn0.doubleValue()
										/ coefficientDenominator.doubleValue());
						if (isInvalidCoefficientValue(coefficientBVal)) {
							event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
									.getASPath(compuMethod)));
						} else {
							linearCompuMethod.setCoefficientB(coefficientBVal);
						}

					} else {
						event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
								.getASPath(compuMethod)));
						return new NoCompuMethodProvider().getCompuMethod();
					}

					// Naming happens after the coefficients, so a rejected numerator count returns
					// before the module is touched.
					linearCompuMethod
							.setName(CM_LINEAR_PREFIX
									+ compuMethod.getShortName()
											.toUpperCase());
					UniqueCompuMethodNameGen.checkCompuMethodNameExists(
							linearCompuMethod, module);
					linearCompuMethod.setLongIdentifier("");

					CompuMethodUtility.setUnit(compuMethod, linearCompuMethod);
					module.addCompuMethod(compuMethod, linearCompuMethod);
					return linearCompuMethod;

				}
			}

			// Reached only when the internal-to-physical computation was absent.
			if (compuPhysToInternal != null) {
				linearCompuMethod
						.setPhysConstrsConfigured(compuPhysToInternal
								.isCompuMethodOfCompuPhysToInternalValid());
				linearCompuMethod
						.setInternalConstrsConfigured(compuPhysToInternal
								.isCompuMethodOfCompuInternalToPhysValid());

				if (isValidCompuScale(compuScale)) {

					List<? extends Numerical> vs1 = compuScale
							.getCompuRationalCoeffs().getCompuDenominator()
							.getVs();

					if (vs1.size() > 0) {
						linearCompuMethod.setCoefficientDenominator(vs1.get(0));
					}

					List<? extends Numerical> vs = compuScale
							.getCompuRationalCoeffs().getCompuNumerator()
							.getVs();

					if (vs.size() == 2) {
						// CoeffA == CompuDen(0) / CompuNumerator(1)
						Numerical physToIntVn1 = vs.get(1);
						Numerical coefficientDenominator = linearCompuMethod
								.getCoefficientDenominator();
						// The scale from the physical-to-internal computation is inverted here:
						// with numerator (2.5, 0.5) and denominator (1), A = 1 / 0.5 = 2.
						double coeffADoubledIntToPhy = coefficientDenominator
								.doubleValue() / physToIntVn1.doubleValue();

						Numerical coefficientAValIntToPhy = Numerical
								.valueOf(coeffADoubledIntToPhy);
						if (isInvalidCoefficientValue(coefficientAValIntToPhy)) {
							event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
									.getASPath(compuMethod)));
						} else {
							linearCompuMethod
									.setCoefficientA(coefficientAValIntToPhy);
						}

						// CoeffB == -CompuNumerator(0) / CompuDen(0) * CoeffA, unless it is zero
						Numerical physToIntVn0 = vs.get(0);
						// This is the offset over the denominator, 2.5 in the example, before it
						// is converted below.
						double coeffBDoublePhysToInt = physToIntVn0
								.doubleValue()
								/ coefficientDenominator.doubleValue();

						Numerical coefficientBValIntToPhy;

						// A zero offset is kept as is. Otherwise it is negated and scaled by A, so
						// the example gives B = -2.5 * 2 = -5.
						if (coeffBDoublePhysToInt == 0.0) {
							coefficientBValIntToPhy = Numerical
									.valueOf(coeffBDoublePhysToInt);
						} else {
							coefficientBValIntToPhy = Numerical
									.valueOf(-coeffBDoublePhysToInt
											* coeffADoubledIntToPhy);
						}
						if (isInvalidCoefficientValue(coefficientBValIntToPhy)) {
							event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
									.getASPath(compuMethod)));
						} else {
							linearCompuMethod
									.setCoefficientB(coefficientBValIntToPhy);
						}
					} else {
						event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess
								.getASPath(compuMethod)));
						return new NoCompuMethodProvider().getCompuMethod();
					}

					linearCompuMethod
							.setName(CM_LINEAR_PREFIX
									+ compuMethod.getShortName()
											.toUpperCase());
					UniqueCompuMethodNameGen.checkCompuMethodNameExists(
							linearCompuMethod, module);
					linearCompuMethod.setLongIdentifier("");

					CompuMethodUtility.setUnit(compuMethod, linearCompuMethod);
					module.addCompuMethod(compuMethod, linearCompuMethod);
					return linearCompuMethod;
				}
			}

		}

		return new NoCompuMethodProvider().getCompuMethod();
	}

	/**
	 * Rejects NaN and both infinities, which the double divisions above produce for zero divisors.
	 */
	private boolean isInvalidCoefficientValue(Numerical coefficient) {
		return coefficient.isNaN()
				|| coefficient.isPositiveINF()
				|| coefficient.isNegativeINF();
	}

	/**
	 * Requires the rational coefficients to exist with both numerator and denominator marked
	 * valid.
	 */
	private boolean isValidCompuScale(ICompuScale compuScale) {
		return compuScale.getCompuRationalCoeffs() != null
				&& compuScale.getCompuRationalCoeffs().isCompuNumeratorValid()
				&& compuScale.getCompuRationalCoeffs()
						.isCompuDenominatorValid();
	}

}
