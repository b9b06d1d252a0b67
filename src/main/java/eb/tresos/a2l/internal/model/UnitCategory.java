package eb.tresos.a2l.internal.model;

/**
 * These are categories of units.
 * 
 */
public enum UnitCategory {
    /**
     * Matches the two unit subclasses, DerivedUnit and ExtendedUnit.
     */
    DERIVED,
    EXTENDED_SI;
}
