/*
 * Wraps the parameters of one axis so that a Characteristic can list its axes as AxisDescription
 * items.
 */
package eb.tresos.a2l.internal.model.impl;

public class AxisDescription {
    /**
     * Null until setAxisDescParameters is called.
     */
    private AxisDescParameters axisDescParameters;

    /**
     * @return the axisDescParameters
     */
    public AxisDescParameters getAxisDescParameters() {
        return axisDescParameters;
    }

    /**
     * @param axisDescParameters the axisDescParameters to set
     */
    public void setAxisDescParameters(AxisDescParameters axisDescParameters) {
        this.axisDescParameters = axisDescParameters;
    }
    
}
