/*
 * A unit defined by a reference unit name and a conversion object; getInstance returns a new
 * instance with all fields unset.
 */
package eb.tresos.a2l.internal.model.impl;

/**
 * The unit is derived by a reference unit.
 */
public class DerivedUnit extends AbstractUnit {
    /**
     * Only the reference unit's name is stored, so nothing here checks that such a unit exists.
     */
    private String refUnit;
    private UnitConversion unitConversion;
    
    public String getRefUnit() {
        return refUnit;
    }
    public void setRefUnit(String refUnit) {
        this.refUnit = refUnit;
    }
    public UnitConversion getUnitConversion() {
        return unitConversion;
    }
    public void setUnitConversion(final UnitConversion unitConversion) {
        this.unitConversion = unitConversion;
    }
    
    public static DerivedUnit getInstance() {
        return new DerivedUnit();
    }
    
}
