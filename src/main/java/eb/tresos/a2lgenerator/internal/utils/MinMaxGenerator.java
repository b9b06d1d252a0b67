/*
 * Derives the minimum, maximum and range strings that describe a measurement or calibration data
 * instance, or one constraint rule of an axis. Each limit comes from internal constraints when
 * those hold a value, and is then returned unchanged. Otherwise the physical limit is converted to
 * internal units according to the category of the given CompuMethod, and the LINEAR and RAT_FUNC
 * conversions are delegated to CalculateInternalLimitsFromPhyConstr. Warnings and errors go to the
 * push event. When no limit can be produced, an empty string comes back, so callers must treat ""
 * as no value.
 */
package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IInternalConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IPhysConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.LinearCompuMethod;
import eb.tresos.a2l.internal.model.impl.RatFuncCompuMethod;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

/**
 * generates minimum and maximum for the given entity
 * 
 */
public final class MinMaxGenerator {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private MinMaxGenerator(){
        
    }
    /**
     * returns Minimum value of the given McDataInstance or swGenericAxis
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @param event
     *            a2lGeneratorPushEvent
     * @param compuMethod
     *            compuMethod
     * @return the minimum value as string
     */
    public static String getMin(final IMcDataInstance dataInstance, final A2LGeneratorPushEvent event,
            final CompuMethod compuMethod) {
        // Returned for the FORM category, for categories with no case below, and when neither
        // constraint set carries a lower limit.
        String defaultValue = "";
        // Internal constraints win over physical ones because their limit is already in internal
        // units and needs no CompuMethod. The check treats both null and "" as absent, so an empty
        // internal limit falls through to the physical branch.
        if (isInternalConstrsLowerLimitIsNotEmpty(dataInstance)) {
            
            // getInternalConstrs walks resulting properties, data constraint and first rule
            // without null checks. These must exist, which is what McDataInstanceVerifier.verify
            // checks before it returns null.
            IInternalConstrs internConstr = getInternalConstrs(dataInstance);
            return internConstr.getLowerLimit();
        } else if (isPhysicalConstrsLowerLimitIsNotEmpty(dataInstance)) {
            
            IPhysConstrs phyConstr = getPhysicalConstrs(dataInstance);
            // compuMethod is only dereferenced on this physical path, so it must be non-null
            // whenever internal limits are missing. valueOf throws IllegalArgumentException if the
            // category name matches no CompuMethodType constant.
            String category = compuMethod.getCategory().toString();
            CompuMethodType compuMethodCategory = CompuMethodType.valueOf(category);
            String lowerLimitValue = phyConstr.getLowerLimit();
            
            // IDENTICAL needs no conversion, so the physical value is returned as-is. LINEAR
            // passes the chosen limit string to the shared linear helper. RAT_FUNC uses a
            // lower-limit-specific helper that reads phyConstr itself, so lowerLimitValue is not
            // passed to it.
            switch (compuMethodCategory) {
                
            case IDENTICAL:
                return lowerLimitValue;
            case LINEAR:
                LinearCompuMethod linearcompumethod = (LinearCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculateLimitValueOfLinear(lowerLimitValue, phyConstr, linearcompumethod, event, dataInstance);
            case RAT_FUNC:
                RatFuncCompuMethod ratFuncCompuMethod = (RatFuncCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculatingLowerLimitValueOfRatFunction(phyConstr, ratFuncCompuMethod, event, dataInstance);
            // FORM only warns and breaks out, so the method ends with "" even though a physical
            // limit exists.
            case FORM:
                event.addMessage(
                        A2lGenerationOperationStatus.A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD(category));
                break;
            // With no conversion given, the physical value is used directly as the internal one,
            // and a warning records this.
            case NO_COMPU_METHOD:
                event.addMessage(A2lGenerationOperationStatus
                        .A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(category));
                return lowerLimitValue;
            default:
                break;
            }
        } else {
            // Reached when neither internal nor physical constraints hold a non-empty lower limit.
            // The error names the instance by its AUTOSAR path.
            event.addMessage(A2lGenerationOperationStatus
                    .A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS(DataModelAccess.getASPath(dataInstance)));
        }
        return defaultValue;
    }

    /**
     * returns Maximum value of the given McDataInstance or swGenericAxis
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @param event
     *            A2LGeneratorPushEvent.
     * @param compuMethod
     *            compuMethod.
     * @return the maximum value as string.
     */
    public static String getMax(IMcDataInstance dataInstance, final A2LGeneratorPushEvent event, final CompuMethod compuMethod) {
        String defaultValue = "";
        // The lower and upper sides are checked independently. A rule whose internal constraints
        // give only a lower limit takes its minimum from there but its maximum from the converted
        // physical upper limit.
        if (isInternalConstrsUpperLimitIsNotEmpty(dataInstance)) {
            IInternalConstrs internConstr = getInternalConstrs(dataInstance);
            return internConstr.getUpperLimit();
        } else if (isPhysicalConstrsUpperLimitIsNotEmpty(dataInstance)) {
            
            IPhysConstrs phyConstr = getPhysicalConstrs(dataInstance);
            String category = compuMethod.getCategory().toString();
            CompuMethodType compuMethodCategory = CompuMethodType.valueOf(category);
            String uperLimitValue = phyConstr.getUpperLimit();
            
            // Same dispatch as in getMin, except that RAT_FUNC uses the upper-limit helper and
            // LINEAR converts the upper limit string.
            switch (compuMethodCategory) {
            case IDENTICAL:
                return uperLimitValue;
            case LINEAR:
                LinearCompuMethod linearcompumethod = (LinearCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculateLimitValueOfLinear(uperLimitValue, phyConstr, linearcompumethod, event, dataInstance);
            case RAT_FUNC:
                RatFuncCompuMethod ratFuncCompuMethod = (RatFuncCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculatingUpperLimitValueOfRatFunction(phyConstr, ratFuncCompuMethod, event, dataInstance);
            // As in getMin, FORM leaves the maximum as "".
            case FORM:
                event.addMessage(
                        A2lGenerationOperationStatus.A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD(category));
                break;
            case NO_COMPU_METHOD:
                event.addMessage(A2lGenerationOperationStatus
                        .A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(category));
                return uperLimitValue;
            default:
                break;
            }
        } else {
            event.addMessage(A2lGenerationOperationStatus
                    .A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS(DataModelAccess.getASPath(dataInstance)));
        }
        return defaultValue;
    }

    /**
     * returns MaxDiff (MaxValue - MinValue) of the given McDataInstance or
     * swGenericAxis
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @param event
     *            A2LGeneratorPushEvent
     * @param compuMethod
     *            compuMethod
     * 
     * @return the MaxDiff value as string, 0.0 if a limit is not a number
     */
    public static String getMaxDiff(IMcDataInstance dataInstance, final A2LGeneratorPushEvent event,
            final CompuMethod compuMethod) {
        // Stays 0 when either limit cannot be parsed, so the fallback result is "0.0".
        double maxDiff = 0;
        try {
            // The maximum is computed before the minimum, so any messages that getMax adds to the
            // event come first. When either side returns "", parseDouble throws
            // NumberFormatException and the catch returns "0.0". Example: max "255" and min "0"
            // give "255.0"; max "10.5" and min "-2" give "12.5".
            double upperLimitValue = Double.parseDouble(MinMaxGenerator.getMax(dataInstance, event, compuMethod));
            double lowerLimitValue = Double.parseDouble(MinMaxGenerator.getMin(dataInstance, event, compuMethod));
            maxDiff = upperLimitValue - lowerLimitValue;
        } catch (NumberFormatException e) {
            return String.valueOf(maxDiff);
        }
        return String.valueOf(maxDiff);
    }

    /**
     * gets InternalConstrs of the given McDataInstance
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return InternalConstrs
     */
    private static IInternalConstrs getInternalConstrs(IMcDataInstance dataInstance) {
        ISwDataDefProps properties = dataInstance.getResultingProperties();
        IDataConstr dataConstr = properties.getDataConstr();
        // Only the first rule the iterator yields is read. A second rule never affects the limits
        // here, and an empty rule collection throws NoSuchElementException.
        IDataConstrRule dataConstrRule = dataConstr.getDataConstrRules().iterator().next();
        return dataConstrRule.getInternalConstrs();
    }

    /**
     * gets PhysicalConstrs of the given McDataInstance
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return PhysicalConstrs
     */
    private static IPhysConstrs getPhysicalConstrs(IMcDataInstance dataInstance) {
        ISwDataDefProps properties = dataInstance.getResultingProperties();
        IDataConstr dataConstr = properties.getDataConstr();
        // Same navigation as getInternalConstrs, so the same preconditions hold, but this returns
        // the physical constraints of that first rule, which may be null.
        IDataConstrRule dataConstrRule = dataConstr.getDataConstrRules().iterator().next();
        return dataConstrRule.getPhysConstrs();
    }

    /**
     * checks IsPhysicalConstrs lowerlimitIsNotEmpty
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return boolean
     */
    private static boolean isPhysicalConstrsLowerLimitIsNotEmpty(IMcDataInstance dataInstance) {

        // A missing physical constraints object and a null or empty limit all count as empty.
        // Because of this, the else-if branch in getMin never sees a null phyConstr.
        IPhysConstrs physicalConstrs = getPhysicalConstrs(dataInstance);
        return (physicalConstrs != null) && physicalConstrs.getLowerLimit() != null
                && !physicalConstrs.getLowerLimit().isEmpty();
    }

    /**
     * checks IsPhysicalConstrs upperlimitIsNotEmpty
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return boolean
     */
    private static boolean isPhysicalConstrsUpperLimitIsNotEmpty(final IMcDataInstance dataInstance) {
        // Mirrors the lower-limit check for the upper limit, and feeds the physical branch of
        // getMax.
        IPhysConstrs physicalConstrs = getPhysicalConstrs(dataInstance);
        return (physicalConstrs != null) && physicalConstrs.getUpperLimit() != null
                && !physicalConstrs.getUpperLimit().isEmpty();
    }

    /**
     * checks IInternalConstrs lowerlimitIsNotEmpty
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return boolean
     */
    private static boolean isInternalConstrsLowerLimitIsNotEmpty(final IMcDataInstance dataInstance) {
        // Lets getMin pick the internal branch only when a real lower limit string exists.
        IInternalConstrs internalConstrs = getInternalConstrs(dataInstance);
        return (internalConstrs != null) && internalConstrs.getLowerLimit() != null
                && !internalConstrs.getLowerLimit().isEmpty();
    }

    /**
     * checks IInternalConstrs upperlimitIsNotEmpty
     * 
     * @param dataInstance
     *            IMcDataInstance
     * @return boolean
     */
    private static boolean isInternalConstrsUpperLimitIsNotEmpty(final IMcDataInstance dataInstance) {
        // Lets getMax pick the internal branch only when a real upper limit string exists.
        IInternalConstrs internalConstrs = getInternalConstrs(dataInstance);
        return (internalConstrs != null) && internalConstrs.getUpperLimit() != null
                && !internalConstrs.getUpperLimit().isEmpty();
    }

    /**
     * To get the max value from the individual constraints of swaxis.
     * 
     * @param dataConstrRule
     *            IDataconstrRule
     * @param event
     *            A2LGeneratorPushEvent
     * @param compuMethod
     *            CompuMethod
     * @param dataInstance
     *            IMcDataInstance
     * @return the upper limit from individual
     */
    public static String getSwAxisIndividualMax(final IDataConstrRule dataConstrRule,
            final A2LGeneratorPushEvent event, final CompuMethod compuMethod, final IMcDataInstance dataInstance) {
        // The rule is passed in directly instead of being read from the instance, so any rule of
        // an axis can be evaluated. dataInstance is used only for conversion messages and the
        // error path.
        String defaultValue = "";
        // Only the presence of the internal constraints object is checked. When it exists, its
        // upper limit is returned as it is, even if null or empty, and physical constraints are
        // not consulted.
        if (dataConstrRule.getInternalConstrs() != null) {
            return dataConstrRule.getInternalConstrs().getUpperLimit();
        } else if (dataConstrRule.getPhysConstrs() != null) {
            IPhysConstrs phyConstr = dataConstrRule.getPhysConstrs();
            String category = compuMethod.getCategory().toString();
            CompuMethodType compuMethodCategory = CompuMethodType.valueOf(category);
            String uperLimitValue = phyConstr.getUpperLimit();
            
            // There is no FORM case here. FORM therefore reaches default and yields "" without the
            // warning that getMax adds.
            switch (compuMethodCategory) {
            case IDENTICAL:
                return uperLimitValue;
            case LINEAR:
                LinearCompuMethod linearcompumethod = (LinearCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculateLimitValueOfLinear(uperLimitValue, phyConstr, linearcompumethod, event, dataInstance);
            case RAT_FUNC:
                RatFuncCompuMethod ratFuncCompuMethod = (RatFuncCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculatingUpperLimitValueOfRatFunction(phyConstr, ratFuncCompuMethod, event, dataInstance);
            case NO_COMPU_METHOD:
                event.addMessage(A2lGenerationOperationStatus
                        .A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(category));
                return uperLimitValue;
            default:
                break;
            }
        } else {
            // Neither constraint object exists on the rule. The error carries the instance path,
            // since the rule has none of its own here.
            event.addMessage(A2lGenerationOperationStatus
                    .A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS(DataModelAccess.getASPath(dataInstance)));
        }
        return defaultValue;
    }

    /**
     * To get the min value from the individual constraints of swaxis.
     * 
     * @param iDataConstrRule
     *            iDataConstrRule
     * @param event
     *            A2LGeneratorPushEvent
     * @param compuMethod
     *            compuMethod
     * @param mcDataInstance
     *            mcDataInstance
     * @return the minimum limit.
     */
    public static String getSwAxisIndividualMin(final IDataConstrRule iDataConstrRule,
            final A2LGeneratorPushEvent event, final CompuMethod compuMethod, final IMcDataInstance mcDataInstance) {
        String defaultValue = "";
        // As in getSwAxisIndividualMax, an existing internal constraints object decides the
        // result, even when its lower limit is empty.
        if (iDataConstrRule.getInternalConstrs() != null) {
            return iDataConstrRule.getInternalConstrs().getLowerLimit();
        } else if (iDataConstrRule.getPhysConstrs() != null) {
            IPhysConstrs phyConstr = iDataConstrRule.getPhysConstrs();
            String category = compuMethod.getCategory().toString();
            CompuMethodType compuMethodCategory = CompuMethodType.valueOf(category);
            String lowerLimitValue = phyConstr.getLowerLimit();
            
            // This is the same dispatch as the maximum variant, using the lower-limit value and
            // the RAT_FUNC lower-limit helper.
            switch (compuMethodCategory) {
            case IDENTICAL:
                return lowerLimitValue;
            case LINEAR:
                LinearCompuMethod linearcompumethod = (LinearCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculateLimitValueOfLinear(lowerLimitValue, phyConstr, linearcompumethod, event, mcDataInstance);
            case RAT_FUNC:
                RatFuncCompuMethod ratFuncCompuMethod = (RatFuncCompuMethod) compuMethod;
                return CalculateInternalLimitsFromPhyConstr.calculatingLowerLimitValueOfRatFunction(phyConstr, ratFuncCompuMethod, event, mcDataInstance);
            case NO_COMPU_METHOD:
                event.addMessage(A2lGenerationOperationStatus
                        .A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(category));
                return lowerLimitValue;
            default:
                break;
            }
        } else {
            event.addMessage(A2lGenerationOperationStatus
                    .A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS(DataModelAccess.getASPath(mcDataInstance)));
        }
        // Returned for FORM and other unmatched categories, and after the error for a rule with no
        // constraints.
        return defaultValue;
    }

}
