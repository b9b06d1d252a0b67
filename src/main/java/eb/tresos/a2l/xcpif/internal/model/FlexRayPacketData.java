package eb.tresos.a2l.xcpif.internal.model;

public class FlexRayPacketData {

  /**
   * The key name under which the buffer length type and value are reported.
   */
  public static final String MAX_FLX_LEN_BUF = "MAX_FLX_LEN_BUF";

  private String flxBufID;

  private String maxFlxLenBufType;

  private String maxFlxLenBufValue;

  /**
   * Created eagerly, so the getter is non-null unless a caller passes null to setLpduData.
   */
  private LpduData lpduData = new LpduData();

  /**
   * Created eagerly, like lpduData, and non-null unless setXcpData is given null.
   */
  private XcpPacketData xcpData = new XcpPacketData();

  /**
   * @return the flxBufID
   */
  public String getFlxBufID( ) {
    return flxBufID;
  }

  /**
   * @param flxBuf
   *          the flxBufID to set
   */
  public void setFlxBufID( final String flxBuf ) {
    this.flxBufID = flxBuf;
  }

  /**
   * @return the maxFlxLenBufType
   */
  public String getMaxFlxLenBufType( ) {
    return maxFlxLenBufType;
  }

  /**
   * @param maxFlxLenBufType
   *          the maxFlxLenBufType to set
   */
  public void setMaxFlxLenBufType( final String maxFlxLenBufType ) {
    this.maxFlxLenBufType = maxFlxLenBufType;
  }

  /**
   * @return the maxFlxLenBufValue
   */
  public String getMaxFlxLenBufValue( ) {
    return maxFlxLenBufValue;
  }

  /**
   * @param maxFlxLenBufValue
   *          the maxFlxLenBufValue to set
   */
  public void setMaxFlxLenBufValue( final String maxFlxLenBufValue ) {
    this.maxFlxLenBufValue = maxFlxLenBufValue;
  }

  /**
   * @return the lpduData
   */
  public LpduData getLpduData( ) {
    return lpduData;
  }

  /**
   * @param lpduData
   *          the lpduData to set
   */
  public void setLpduData( final LpduData lpduData ) {
    this.lpduData = lpduData;
  }

  /**
   * @return the xcpData
   */
  public XcpPacketData getXcpData( ) {
    return xcpData;
  }

  /**
   * @param xcpData
   *          the xcpData to set
   */
  public void setXcpData( final XcpPacketData xcpData ) {
    this.xcpData = xcpData;
  }

}
