package eb.tresos.a2l.xcpif.internal.model;

/**
 * This enumeration type represents Autosar modules available at MCD bus
 *
 *
 */

public enum Module {
  /**
   * Each constant carries its own name as its value, so toString gives the same text as name().
   * Renaming a constant without changing its string makes the two differ.
   */
  Xcp( "Xcp" ), SoAd( "SoAd" ), Can( "Can" ), EcuC( "EcuC" ), CanIf( "CanIf" ), FrIf(
      "FrIf" ), Base( "Base" );

  private final String value;

  Module( final String value ) {
    this.value = value;
  }

  /**
   * Returns the stored value rather than the enum name.
   */
  @Override
  public String toString( ) {
    return value;
  }
}
