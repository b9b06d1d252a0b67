package eb.tresos.a2l.xcpif.internal.model;

/**
 *
 * This class represents LPDU information which are associated within XCP slave
 * node and XCP Master Node.
 *
 */
public class LpduData {
  /**
   * Key names for the four LPDU attributes. Each attribute keeps its type and its value in a
   * separate pair of string fields.
   */
  public static final String FLX_SLOT_ID       = "FLX_SLOT_ID";

  public static final String OFFSET            = "OFFSET";

  public static final String CYCLE_REPETITION  = "CYCLE_REPETITION";

  public static final String CHANNEL           = "CHANNEL";

  /**
   * All fields start as null, and nothing here checks a value or ties a type to its value.
   */
  private String             flxSlotType;

  private String             offSetType;

  private String             cycleRepetitionType;

  private String             channelType;

  private String             flxSlotValue;

  private String             offSetValue;

  private String             cycleRepetitionValue;

  private String             channelValue;

  /**
   * @return the flxSlotType
   */
  public String getFlxSlotType( ) {
    return flxSlotType;
  }

  /**
   * @param flxSlotType
   *          the flxSlotType to set
   */
  public void setFlxSlotType( final String flxSlotType ) {
    this.flxSlotType = flxSlotType;
  }

  /**
   * @return the offSetType
   */
  public String getOffSetType( ) {
    return offSetType;
  }

  /**
   * @param offSetType
   *          the offSetType to set
   */
  public void setOffSetType( final String offSetType ) {
    this.offSetType = offSetType;
  }

  /**
   * @return the cycleRepetitionType
   */
  public String getCycleRepetitionType( ) {
    return cycleRepetitionType;
  }

  /**
   * @param cycleRepetitionType
   *          the cycleRepetitionType to set
   */
  public void setCycleRepetitionType( final String cycleRepetitionType ) {
    this.cycleRepetitionType = cycleRepetitionType;
  }

  /**
   * @return the channelType
   */
  public String getChannelType( ) {
    return channelType;
  }

  /**
   * @param channelType
   *          the channelType to set
   */
  public void setChannelType( final String channelType ) {
    this.channelType = channelType;
  }

  /**
   * @return the flxSlotValue
   */
  public String getFlxSlotValue( ) {
    return flxSlotValue;
  }

  /**
   * @param flxSlotValue
   *          the flxSlotValue to set
   */
  public void setFlxSlotValue( final String flxSlotValue ) {
    this.flxSlotValue = flxSlotValue;
  }

  /**
   * @return the offSetValue
   */
  public String getOffSetValue( ) {
    return offSetValue;
  }

  /**
   * @param offSetValue
   *          the offSetValue to set
   */
  public void setOffSetValue( final String offSetValue ) {
    this.offSetValue = offSetValue;
  }

  /**
   * @return the cycleRepetitionValue
   */
  public String getCycleRepetitionValue( ) {
    return cycleRepetitionValue;
  }

  /**
   * @param cycleRepetitionValue
   *          the cycleRepetitionValue to set
   */
  public void setCycleRepetitionValue( final String cycleRepetitionValue ) {
    this.cycleRepetitionValue = cycleRepetitionValue;
  }

  /**
   * @return the channelValue
   */
  public String getChannelValue( ) {
    return channelValue;
  }

  /**
   * @param channelValue
   *          the channelValue to set
   */
  public void setChannelValue( final String channelValue ) {
    this.channelValue = channelValue;
  }

}
