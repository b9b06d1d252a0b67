package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.A2LType;

/**
 * Describes one number-of-axis-points entry of an axis record layout; position is the plain int
 * it was set to, with 0 as the default.
 */
public class NumberOfAxisPointsRecLayout {
    /**
     * Both identifier and type stay null until set.
     */
    private String identifier;
    private int position;
    private A2LType type;
    
    public String getIdentifier() {
        return identifier;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public A2LType getType() {
        return type;
    }
    public void setType(A2LType type) {
        this.type = type;
    }
}
