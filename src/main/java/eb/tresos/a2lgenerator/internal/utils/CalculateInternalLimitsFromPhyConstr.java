/*
 * Converts a physical limit value into an internal value for a linear or a rational-function compu
 * method, returning the result as a formatted string. Each entry point checks that the method is
 * configured, reads its coefficients as doubles, parses the limit, evaluates the formula and
 * formats the value. Problems are recorded on the push event rather than thrown: missing
 * configuration, an unparsable limit, or a result that is NaN or infinite. An empty string comes
 * back after a parse failure and, for the rational-function methods, after missing configuration;
 * the linear method instead returns the limit unchanged.
 */
package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.guidedconfig.api.pushservice.AbstractPushEvent;
import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IPhysConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.impl.LinearCompuMethod;
import eb.tresos.a2l.internal.model.impl.RatFuncCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

import java.util.Locale;

/**
 * Calculate the upper and lower limits when implementation conversion is given.
 *
 */
public class CalculateInternalLimitsFromPhyConstr {

    /**
     * These are matched against the formatted result string, not against a double, so they must
     * equal the text that String.format prints for non-finite values.
     */
    private static final String NOT_A_NUMBER = "NaN";
    private static final String INFINITY = "Infinity";
    private static final String NEG_INFINITY = "-Infinity";

    /**
     * Constructor
     */
    private CalculateInternalLimitsFromPhyConstr() {
        //unused
    }

