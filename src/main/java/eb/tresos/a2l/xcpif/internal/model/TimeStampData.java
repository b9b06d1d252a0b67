package eb.tresos.a2l.xcpif.internal.model;

/**
 * This class represents time stamp information which are associated within
 * to XCP slave node.
 *
 *
 */
public class TimeStampData {

  /**
   * The tick count and unit are raw strings. They are not converted to TimestampUnits here.
   */
  private String        xcpTimestampTicks;

  private String        xcpTimestampUnit;

  /**
   * The flags default to false and the type defaults to null when no setter is called.
   */
  private boolean       xcpTimestampFixed;

  private TimeStampType timeStampType;

  private boolean       xcpUserTimestampSupported;

  /**
   * @return the xcpTimestampTicks
   */
  public String getXcpTimestampTicks( ) {
    return xcpTimestampTicks;
  }

  /**
   * @param xcpTimestampTicks
   *          the xcpTimestampTicks to set
   */
  public void setXcpTimestampTicks( final String xcpTimestampTicks ) {
    this.xcpTimestampTicks = xcpTimestampTicks;
  }

  /**
   * @return the xcpTimestampUnit
   */
  public String getXcpTimestampUnit( ) {
    return xcpTimestampUnit;
  }

  /**
   * @param xcpTimestampUnit
   *          the xcpTimestampUnit to set
   */
  public void setXcpTimestampUnit( final String xcpTimestampUnit ) {
    this.xcpTimestampUnit = xcpTimestampUnit;
  }

  /**
   * @return the xcpTimestampFixed
   */
  public boolean isXcpTimestampFixed( ) {
    return xcpTimestampFixed;
  }

  /**
   * @param xcpTimestampFixed
   *          the xcpTimestampFixed to set
   */
  public void setXcpTimestampFixed( final boolean xcpTimestampFixed ) {
    this.xcpTimestampFixed = xcpTimestampFixed;
  }

  /**
   * @return the timeStampType
   */
  public TimeStampType getTimeStampType( ) {
    return timeStampType;
  }

  /**
   * @param timeStampType
   *          the timeStampType to set
   */
  public void setTimeStampType( final TimeStampType timeStampType ) {
    this.timeStampType = timeStampType;
  }

  /**
   * @return the xcpUserTimestampSupported
   */
  public boolean isXcpUserTimestampSupported( ) {
    return xcpUserTimestampSupported;
  }

  /**
   * @param xcpUserTimestampSupported
   *          the xcpUserTimestampSupported to set
   */
  public void setXcpUserTimestampSupported(
      final boolean xcpUserTimestampSupported ) {
    this.xcpUserTimestampSupported = xcpUserTimestampSupported;
  }

}
