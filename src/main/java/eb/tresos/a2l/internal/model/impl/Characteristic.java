/*
 * A calibration entity that adds its characteristic kind, a record layout, a maximum difference
 * and the descriptions of its axes to the common attributes of BaseMCEntity.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CharacteristicType;

import java.util.Collection;

public class Characteristic extends BaseMCEntity {

    private CharacteristicType type;
    private RecordLayout recordLayout;
    private String maxDiff;
    
    /**
     * Null until setAxisDescriptions is called; the given collection is kept as is, so later
     * changes by the caller show through getAxisDescriptions.
     */
    private Collection<AxisDescription> axisDescriptions;

    public CharacteristicType getType() {
        return type;
    }

    public RecordLayout getRecordLayout() {
        return recordLayout;
    }

    public String getMaxDiff() {
        return maxDiff;
    }

    public void setRecordLayout(RecordLayout recordLayout) {
        this.recordLayout = recordLayout;
    }

    public void setType(CharacteristicType type) {
        this.type = type;
    }

    public void setMaxDiff(String maxDiff) {
        this.maxDiff = maxDiff;
    }

    public Collection<AxisDescription> getAxisDescriptions() {
        return axisDescriptions;
    }

    /**
     * @param axisDescriptions the axis descriptions to set
     */
    public void setAxisDescriptions(Collection<AxisDescription> axisDescriptions) {
        this.axisDescriptions = axisDescriptions;

    }

}
