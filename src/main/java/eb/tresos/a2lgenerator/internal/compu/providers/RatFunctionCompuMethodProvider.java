/*
 * Turns a rational compu method from the data model into an A2L RAT_FUNC compu method and
 * registers it in the module. getCompuMethod picks one conversion direction and requires exactly
 * one scale with a valid numerator and a valid denominator. It hands the two coefficient lists to
 * helpers that fill A..C and D..F and return a warning status on bad input. Any failure ends in a
 * no-op compu method from NoCompuMethodProvider, which this provider does not add to the module.
 * Coefficients given only for internal-to-physical are inverted before the method is named, given
 * a unit and registered.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuRationalCoeffs;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.RatFuncCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.List;
import java.util.Set;

/**
 * This class provides compu method and records to the Internal model if the compu method is of type RATIONAL.
 */
public class RatFunctionCompuMethodProvider implements ICompuMethodProvider {
	/**
	 * Set once by the constructor; the module receives the finished compu method, and the event
	 * collects warnings from the helpers and from the inversion check.
	 */
	private ICompuMethod compuMethod;
	private A2LModule module;
	private A2LGeneratorPushEvent event;
	private static final String CM_RAT_FUN_PREFIX = "CM.RAT_FUNC.";

	/**
	 * @param compuMethod Compu method element
	 * @param module A2L Module
	 * @param event Instance of event data
	 */
	public RatFunctionCompuMethodProvider(ICompuMethod compuMethod, A2LModule module, A2LGeneratorPushEvent event) {
		this.compuMethod = compuMethod;
		this.module = module;
		this.event = event;
	}

	@Override
	public CompuMethod getCompuMethod() {
		ICompu compu = null;

		// The physical-to-internal direction takes precedence; the internal-to-physical one is
		// used only when the first is absent, and with neither a no-op compu method is returned.
		if (compuMethod.getCompuPhysToInternal() != null) {
			compu = compuMethod.getCompuPhysToInternal();
		} else if (compuMethod.getCompuInternalToPhys() != null) {
			compu = compuMethod.getCompuInternalToPhys();
		} else {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		// Exactly one scale is required, since a RAT_FUNC holds a single set of six coefficients;
		// null, empty or several scales all give the no-op method.
		Set<? extends ICompuScale> compuScales = compu.getCompuScales();
		if (compuScales == null
				|| compuScales.size() != 1) {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		ICompuScale compuScale = compuScales.iterator().next();
		RatFuncCompuMethod rationalCompuMethod = new RatFuncCompuMethod();
		rationalCompuMethod.setPhysConstrsConfigured(compu.isCompuMethodOfCompuPhysToInternalValid());
		A2lGenerationOperationStatus numSetstatus = null;
		A2lGenerationOperationStatus denSetstatus = null;
		ICompuRationalCoeffs compuRationalCoeffs = compuScale.getCompuRationalCoeffs();
		if ((compuRationalCoeffs == null)||
				(!compuRationalCoeffs.isCompuNumeratorValid()) ||  (!compuRationalCoeffs.isCompuDenominatorValid())) {
			return new NoCompuMethodProvider().getCompuMethod();

		}
		else {
			
			List<? extends Numerical> numeratorCoefficients = compuScale.getCompuRationalCoeffs().getCompuNumerator().getVs();
			List<? extends Numerical> denominatorCoefficients = compuScale.getCompuRationalCoeffs().getCompuDenominator().getVs();

			// Both helpers run even if the first fails, so a bad numerator and a bad denominator
			// each add their own warning to the event.
			numSetstatus = setMethodNumeratorCoeffecients(compuMethod, rationalCompuMethod, numeratorCoefficients);
			denSetstatus = setMethodDenominatorCoeffecients(compuMethod, rationalCompuMethod, denominatorCoefficients);
			
			// A non-null status from either helper means its coefficients were rejected.
			if(numSetstatus != null || denSetstatus != null){
				return new NoCompuMethodProvider().getCompuMethod();
			}
			// RAT_FUNC converts physical to internal. Given only the other direction, phys =
			// (C + B*int) / (F + E*int) is turned round into int = (F*phys - C) / (B - E*phys);
			// second-order terms, or a result that does not depend on int, can't be turned round.
			if (compu != compuMethod.getCompuPhysToInternal()) {
				// All four values are read before any setter runs, because B is overwritten with F
				// first and the old B is still needed for F. Example: phys = 1 + 2*int has C=1,
				// B=2, F=1, E=0 and becomes B=1, C=-1, E=0, F=2, that is int = (phys - 1) / 2.
				Numerical coefficientB = rationalCompuMethod.getCoefficientB();
				Numerical coefficientC = rationalCompuMethod.getCoefficientC();
				Numerical coefficientE = rationalCompuMethod.getCoefficientE();
				Numerical coefficientF = rationalCompuMethod.getCoefficientF();
				// A or D non-zero means second-order terms; B*F equal to C*E makes phys constant,
				// e.g. B=2, C=1, E=4, F=2 gives (1 + 2*int) / (2 + 4*int) = 1/2 for every int.
				if (rationalCompuMethod.getCoefficientA().doubleValue() != 0 || rationalCompuMethod.getCoefficientD().doubleValue() != 0
						|| coefficientB.doubleValue() * coefficientF.doubleValue() == coefficientC.doubleValue() * coefficientE.doubleValue()) {
					event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod)));
					return new NoCompuMethodProvider().getCompuMethod();
				}
				rationalCompuMethod.setCoefficientB(coefficientF);
				rationalCompuMethod.setCoefficientC(Numerical.valueOf(0 - coefficientC.doubleValue()));
				rationalCompuMethod.setCoefficientE(Numerical.valueOf(0 - coefficientE.doubleValue()));
				rationalCompuMethod.setCoefficientF(coefficientB);
			}
		}

