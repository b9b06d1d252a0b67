/*
 * Maps each axis constant to the text spelling it stores.
 */
package eb.tresos.a2l.internal.model;

/**
 * Enum representing different types of axis
 */
public enum AxisType {
    
    /**
     * Both constants describe one axis kind; only the separator in the stored text differs.
     */
    COMAXISUNDERSCORE("COM_AXIS"),
    COMAXISWITHHYPHEN("COM-AXIS");
    
    private String axisValue;
    
    private AxisType(String v) {
        axisValue = v;
    }
    
    public String getValue() {
        return axisValue;
    }
}