    /**
     * Calculating lower and upper limits of variable according to type
     * 
     * @param limit
     * @param physicalConstr
     * @param linearCompumethod
     * @param event
     * @param dataInstance
     * @return String
     */
    static String calculateLimitValueOfLinear(String limit, IPhysConstrs physicalConstr, LinearCompuMethod linearCompumethod, AbstractPushEvent event,
            IMcDataInstance dataInstance) {

        // Defaults only; each is overwritten from the compu method before it is used.
        double linearNumeratorCofficientB = 0;
        double linearNumeratorCofficientA = 0;
        double linearDenominatorCofficientNum = 0;
        String limitValueOfLinear = "";

        // Only when neither physical nor internal constraints are configured: a warning is
        // recorded and the caller gets the original limit text back.
        if (!linearCompumethod.isPhysConstrsConfigured() && !linearCompumethod.isInternalConstrsConfigured()) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(DataModelAccess.getASPath(physicalConstr)));
            return limit;
        }
        // These calls run after the configuration check, so they are reached only for a method
        // with at least one kind of constraint configured.
        linearNumeratorCofficientA = linearCompumethod.getCoefficientA().doubleValue();
        linearNumeratorCofficientB = linearCompumethod.getCoefficientB().doubleValue();
        linearDenominatorCofficientNum = linearCompumethod.getCoefficientDenominator().doubleValue();

        try {
            // If the limit text is not a number, the result stays "" and the error names the data
            // instance's path, not the constraint's.
            double limitValue = Double.parseDouble(limit);
            limitValueOfLinear = getCalculatedValueOfLinearWhenPhysConstrsConfigured(linearNumeratorCofficientB, linearNumeratorCofficientA, linearDenominatorCofficientNum,
                    limitValue);

        } catch (NumberFormatException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT(DataModelAccess.getASPath(dataInstance)));
        } catch (ArithmeticException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));
        }

        // A non-finite result is still returned after the error is recorded. For example, A = 0, B
        // = 0 and limit 10 give 10 / 0 = Infinity, so the string "Infinity" is both reported and
        // returned.
        if (isInvalidLimitValue(limitValueOfLinear)) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));
        }
        return limitValueOfLinear;
    }

    private static String getCalculatedValueOfLinearWhenPhysConstrsConfigured(double linearNumeratorCoffB, double linearNumeratorCoffA, double denominatorCofficientNum0, double limitValue) {

        // Worked example: limit 100, B = 10, A = 2 gives (100 - 10) / 2 = 45, which is formatted
        // as "45.0".
        double limitValueOfLinear = (limitValue - linearNumeratorCoffB) / linearNumeratorCoffA;
        // Rounded to one decimal place, with a decimal point whatever the default locale.
        return String.format(Locale.ROOT, "%.1f", limitValueOfLinear);

    }

    /**
     * Calculating lower limit of RatFunction
     * 
     * @param physicalConstr
     * @param ratFuncCompuMethod
     * @param event
     * @param dataInstance
     * @return String
     */
    public static String calculatingLowerLimitValueOfRatFunction(IPhysConstrs physicalConstr, RatFuncCompuMethod ratFuncCompuMethod, AbstractPushEvent event, IMcDataInstance dataInstance) {

        // Defaults only; they are set from the compu method, or the method returns before using
        // them.
        double numeratorCofficientNum0 = 0;
        double numeratorCofficientNum1 = 0;
        double numeratorCofficientNum2 = 0;
        double denominatorCofficientNum0 = 0;
        double denominatorCofficientNum1 = 0;
        double denominatorCofficientNum2 = 0;
        String lowerLimitValueOfRatFunc = "";

        // When physical constraints are not configured, an error is recorded and "" is returned.
        if (ratFuncCompuMethod.isPhysConstrsConfigured()) {

            // Coefficients A, B and C give the numerator's squared, linear and constant terms; D,
            // E and F give the same terms of the denominator.
            numeratorCofficientNum2 = ratFuncCompuMethod.getCoefficientA().doubleValue();
            numeratorCofficientNum1 = ratFuncCompuMethod.getCoefficientB().doubleValue();
            numeratorCofficientNum0 = ratFuncCompuMethod.getCoefficientC().doubleValue();
            denominatorCofficientNum2 = ratFuncCompuMethod.getCoefficientD().doubleValue();
            denominatorCofficientNum1 = ratFuncCompuMethod.getCoefficientE().doubleValue();
            denominatorCofficientNum0 = ratFuncCompuMethod.getCoefficientF().doubleValue();
        } else {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL(DataModelAccess.getASPath(physicalConstr)));
            return lowerLimitValueOfRatFunc;
        }

        try {
            // The lower limit is read from the physical constraint itself rather than passed in.
            // Text that is not a number leaves the result as "".
            double limitValue = Double.parseDouble(physicalConstr.getLowerLimit());
            lowerLimitValueOfRatFunc = getCalculatedValueOfRatFunction(numeratorCofficientNum0, numeratorCofficientNum1, numeratorCofficientNum2, denominatorCofficientNum0,
                    denominatorCofficientNum1, denominatorCofficientNum2, limitValue);
        } catch (NumberFormatException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT(DataModelAccess.getASPath(dataInstance)));
        } catch (ArithmeticException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));
        }

        // After a parse failure the result is "", which does not match any invalid marker, so only
        // the parse error is recorded.
        if (isInvalidLimitValue(lowerLimitValueOfRatFunc)) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));

        }
        return lowerLimitValueOfRatFunc;
    }

    /**
     * Calculating upper limit of RatFunction
     * 
     * @param physicalConstr
     * @param ratFuncCompuMethod
     * @param event
     * @param dataInstance
     * @return String
     */
    public static String calculatingUpperLimitValueOfRatFunction(IPhysConstrs physicalConstr, RatFuncCompuMethod ratFuncCompuMethod, AbstractPushEvent event, IMcDataInstance dataInstance) {

        // Works the same way as the lower-limit method, except that it reads the constraint's
        // upper limit.
        double numeratorCofficientNum0 = 0;
        double numeratorCofficientNum1 = 0;
        double numeratorCofficientNum2 = 0;
        double denominatorCofficientNum0 = 0;
        double denominatorCofficientNum1 = 0;
        double denominatorCofficientNum2 = 0;
        String upperLimitValueOfRatFunc = "";

        // Without physical constraints, a compu-phys-to-internal error is recorded and "" is
        // returned.
        if (ratFuncCompuMethod.isPhysConstrsConfigured()) {

            numeratorCofficientNum2 = ratFuncCompuMethod.getCoefficientA().doubleValue();
            numeratorCofficientNum1 = ratFuncCompuMethod.getCoefficientB().doubleValue();
            numeratorCofficientNum0 = ratFuncCompuMethod.getCoefficientC().doubleValue();
            denominatorCofficientNum2 = ratFuncCompuMethod.getCoefficientD().doubleValue();
            denominatorCofficientNum1 = ratFuncCompuMethod.getCoefficientE().doubleValue();
            denominatorCofficientNum0 = ratFuncCompuMethod.getCoefficientF().doubleValue();
        } else {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL(DataModelAccess.getASPath(physicalConstr)));
            return upperLimitValueOfRatFunc;
        }

        try {
            // Here the upper limit is parsed, which is the only step that differs from the
            // lower-limit calculation.
            double limitValue = Double.parseDouble(physicalConstr.getUpperLimit());
            upperLimitValueOfRatFunc = getCalculatedValueOfRatFunction(numeratorCofficientNum0, numeratorCofficientNum1, numeratorCofficientNum2, denominatorCofficientNum0,
                    denominatorCofficientNum1, denominatorCofficientNum2, limitValue);
        } catch (NumberFormatException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT(DataModelAccess.getASPath(dataInstance)));
        } catch (ArithmeticException ex) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));
        }

        // The value is checked even when it is "", which is not treated as invalid.
        if (isInvalidLimitValue(upperLimitValueOfRatFunc)) {
            event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(DataModelAccess.getASPath(physicalConstr)));

        }
        return upperLimitValueOfRatFunc;
    }

    // Calculate the upper and lower limit values of Rat function
    private static String getCalculatedValueOfRatFunction(double numeratorCofficientNum0, double numeratorCofficientNum1, double numeratorCofficientNum2, double denominatorCofficientNum0,
            double denominatorCofficientNum1, double denominatorCofficientNum2, double limitValue) {

        // The polynomials in both the numerator and the denominator need the limit and its square.
        double squareOfLimitValue = Math.pow(limitValue, 2);

        // Worked example: with D = 0, E = 0, F = 1 and limit 3, the denominator is 1 + 0 * 3 + 0 *
        // 9 = 1.
        double denominator = denominatorCofficientNum0 + (denominatorCofficientNum1 * limitValue) + (denominatorCofficientNum2 * squareOfLimitValue);

        // With A = 0, B = 2, C = 1 and limit 3, the numerator is 1 + 2 * 3 + 0 * 9 = 7, so the
        // result is 7 / 1, formatted as "7.00".
        double numerator = numeratorCofficientNum0 + (numeratorCofficientNum1 * limitValue) + (numeratorCofficientNum2 * squareOfLimitValue);

        double limitValueOfRatFunction = numerator / denominator;

        // Two decimal places, with a decimal point like the linear case; a zero denominator yields
        // "Infinity" or "NaN", not an exception.
        return String.format(Locale.ROOT, "%.2f", limitValueOfRatFunction);
    }

    // checking whether the calculated lower or upper limit value is NaN or infinite
    private static boolean isInvalidLimitValue(String lowerOrUpperlimitValue) {

        // True when the value is invalid (NaN or infinite), and that is when callers record an
        // error. It relies on String.format printing non-finite
        // doubles as "NaN", "Infinity" and "-Infinity".
        return NOT_A_NUMBER.equals(lowerOrUpperlimitValue) || INFINITY.equals(lowerOrUpperlimitValue) || NEG_INFINITY.equals(lowerOrUpperlimitValue);
    }
}
