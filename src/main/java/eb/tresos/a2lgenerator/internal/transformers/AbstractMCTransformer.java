/*
 * Base transformer that turns one calibration/measurement data instance into A2L entities.
 * Subclasses choose the entity type and how each naming variant is built. run() returns an empty
 * collection when the instance's calibration access is NOT-ACCESSIBLE, and otherwise follows the
 * implementation type. SWC elements may be created under a user-defined name, a flat-map-based
 * name and the short name, depending on user options. BSW elements are created only under the
 * short name, and only when the BSW option is set. Subclasses fill entities through
 * setCommonProperties, which takes names, the symbol and array dimensions from the Helper, min,
 * max and compu method from the generator utilities, and adds the instance's unit to the module.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.SwCalibrationAccessEnum;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap.IFlatInstanceDescriptor;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IPhysConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.IEntity;
import eb.tresos.a2l.internal.model.SwCalibrationAccessType;
import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.ArrayDimensions;
import eb.tresos.a2l.internal.model.impl.BaseMCEntity;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2lgenerator.internal.utils.BitMaskCalculator;
import eb.tresos.a2lgenerator.internal.utils.MinMaxGenerator;
import eb.tresos.a2lgenerator.internal.utils.UnitUtility;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

abstract class AbstractMCTransformer<T extends IEntity> implements ITransformer<T> {

    /**
     * Used for both the ECU address and its extension.
     */
    private static final String DEFAULT_ADDRESS = "0x0";

    private IMcDataInstance dataInstance;
    private Helper                    helper;
    private A2LModule                 module;

    /**
     * Custom attribute key on the flat map entry; a value of "true" in any letter case marks the
     * entry as user-defined.
     */
    private static final String USER_DEFINED_FID_TAG = "AdminDataSd.EB:EcuExtractCreator0.UserDefined0";

    protected  A2LGeneratorPushEvent event;

    private A2LTransformer.ImplementationType transformerType;

    /**
     * Built anew on each call; access strings not in the map fall back to the subclass default in
     * getCalibrationAccessType.
     */
    private static Map<Object, SwCalibrationAccessType> getSwCalAccessType() {
        Map<Object, SwCalibrationAccessType> ret = new HashMap<Object, SwCalibrationAccessType>();
        ret.put("READ-ONLY", SwCalibrationAccessType.READ_ONLY);
        ret.put("READ-WRITE", SwCalibrationAccessType.READ_WRITE);
        return ret;
    }

    /**
     * Compu method categories for which an entity with physical constraints is flagged to check
     * those constraints.
     */
    private static HashSet<CompuMethodType> getIgnoreList() {
        HashSet<CompuMethodType> ret = new HashSet<CompuMethodType>();
        ret.add(CompuMethodType.FORM);
        ret.add(CompuMethodType.TAB_VERB);
        return ret;
    }

    

	
    /**
     * The type picks the SWC or BSW creation path in run().
     */
    public AbstractMCTransformer(A2LModule module, IMcDataInstance dataInstance, Helper helper,
            A2LGeneratorPushEvent event, A2LTransformer.ImplementationType type) {
        this.module = module;
        this.dataInstance = dataInstance;
        this.helper = helper;
        this.event = event;
        transformerType = type;
    }

    @Override
    public Collection<T> run() {
        Collection<T> result = new ArrayList<T>();
        if (!isSwCalAccessible())
            return result;
        if (dataInstance == null)
            return result;
        // An implementation type that is neither SWC nor BSW yields an empty collection.
        if (transformerType == A2LTransformer.ImplementationType.SWC)
            createSwcElements(result);
        else if (transformerType == A2LTransformer.ImplementationType.BSW)
            createBswElements(result);

        return result;
    }

    /**
     * The user-defined and plain short-name options both create the short-name element, and the
     * flag keeps it from being created twice. For example, with all three options on, a
     * user-defined entry and a non-null flat map name, the result gets one short-name element and
     * one flat-map element.
     */
    private void createSwcElements(Collection<T> result) {
        String flatMapBasedName = getFlatMapBasedName();
        boolean isCreatedOnShortName = false;
        if (isUserDefinedNameToBeUsed()) {
            isCreatedOnShortName = true;
            createShortNameBasedMCElement(result);
        }

        if (isAutoCalculatedNameToBeUsed()) {
            createFlatMapNameBasedMCElement(result, flatMapBasedName);
        }

        if (isShortNameToBeUsed() && !isCreatedOnShortName) {
            createShortNameBasedMCElement(result);
        }
    }

    private void createBswElements(Collection<T> result) {
        if (isBswOptionSelection())
            createShortNameBasedMCElement(result);
    }

    /**
     * Hooks that add zero or more entities to the shared result collection.
     */
    abstract void createShortNameBasedMCElement(Collection<T> result);

    abstract void createFlatMapNameBasedMCElement(Collection<T> result, String flatMapBasedName);

    /**
     * Sets the entity fields shared by all subclasses. The compu method is computed once and
     * reused for the constraint flag and for min and max, so all three agree.
     */
    protected void setCommonProperties(BaseMCEntity to) {
        to.setName(getName());
        to.setLongIdentifier("\"Comment/description\"");
        CompuMethod compuMethod = getCompuMethod();
        // The flag is set only when physical constraints exist and the category is FORM or
        // TAB_VERB; for other categories it is left untouched.
        if (isPhysicalConstrsExist(getMcDataInstance()) && getIgnoreList().contains(compuMethod.getCategory())) {
            to.setCheckPhysicalConstr(true);
        }
        to.setCompuMethod(compuMethod);
        to.setMinValue(getMinValue(compuMethod));
        to.setMaxValue(getMaxValue(compuMethod));
        to.setEcuAddress(DEFAULT_ADDRESS);
        to.setEcuAddressExtension(DEFAULT_ADDRESS);
        to.setDisplayIdentifier(getDisplayIdentifier());
        to.setSymbolLink(getCSymbol());
        to.setBitMask(getBitMask());
        to.setCalibrationAccess(getCalibrationAccessType());
        to.setArrayDimensions(getArrayDimensions());
        to.setPhysicalUnit(getPhysicalUnit());
        // Adds the instance's unit to the module each time an entity is filled.
        setUnits();
    }

    private String getDisplayIdentifier() {
        return getName();
    }

    protected void setUnits() {
        module.addUnit(UnitUtility.getUnit(dataInstance.getResultingProperties().getUnit(), event));
    }

    ArrayDimensions getArrayDimensions() {
        return helper.getArrayDimensions();
    }

    /**
     * Falls back to the subclass default when the properties or access are missing, when access is
     * NOT-ACCESSIBLE, or when its string value is not in the map.
     */
    private SwCalibrationAccessType getCalibrationAccessType() {
        ISwDataDefProps props = dataInstance.getResultingProperties();
        if (props != null) {
            SwCalibrationAccessEnum calibractionAccess = props.getSwCalibrationAccess();
            if (calibractionAccess != null && SwCalibrationAccessEnum.NOTACCESSIBLE != calibractionAccess) {                
                SwCalibrationAccessType swCalibrationAccessType = getSwCalAccessType().get(calibractionAccess.getStringValue());                 
                return swCalibrationAccessType != null ? swCalibrationAccessType : getDefaultCalibrationAccessType();
            }
        }

        return getDefaultCalibrationAccessType();
    }

    protected abstract SwCalibrationAccessType getDefaultCalibrationAccessType();

    /**
     * Only an explicit NOT-ACCESSIBLE returns false; missing properties or a missing access value
     * count as accessible.
     */
    protected boolean isSwCalAccessible() {
        ISwDataDefProps props = dataInstance.getResultingProperties();
        if (props != null) {
            SwCalibrationAccessEnum calibractionAccess = props.getSwCalibrationAccess();
            if (calibractionAccess != null && SwCalibrationAccessEnum.NOTACCESSIBLE == calibractionAccess)
                return false;
        }
        return true;
    }

    String getFlatMapBasedName() {
        return helper.getFlatMapBasedName();
    }

    String getName() {
        return helper.getShortName();
    }

    String getCSymbol() {
        return helper.getCSymbol();
    }

    String getMinValue(CompuMethod compuMethod) {
        return MinMaxGenerator.getMin(dataInstance, event, compuMethod);

    }

    String getMaxValue(CompuMethod compuMethod) {
        return MinMaxGenerator.getMax(dataInstance, event, compuMethod);
    }

    CompuMethod getCompuMethod() {        
        IApplicationPrimitiveDataType valueAxisData = dataInstance.getResultingProperties().getValueAxisDataType();
        CompuMethodTransformer compuMethodTransformer = new CompuMethodTransformer(dataInstance, module, event);
        // Curves, maps and cuboids take the compu method from their value axis data type, compared
        // by category case-insensitively; other categories, and a value axis data type without
        // one, use the transformer's first result.
        if (valueAxisData != null && (McDataInstanceType.CURVE.toString().equalsIgnoreCase(dataInstance.getCategory())
                || McDataInstanceType.MAP.toString().equalsIgnoreCase(dataInstance.getCategory())
                || McDataInstanceType.CUBOID.toString().equalsIgnoreCase(dataInstance.getCategory()))) {
            ICompuMethod compuMethod = valueAxisData.getSwDataDefProps().getCompuMethod();
            if (compuMethod != null) {
                return compuMethodTransformer.getCompuMethod(compuMethod, compuMethod.getCategory());
            }
        }
        // Used for other categories and when the value axis type has no compu method; an empty
        // transformer result throws NoSuchElementException.
        return compuMethodTransformer.run().iterator().next();
    }

    String getBitMask() {
        return BitMaskCalculator.getBitMask(dataInstance);
    }

    /***
     * Checks whether the short name option is set in the user options.
     */
    protected boolean isShortNameToBeUsed() {
        return event.getUserOptions().isUseShortNameOfMcDataInstance();
    }

    /***
     * Checks whether the calculated name option is set in the user options and a flat map based name exists.
     */
    protected boolean isAutoCalculatedNameToBeUsed() {
        return event.getUserOptions().isUseCalculatedNameBasedOnFlatMapEntry() && getFlatMapBasedName() != null;
    }

    /***
     * Checks whether the user defined name option is set in the user options and the flat map entry carries the
     * user defined custom attribute set to "true".
     */
    protected boolean isUserDefinedNameToBeUsed() {
        return event.getUserOptions().isUseUserDefinedFlatMapEntryName()
                && isFlatmapEntryDefinedByUser();
    }

    /**
     * A missing flat map entry, or a missing attribute, counts as not user-defined, because
     * equalsIgnoreCase returns false for null.
     */
    private boolean isFlatmapEntryDefinedByUser() {
        IFlatInstanceDescriptor flatMapEntry = dataInstance.getFlatMapEntry();
        return flatMapEntry == null ? false
                : "true".equalsIgnoreCase(flatMapEntry.getCustomAttribute(USER_DEFINED_FID_TAG));
    }

    protected boolean isBswOptionSelection() {
        return event.getUserOptions().isUseBsw();
    }

    public A2LModule getModule() {
        return module;
    }

    public IMcDataInstance getMcDataInstance() {
        return dataInstance;
    }

    public A2LGeneratorPushEvent getEvent() {
        return event;
    }

    /**
     * Yields null when the resulting properties carry no unit.
     */
    protected String getPhysicalUnit() {
        IUnit unit = dataInstance.getResultingProperties().getUnit();
        return unit == null ? null : unit.getShortName();
    }

    /**
     * Also false when the first rule exists but carries no physical constraints.
     */
    private static boolean isPhysicalConstrsExist(IMcDataInstance dataInstance) {

        // A missing data constraint or one without rules has no physical constraints.
        return getPhysicalConstrs(dataInstance) == null ? false : true;
    }

    /**
     * Looks at the first constraint rule only; the resulting properties must be non-null.
     */
    private static IPhysConstrs getPhysicalConstrs(IMcDataInstance dataInstance) {
        ISwDataDefProps properties = dataInstance.getResultingProperties();
        IDataConstr dataConstr = properties.getDataConstr();
        if (dataConstr == null || dataConstr.getDataConstrRules().isEmpty()) {
            return null;
        }
        IDataConstrRule dataConstrRule = dataConstr.getDataConstrRules().iterator().next();
        return dataConstrRule.getPhysConstrs();
    }

}
