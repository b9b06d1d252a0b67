package eb.tresos.a2l.xcpif.internal.model;

/**
 * This enumeration type represents time stamp types
 *
 *
 */

public enum TimeStampType {
  /**
   * The order of the constants fixes their ordinal values, and here it does not follow byte width.
   */
  NO_TIME_STAMP,
  FOUR_BYTE,
  ONE_BYTE,
  TWO_BYTE;

}