		// The name comes from the upper-cased short name, e.g. short name 'temp' gives
		// CM.RAT_FUNC.TEMP, and is set before the uniqueness check against the module.
		rationalCompuMethod.setName(CM_RAT_FUN_PREFIX
				+ compuMethod.getShortName().toUpperCase());
		UniqueCompuMethodNameGen.checkCompuMethodNameExists(rationalCompuMethod,module);
		rationalCompuMethod.setLongIdentifier("");
		CompuMethodUtility.setUnit(compuMethod, rationalCompuMethod);
		// Registration happens only on this success path, keyed by the source compu method, once
		// the name and unit are final.
		module.addCompuMethod(compuMethod, rationalCompuMethod);
		return rationalCompuMethod;
	}

	/**
	 * Maps a numerator list, lowest order first, onto C, B and A: one value fills C, two fill C
	 * and B, three fill C, B and A, and any missing higher orders become 0. For example [3, 4]
	 * gives C=3, B=4, A=0. An empty list or one with more than three values adds a warning to the
	 * event and returns it; null means success.
	 */
	private A2lGenerationOperationStatus setMethodNumeratorCoeffecients(ICompuMethod compuMethod, RatFuncCompuMethod rationalCompuMethod, List<? extends Numerical> vs) {
		int size = vs.size();
		if(size == 1) {
			rationalCompuMethod.setCoefficientA( Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientB( Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientC(vs.get(0));
		} else if (size == 2) {
			rationalCompuMethod.setCoefficientA( Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientB( vs.get(1));
			rationalCompuMethod.setCoefficientC(vs.get(0));
		} else if(size == 3) {
			rationalCompuMethod.setCoefficientA( vs.get(2));
			rationalCompuMethod.setCoefficientB( vs.get(1));
			rationalCompuMethod.setCoefficientC(vs.get(0));
		} else {
			A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod));
			event.addMessage(status);
			return status;
		}
		return null;
	}

	private A2lGenerationOperationStatus setMethodDenominatorCoeffecients(ICompuMethod compuMethod, RatFuncCompuMethod rationalCompuMethod, List<? extends Numerical> vs) {
		// A denominator whose coefficients are all zero is rejected with a warning.
		int size = vs.size();
		// Mirrors the numerator mapping onto F, E and D; an empty list or more than three values
		// is rejected the same way, and null is returned on success.
		double coeffD,coeffE,coeffF;
		if (size == 1) {
			coeffF = vs.get(0).doubleValue();
			// A single zero would make the denominator zero for every input, so [0] is rejected
			// while [0, 2] passes as 2*x.
			if (coeffF == 0) {
				A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod));
				event.addMessage(status);
				return status;
			}
			rationalCompuMethod.setCoefficientD(Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientE(Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientF(vs.get(0));
		} else if(size == 2) {
			coeffE = vs.get(1).doubleValue();
			coeffF = vs.get(0).doubleValue();
			if (coeffE == 0 && coeffF == 0) {
				A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod));
				event.addMessage(status);
				return status;
			}
			rationalCompuMethod.setCoefficientD( Numerical.valueOf(0.0));
			rationalCompuMethod.setCoefficientE( vs.get(1));
			rationalCompuMethod.setCoefficientF(vs.get(0));
		} else if(size == 3) {
			coeffD = vs.get(2).doubleValue();
			coeffE = vs.get(1).doubleValue();
			coeffF = vs.get(0).doubleValue();			
			if (coeffD == 0 && coeffE == 0 && coeffF == 0) {
				A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod));
				event.addMessage(status);
				return status;
			}
			rationalCompuMethod.setCoefficientD( vs.get(2));
			rationalCompuMethod.setCoefficientE( vs.get(1));
			rationalCompuMethod.setCoefficientF( vs.get(0));
		} else {
			A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod));
			event.addMessage(status);
			return status;
		}
		return null;
	}
	
}
