/*
 * Shared base for building the axis descriptions of one calibration data instance: subclasses
 * implement create() and use the helpers here to fill AxisDescParameters objects.
 * setCommonPropertiesofAxisDescr sets the axis type, placeholder text and address, and a compu
 * method built by CompuMethodTransformer. getCalprmAxis lists the type properties of each axis of
 * the instance. Each of those goes through setIndividualAxisPointData or setGroupedAxisPointData,
 * and both end in setAxisPointData. setAxisPointData reads the compu method already stored on the
 * parameters object, so the common properties are meant to be set before the axis point data.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisGrouped;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisIndividual;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxis;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisSet;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AxisDescParameters;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2lgenerator.internal.utils.AxisTypeGenerator;
import eb.tresos.a2lgenerator.internal.utils.MinMaxGenerator;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

abstract class AbstractAxisDescriptionCreator<T> {

    /**
     * Set once by the constructor and shared with subclasses; each creator works on exactly one
     * data instance.
     */
    protected A2LModule         module;
    protected IMcDataInstance   mcDataInstance;
    protected A2LGeneratorPushEvent event;

    public abstract Collection<T> create();

    AbstractAxisDescriptionCreator(A2LModule module, IMcDataInstance mcDataInstance, A2LGeneratorPushEvent event) {
        this.module = module;
        this.mcDataInstance = mcDataInstance;
        this.event = event;
    }

    protected void setCommonPropertiesofAxisDescr(AxisDescParameters axisDescParameters) {
        // The type comes from the category of the instance's first calibration axis only; an empty
        // axis set makes the iterator throw NoSuchElementException.
        axisDescParameters.setAxisType(AxisTypeGenerator.getType(AxisDescriptionHelper.getTypeOfCategory(mcDataInstance)));
        axisDescParameters.setLongIdentifier("\"Comment/description\"");
        axisDescParameters.setEcuAddress("0x0");
        axisDescParameters.setCompuMethod(createCompuMethod());

    }
    
    private CompuMethod createCompuMethod() {
		CompuMethodTransformer compuMethodTransformer = new CompuMethodTransformer(mcDataInstance, module,event);
		// Only the first transformed compu method is kept; an empty result throws
		// NoSuchElementException.
		return compuMethodTransformer.run().iterator().next();
	}

    /**
     * Returns up minus low as text, e.g. "10" and "-2.5" give "12.5"; if either string is null or
     * not a number, diff stays 0 and "0.0" is returned.
     */
    protected String getMaxDiff(String up, String low) {
        double max;
        double min;
        double diff = 0;
        try {
            max = Double.parseDouble(up);
            min = Double.parseDouble(low);
            diff = max - min;

        } catch (NumberFormatException | NullPointerException ex) {
            return String.valueOf(diff);
        }

        return String.valueOf(diff);
    }

  

    /**
     * One entry per axis in the resulting properties' axis set, in the set's iteration order.
     */
    protected List<ISwCalprmAxisTypeProps> getCalprmAxis() {
        List<ISwCalprmAxisTypeProps> props = new LinkedList<ISwCalprmAxisTypeProps>();
        ISwDataDefProps resultingProperties = mcDataInstance.getResultingProperties();
        ISwCalprmAxisSet axisSet = resultingProperties.getSwCalprmAxisSet();
        Set<? extends ISwCalprmAxis> swCalprmAxiss = axisSet.getSwCalprmAxiss();
        for (ISwCalprmAxis calPrmaxis : swCalprmAxiss) {
            props.add(calPrmaxis.getSwCalprmAxisTypeProps());
        }
        return props;
    }

    /**
     * For an individual axis, the axis itself supplies the constraints and input, and its input
     * variable type supplies the name.
     */
    protected void setIndividualAxisPointData(AxisDescParameters axisPoint, ISwCalprmAxisTypeProps axis) {
        setAxisPointData(axisPoint, axis, getApplicationDataShortNameFromAxis(axis));
    }

    /**
     * For a grouped axis, the data comes from the first axis of the shared axis type's own axis
     * set, while the name is the shared axis type's short name.
     */
    protected void setGroupedAxisPointData(AxisDescParameters axisPoint, ISwCalprmAxisTypeProps axis) {
        setAxisPointData(axisPoint, getCalprmAxisFromApplicationData(axis), getApplicationDataShortNameFromAxis(axis));
    }

    private void setAxisPointData(AxisDescParameters axisPoint, ISwCalprmAxisTypeProps axis, String shotNameOfApplicationData) {
        IMcDataInstance variableReference = null;

        // The cast requires an individual axis; grouped axes reach here already resolved by
        // getCalprmAxisFromApplicationData, and anything else throws ClassCastException.
        ISwAxisIndividual iSwAxisIndividual = (ISwAxisIndividual) axis;
        // Only the first referenced variable becomes the input quantity; none at all gives
        // "NO_INPUT_QUANTITY".
        if (iSwAxisIndividual.getMcDataInstanceVars() != null && !iSwAxisIndividual.getMcDataInstanceVars().isEmpty()) {
            variableReference = iSwAxisIndividual.getMcDataInstanceVars().iterator().next();
        }
        axisPoint.setName(shotNameOfApplicationData);
        axisPoint.setInputQuantity(variableReference == null ? "NO_INPUT_QUANTITY" : variableReference.getShortName());
        axisPoint.setMaxAxisPoints(String.valueOf(iSwAxisIndividual.getSwMaxAxisPoints()));
        // The data constraint must be present and hold at least one rule, or the next lines throw.
        Set<? extends IDataConstrRule> dataConstrRules = iSwAxisIndividual.getDataConstr().getDataConstrRules();

        // Only the first constraint rule is used
        IDataConstrRule iDataConstrRule = dataConstrRules.iterator().next();
        
        // This is the compu method stored by setCommonPropertiesofAxisDescr; min and max are
        // derived through it.
        CompuMethod compuMethod =axisPoint.getCompuMethod();
       String max = MinMaxGenerator.getSwAxisIndividualMax(iDataConstrRule, event,compuMethod, mcDataInstance );
       axisPoint.setMaxValue(max);
       String min = MinMaxGenerator.getSwAxisIndividualMin(iDataConstrRule, event,compuMethod,mcDataInstance );
       axisPoint.setMinValue(min);
       // Derived from the generated bounds, e.g. max "100" and min "0" give "100.0".
       axisPoint.setMaxDiff(getMaxDiff(max, min));
       
    }

    /**
     * Resolves a grouped axis to the type properties of the first axis defined on its shared axis
     * type.
     */
    private ISwCalprmAxisTypeProps getCalprmAxisFromApplicationData(ISwCalprmAxisTypeProps axis) {
        ISwAxisGrouped iSwAxisGrouped = (ISwAxisGrouped) axis;
        IApplicationPrimitiveDataType sharedAxisType = iSwAxisGrouped.getSharedAxisType();
        ISwDataDefProps swDataDefProps = sharedAxisType.getSwDataDefProps();
        ISwCalprmAxisSet swCalprmAxisSet = swDataDefProps.getSwCalprmAxisSet();
        ISwCalprmAxis calPrmaxis = swCalprmAxisSet.getSwCalprmAxiss().iterator().next();
        return calPrmaxis.getSwCalprmAxisTypeProps();

    }

    /**
     * Any axis that is neither individual nor grouped yields an empty name.
     */
    private String getApplicationDataShortNameFromAxis(ISwCalprmAxisTypeProps axis) {
        String shortName = "";
        if (axis instanceof ISwAxisIndividual) {
            ISwAxisIndividual iSwAxisIndividual = (ISwAxisIndividual) axis;
            IApplicationPrimitiveDataType inputVariableType = iSwAxisIndividual.getInputVariableType();
            shortName = inputVariableType.getShortName();
        } else if (axis instanceof ISwAxisGrouped) {
            ISwAxisGrouped iSwAxisGrouped = (ISwAxisGrouped) axis;
            IApplicationPrimitiveDataType sharedAxisType = iSwAxisGrouped.getSharedAxisType();
            shortName = sharedAxisType.getShortName();
        }
        return shortName;
    }
}
