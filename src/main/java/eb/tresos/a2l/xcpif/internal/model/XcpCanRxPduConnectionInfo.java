package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Connection settings for one received CAN PDU. The handle id defaults to 0 and the flags default
 * to false, so unset values cannot be told apart from explicit ones.
 */
public class XcpCanRxPduConnectionInfo {

  private int               xcpRxLowerLayerHandleId;

  private boolean           xcpPduSupportForCmdCtoType;

  private boolean           xcpPduSupportForStimDtoType;

  private boolean           xcpPduSupportRxFromRxIndication;

  private boolean           xcpDefaultStateDynamicRxPDU;

  private String            xcpMapRxPdu2Connection;

  private boolean xcpSupportForGetDaqId;

  /**
   * Null until setdAQListCanRx has been called.
   */
  private DAQListCan        dAQListCanRx;

  /**
   * Starts empty, keeps insertion order and allows duplicates.
   */
  private Collection< EventCanIdGrp > eventCanIdListRx = new ArrayList< EventCanIdGrp >();

  /**
   * @return the eventCanIdListRx
   */
  public Collection< EventCanIdGrp > getEventCanIdListRx( ) {
    return eventCanIdListRx;
  }

  /**
   * @param eventCanIdGrpRx
   *          the event CAN id group to add
   */
  public void addEventCanIdListRx( final EventCanIdGrp eventCanIdGrpRx ) {
    this.eventCanIdListRx.add( eventCanIdGrpRx );
  }

  /**
   * @return the xcpRxLowerLayerHandleId
   */
  public int getXcpRxLowerLayerHandleId( ) {
    return xcpRxLowerLayerHandleId;
  }

  /**
   * @param xcpRxLowerLayerHandleId
   *          the xcpRxLowerLayerHandleId to set
   */
  public void setXcpRxLowerLayerHandleId( final int xcpRxLowerLayerHandleId ) {
    this.xcpRxLowerLayerHandleId = xcpRxLowerLayerHandleId;
  }

  /**
   * @return the xcpPduSupportForCmdCtoType
   */
  public boolean isXcpPduSupportForCmdCtoType( ) {
    return xcpPduSupportForCmdCtoType;
  }

  /**
   * @param xcpPduSupportForCmdCtoType
   *          the xcpPduSupportForCmdCtoType to set
   */
  public void setXcpPduSupportForCmdCtoType(
      final boolean xcpPduSupportForCmdCtoType ) {
    this.xcpPduSupportForCmdCtoType = xcpPduSupportForCmdCtoType;
  }

  /**
   * @return the xcpPduSupportForStimDtoType
   */
  public boolean isXcpPduSupportForStimDtoType( ) {
    return xcpPduSupportForStimDtoType;
  }

  /**
   * @param xcpPduSupportForStimDtoType
   *          the xcpPduSupportForStimDtoType to set
   */
  public void setXcpPduSupportForStimDtoType(
      final boolean xcpPduSupportForStimDtoType ) {
    this.xcpPduSupportForStimDtoType = xcpPduSupportForStimDtoType;
  }

  /**
   * @return the xcpPduSupportRxFromRxIndication
   */
  public boolean isXcpPduSupportRxFromRxIndication( ) {
    return xcpPduSupportRxFromRxIndication;
  }

  /**
   * @param xcpPduSupportRxFromRxIndication
   *          the xcpPduSupportRxFromRxIndication to set
   */
  public void setXcpPduSupportRxFromRxIndication(
      final boolean xcpPduSupportRxFromRxIndication ) {
    this.xcpPduSupportRxFromRxIndication = xcpPduSupportRxFromRxIndication;
  }

  /**
   * @return the xcpDefaultStateDynamicRxPDU
   */
  public boolean isXcpDefaultStateDynamicRxPDU( ) {
    return xcpDefaultStateDynamicRxPDU;
  }

  /**
   * @param xcpDefaultStateDynamicRxPDU
   *          the xcpDefaultStateDynamicRxPDU to set
   */
  public void setXcpDefaultStateDynamicRxPDU(
      final boolean xcpDefaultStateDynamicRxPDU ) {
    this.xcpDefaultStateDynamicRxPDU = xcpDefaultStateDynamicRxPDU;
  }

  /**
   * @return the xcpMapRxPdu2Connection
   */
  public String getXcpMapRxPdu2Connection( ) {
    return xcpMapRxPdu2Connection;
  }

  /**
   * @param xcpMapRxPdu2Connection
   *          the xcpMapRxPdu2Connection to set
   */
  public void setXcpMapRxPdu2Connection(
      final String xcpMapRxPdu2Connection ) {
    this.xcpMapRxPdu2Connection = xcpMapRxPdu2Connection;
  }

  /**
   * @return the dAQListCanRx
   */
  public DAQListCan getdAQListCanRx( ) {
    return dAQListCanRx;
  }

  /**
   * @param dAQListCanRx
   *          the dAQListCanRx to set
   */
  public void setdAQListCanRx( final DAQListCan dAQListCanRx ) {
    this.dAQListCanRx = dAQListCanRx;
  }

  
  /**
   * Defaults to false until this setter is called.
   */
  public void setXcpSupportForGetDaqId(final boolean xcpSupportForGetDaqId)
  {
	  this.xcpSupportForGetDaqId = xcpSupportForGetDaqId;
  }
  
  public boolean isXcpSupportForGetDaqId()
  {
     return this.xcpSupportForGetDaqId;
  }
}
