/*
 * Builds an A2L linear compu method from the internal-to-physical conversion and, when constant
 * scales exist, attaches a verbal table built from them. Each scale with valid rational
 * coefficients sets the denominator and, when its numerator has two values, the slope a and offset
 * b; a later such scale overwrites an earlier one. Scales with a valid constant instead go into a
 * set that is handed to CompuMethodUtility.getVTab. A missing conversion or an empty scale set
 * gives the no-op method; otherwise the linear method is named, given its unit, linked to any
 * table and added to the module.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AbstractCompuTab;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.LinearCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.CompuMethodUtility;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class provides compu method and records to the Internal model if the compu method is of type SCALE_LINEAR_AND_TEXTTABLE.
 * A linear compu method is generated, referencing a verbal table built from the constant scales.
 */
public class ScaleLinearTextTableCompumethodProvider implements ICompuMethodProvider {
	private ICompuMethod compuMethod;
	private A2LModule module;
	private A2LGeneratorPushEvent event;
	private static final String CM_VERB_PREFIX = "CM.TAB_VERB.";
	private static final String CM_LINEAR_PREFIX = "CM.LINEAR.";

	/**
	 * @param compuMethod Compu method element
	 * @param module A2L Module
	 * @param event Instance of event data
	 */
	public ScaleLinearTextTableCompumethodProvider(ICompuMethod compuMethod, A2LModule module, A2LGeneratorPushEvent event) {
		this.compuMethod = compuMethod;
		this.module = module;
		this.event = event;
	}

	@Override
	public CompuMethod getCompuMethod() {
		ICompu compu = compuMethod.getCompuInternalToPhys();

		if (compu == null
				|| compu.getCompuScales() == null
				|| (compu.getCompuScales() != null && compu.getCompuScales()
						.isEmpty())) {
			return new NoCompuMethodProvider().getCompuMethod();
		}

		// Collects the constant scales, which become the verbal table further down.
		Set<ICompuScale> compuSc = new HashSet<ICompuScale>();
		Set<? extends ICompuScale> compuScales = compu.getCompuScales();
		LinearCompuMethod linearCompuMethod = new LinearCompuMethod();
		linearCompuMethod.setInternalConstrsConfigured(compu.isCompuMethodOfCompuInternalToPhysValid());
		for (ICompuScale compuScale : compuScales) {
			if (compuScale.getCompuRationalCoeffs() != null
					&& compuScale.getCompuRationalCoeffs()
							.isCompuNumeratorValid() &&
							compuScale.getCompuRationalCoeffs()
							.isCompuDenominatorValid()) {
				List<? extends Numerical> vs1 = compuScale
						.getCompuRationalCoeffs().getCompuDenominator().getVs();
				// Only the first denominator value is used; an empty list leaves the denominator
				// as a previous scale set it.
				if (vs1.size() > 0)
				linearCompuMethod.setCoefficientDenominator(vs1
						.get(0));
				List<? extends Numerical> vs = compuScale
						.getCompuRationalCoeffs().getCompuNumerator().getVs();
				// Example: numerator [10, 2] with denominator [4] gives a = 2/4 = 0.5 and b = 10/4
				// = 2.5. A numerator of any other length sets neither coefficient.
				if (vs.size() == 2)
					/**
					 * a = A1/coeffD
                         b = A0/coeffD  -  Coefficients related to Linear compu method
					 */
				{
					Numerical coefficientA = vs.get(1);
					Numerical coefficientDenominator = linearCompuMethod
							.getCoefficientDenominator();
					Numerical coefficientAVal = Numerical.valueOf(coefficientA
							.doubleValue()
							/ coefficientDenominator.doubleValue());
					// A zero denominator makes the double division give infinity or NaN, e.g. 2/0
					// is +infinity; the coefficient is then left unset and a warning is added, and
					// the build goes on.
					if (!(coefficientAVal.isNaN()) && 
							!(coefficientAVal.isPositiveINF()) &&
								!(coefficientAVal.isNegativeINF())){
					linearCompuMethod.setCoefficientA(coefficientAVal);
					}
					else{
						event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod)));
					}
					Numerical coefficientBVal = Numerical.valueOf(vs.get(0)
							.doubleValue()
							/ coefficientDenominator.doubleValue());
					if (!(coefficientBVal.isNaN()) && 
							!(coefficientBVal.isPositiveINF()) &&
								!(coefficientBVal.isNegativeINF())){
					linearCompuMethod.setCoefficientB(coefficientBVal);
					}
					else{
						event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(DataModelAccess.getASPath(compuMethod)));
					}
				}
			} else if (compuScale.getCompuConst() != null
					&& compuScale.isCompuConstValid()) {
				compuSc.add(compuScale);
			}
		}
		linearCompuMethod.setName(CM_LINEAR_PREFIX
				+ compuMethod.getShortName().toUpperCase());
		UniqueCompuMethodNameGen.checkCompuMethodNameExists(linearCompuMethod,module);
		linearCompuMethod.setLongIdentifier("");
		CompuMethodUtility.setUnit(compuMethod, linearCompuMethod);
		if(!compuSc.isEmpty()){
			AbstractCompuTab vtab = CompuMethodUtility.getVTab(compuSc);
			String linearCompuMethodName;
			// This table name is overwritten a few lines below, so only the CM.TAB_VERB. name set
			// there is kept.
			if(linearCompuMethod.getName().contains(CM_LINEAR_PREFIX)){
			linearCompuMethodName = linearCompuMethod.getName().replace(CM_LINEAR_PREFIX, "");
			vtab.setName(linearCompuMethodName.toUpperCase() + ".REF");
			}
			else{
				vtab.setName(linearCompuMethod.getName().toUpperCase() + ".REF");
			}
			linearCompuMethodName = linearCompuMethod.getName().replace(CM_LINEAR_PREFIX, "");
			// The linear prefix is stripped and the verbal one put in its place, e.g.
			// CM.LINEAR.SPEED gives the table name CM.TAB_VERB.SPEED.REF.
			vtab.setName(CM_VERB_PREFIX
					+ linearCompuMethodName.toUpperCase() + ".REF");
			vtab.setLongIdentifier("");
			// The default text is copied only when both the default value and its text are marked
			// valid.
			if (compu.isCompuDefaultValueValid()
					&& compu.getCompuDefaultValue().isVtValid()) {
				vtab.setDefaultValue(compu.getCompuDefaultValue().getVt());
			}
			linearCompuMethod.setvTabRef(vtab);
		}
		// The linear method is registered whether or not a table was attached or any coefficient
		// was set.
		module.addCompuMethod(compuMethod, linearCompuMethod);
		return linearCompuMethod;
	}
}
