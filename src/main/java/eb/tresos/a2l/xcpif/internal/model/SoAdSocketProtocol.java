package eb.tresos.a2l.xcpif.internal.model;

/**
 * XCP SoAdSocketProtocol types.
 */
public enum SoAdSocketProtocol {
  /**
   * The order of the constants fixes their ordinal values.
   */
  SoAdSocketTcp,
  SoAdSocketUdp;

}
