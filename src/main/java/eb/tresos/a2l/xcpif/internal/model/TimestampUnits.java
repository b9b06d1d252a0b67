/*
 * Maps each unit constant to an int code returned by getValue; the codes cover 0 to 12, each
 * exactly once.
 */
package eb.tresos.a2l.xcpif.internal.model;

/**
 * This enumeration type represents list of TimeStamp units
 *
 *
 */

public enum TimestampUnits {
  /**
   * Ordinal and code differ: this constant has ordinal 0 but getValue returns 2, so ordinal()
   * cannot stand in for getValue().
   */
  TIMESTAMP_UNIT_100NS( 2 ),
  TIMESTAMP_UNIT_100MS( 8 ),
  TIMESTAMP_UNIT_100PS( 12 ),
  TIMESTAMP_UNIT_100US( 5 ),
  TIMESTAMP_UNIT_10MS( 7 ),
  TIMESTAMP_UNIT_10NS( 1 ),
  TIMESTAMP_UNIT_10PS( 11 ),
  TIMESTAMP_UNIT_10US( 4 ),
  TIMESTAMP_UNIT_1MS( 6 ),
  TIMESTAMP_UNIT_1NS( 0 ),
  TIMESTAMP_UNIT_1PS( 10 ),
  TIMESTAMP_UNIT_1S( 9 ),
  TIMESTAMP_UNIT_1US( 3 );

  private int timeStampValue;

  TimestampUnits( final int timeStampValue ) {
    this.timeStampValue = timeStampValue;
  }

  public int getValue( ) {
    return timeStampValue;
  }
}
