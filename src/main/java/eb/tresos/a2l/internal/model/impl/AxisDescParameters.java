/*
 * Describes a shared axis as a measurement and calibration entity, adding an input quantity, a
 * maximum difference, an axis point limit, an axis record layout and the axis kind. A2LModule
 * collects these as its axis points, and AxisDescription wraps one for each axis of a
 * characteristic.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.AxisType;

/**
 * Internal class, storing data required to define a shared axis.
 *
 */
public class AxisDescParameters extends BaseMCEntity {
    /**
     * getName and setName below use this field rather than the one in BaseMCEntity, so only this
     * one holds the axis name.
     */
    private String name;
    private String inputQuantity;
    private String maxDiff;
    private AxisRecordLayout recordLayout;
    /**
     * Kept as text like the other limits, with no parsing or range check here.
     */
    private String maxAxisPoints;
    private AxisType axisType;

    @Override
    public String getName() {

        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;

    }

    public String getInputQuantity() {
        return inputQuantity;
    }

    public void setInputQuantity(String inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public String getMaxDiff() {
        return maxDiff;
    }

    public void setMaxDiff(String maxDiff) {
        this.maxDiff = maxDiff;
    }

    public AxisRecordLayout getRecordLayout() {
        return recordLayout;
    }

    public void setRecordLayout(AxisRecordLayout recordLayout) {
        this.recordLayout = recordLayout;
    }

    public String getMaxAxisPoints() {
        return maxAxisPoints;
    }

    public void setMaxAxisPoints(String maxAxisPoints) {
        this.maxAxisPoints = maxAxisPoints;
    }

    public AxisType getAxisType() {
        return axisType;
    }

    public void setAxisType(AxisType axisType) {
        this.axisType = axisType;
    }

}
