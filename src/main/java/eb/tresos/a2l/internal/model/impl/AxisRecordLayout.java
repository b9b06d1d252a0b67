package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

import java.util.Collections;
import java.util.List;

/**
 *  The axis record layout defines the record layout of the X-, Y- and Z-axis points
 *  of a function within the object.
 */
public class AxisRecordLayout implements IEntity {

    private String name;
    private String longIdentifier;
    /**
     * These lists stay null until set, and their getters then throw NullPointerException.
     */
    private List<NumberOfAxisPointsRecLayout> numberOfAxisPoints;
    private List<AxisPointProps> axisPointProps;
    private FuncValues funcValues;
    @Override
    public String getName() {
        return name;
    }
    @Override
    public String getLongIdentifier() {
        return longIdentifier;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }
    public List<NumberOfAxisPointsRecLayout> getNumberOfAxisPoints() {
        // Returns a read-only view of the list that was set, so later changes to that list by the
        // caller still show through.
        return Collections.unmodifiableList(numberOfAxisPoints);
    }
    public void setNumberOfAxisPoints(List<NumberOfAxisPointsRecLayout> numberOfAxisPoints) {
        this.numberOfAxisPoints = numberOfAxisPoints;
    }
    /**
     * @return the axisPointProps
     */
    public List<AxisPointProps> getAxisPointProps() {
        return Collections.unmodifiableList(axisPointProps);
    }
    /**
     * @param axisPointProps the axisPointProps to set
     */
    public void setAxisPointProps(List<AxisPointProps> axisPointProps) {
        this.axisPointProps = axisPointProps;
    }
    /**
     * @return the funcValues
     */
    public FuncValues getFuncValues() {
        return funcValues;
    }
    /**
     * @param funcValues the funcValues to set
     */
    public void setFuncValues(FuncValues funcValues) {
        this.funcValues = funcValues;
    }
}
