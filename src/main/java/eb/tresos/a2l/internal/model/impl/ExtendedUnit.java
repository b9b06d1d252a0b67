package eb.tresos.a2l.internal.model.impl;

/**
 * The unit is derived by written exponent of a reference unit.
 */
public class ExtendedUnit extends AbstractUnit {
    private SIExponent siExponent;

    public SIExponent getSiExponent() {
        return siExponent;
    }

    public void setSiExponent(SIExponent siExponent) {
        this.siExponent = siExponent;
    }
    
    /**
     * Returns a fresh instance with every field null.
     */
    public static ExtendedUnit getInstance() {
        return new ExtendedUnit();
    }
}
