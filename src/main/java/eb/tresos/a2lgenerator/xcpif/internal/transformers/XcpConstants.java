/*
 * Collects the fixed string names used to address XCP configuration: connection type names, a
 * warning code, module names, and container and parameter names. The transport data factory maps
 * each connection type name to its enable parameter name and reads those parameters under
 * XcpGeneral. It compares incoming type names against the type constants with equals, so each
 * value must match the configuration spelling exactly, including case.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

/**
 * This is a constant class which contains xcp constants
 */
public final class XcpConstants {

	/**
	 * These four values are the only connection types with an entry in the factory's flag map and
	 * a verifier and transformer branch. Any other string falls through all of them.
	 */
	public static final String XCP_OVER_ETHERNET = "XcpConnectionOverEthernet";
	public static final String XCP_OVER_CAN = "XcpConnectionOverCAN";
	public static final String XCP_OVER_CANFD = "XcpConnectionOverCANFD";
	public static final String XCP_OVER_FLEX = "XcpConnectionOverFlexRay";
	
  //Warning message constants
  public static final String XCP_WARN_CODE = "A2L_18";
  //Module constants
  public static final String CAN = "Can";
  public static final String ECUC = "EcuC";
  public static final String FRIF = "FrIf";
  public static final String CANIF = "CanIf";
  public static final String XCP = "Xcp";
  public static final String SOADCONFIG = "SoAdConfig";
  //Container constants
  public static final String XCPONETHERNET_ENABLED = "XcpOnEthernetEnabled";
  public static final String XCPONCANFD_ENABLED = "XcpOnCanFDEnabled";
  public static final String XCPONCAN_ENABLED = "XcpOnCanEnabled";
  public static final String XCPONFLEXRAY_ENABLED = "XcpOnFlexRayEnabled";
  public static final String XCPSUPPORT_FOR_FLXTPCOMMANDS =
      "XcpSupportForFlxTPCommands";
  /**
   * This is the container the factory fetches from the Xcp context before it reads any enable
   * switch.
   */
  public static final String XCPGENERAL = "XcpGeneral";
  public static final String XCPCONFIG = "XcpConfig";
  public static final String XCPEVENTCHANNEL = "XcpEventChannel";
  public static final String XCPCONNECTIONCFG = "XcpConnectionCfg";
  public static final String XCPDAQLIST = "XcpDaqList";
  public static final String XCPDAQSUPPORTED = "XcpDaqSupported";
  public static final String XCPSTIMSUPPORTED = "XcpStimSupported";
  public static final String FLX_BUFCFG = "FLX_BUFCfg";
  public static final String LPDU_IDCFG = "LPDU_IDCfg";
  public static final String XCPCONNECTION_INTERFACE_TYPE =
      "XcpConnectionInterfaceType";
  public static final String XCPPACK_MULTI_MSG_IN_ONE_FLEXRAYFRAME =
      "XcpPackMultiMsgInOneFlexRayFrame";
  public static final String XCPFLX_HEADER_ALIGNMENT = "XcpFlxHeaderAlignment";
  public static final String XCPFLEXRAY_BUFFERCFG = "XcpFlexrayBufferCfg";
  public static final String XCPFLX_TXCONNECTION_INFOREF =
      "XcpFlxTxConnectionInfoRef";
  public static final String XCPFLX_RXCONNECTION_INFOREF =
      "XcpFlxRxConnectionInfoRef";
  public static final String XCPMAX_FLEX_MSG_LENGTHINIT =
      "XcpMaxFlexMsgLengthInit";
  public static final String XCPPDU_SUPPORT_FOR_RESERRC_TO_TYPE =
      "XcpPduSupportForResErrCtoType";
  public static final String XCPPDU_SUPPORT_FOR_EVSERVC_TO_TYPE =
      "XcpPduSupportForEvServCtoType";
  public static final String XCPPDU_SUPPORT_FOR_DAQD_TO_TYPE =
      "XcpPduSupportForDaqDtoType";
  public static final String XCPPDU_SUPPORT_FOR_CMDC_TO_TYPE =
      "XcpPduSupportForCmdCtoType";
  public static final String XCPPDU_SUPPORT_FOR_STIMD_TO_TYPE =
      "XcpPduSupportForStimDtoType";
  /**
   * The remote address, IP address and port names belong with the SoAdConfig module name above.
   */
  public static final String SOADSOCKET_REMOTE_ADDRESS = "SoAdSocketRemoteAddress";
  public static final String SOADSOCKET_REMOTE_IPADDRESS = "SoAdSocketRemoteIpAddress";
  public static final String SOADSOCKET_REMOTE_PORT = "SoAdSocketRemotePort";
  public static final String XCPA2LGENRATIONSUPPORT = "XcpA2LGenerationSupport";
  public static final String XCPSYNCHEDGE = "XcpSynchEdge";
  public static final String XCPSAMPLERATE = "XcpSampleRate";
  /**
   * CAN and CAN FD each have their own bit-timing and broadcast PDU reference names, so a lookup
   * for one type must use its own constant, for example XCPCANFDBROADCASTPDUREF rather than
   * XCPBROADCASTPDUREF for CAN FD.
   */
  public static final String XCPBTLCYCLESCANFD="XcpBtlCyclesCanFd";
  public static final String XCPBTLCYCLESCAN = "XcpBtlCyclesCan";
  public static final String XCPMAXBUSLOAD="XcpMaxBusLoad";
  public static final String XCPCANFDMAXDLCREQUIRED="XcpCanFdMaxDlcRequired";
  public static final String XCPCANFDMAXDLC="XcpCanFdMaxDlc";
  public static final String XCPCANFDBROADCASTPDUREF = "XcpCanFdBroadcastPduRef";
  public static final String XCPBROADCASTPDUREF = "XcpBroadcastPduRef";
  
  /**
   * The Tx and Rx names come in parallel sets: PDU connection info, PDU reference, PDU id and the
   * map-to-connection name, with one of each per direction.
   */
  public static final String XCPTXPDUCONNECTIONINFO="XcpTxPduConnectionInfo";
  /**
   * This has the same string value as XCPPDU_SUPPORT_FOR_RESERRC_TO_TYPE, so both constants
   * address the same parameter, and changing only one would make them point at different names.
   */
  public static final String XCPPDUSUPPORTFORRESERRCTOTYPE = "XcpPduSupportForResErrCtoType";
  public static final String XCPMAPTXPDU2CONNECTION="XcpMapTxPdu2Connection";
  public static final String XCPTXPDUREF = "XcpTxPduRef";
  public static final String XCPMAPRXPDU2CONNECTION="XcpMapRxPdu2Connection";
  public static final String XCPTXPDUID="XcpTxPduId";
  public static final String XCPRXPDUID="XcpRxPduId";
  public static final String XCPRXPDUCONNECTIONINFO="XcpRxPduConnectionInfo";
  public static final String XCPRXPDUREF="XcpRxPduRef";
  public static final String XCPPDUSUPPORTRXFROMRXINDICATION="XcpPduSupportRxFromRxIndication";
  public static final String XCPPDUSUPPORTTXFROMTXCONFIRMATION="XcpPduSupportTxFromTxConfirmation";
  public static final String XCPSUPPORTDYNAMICCOMCHANNELS="XcpSupportDynamicComChannels";
  /**
   * The default-state names for dynamic communication channels also come as an Rx and Tx pair,
   * here and in XCPDEFAULTSTATEDYNAMICTXPDU.
   */
  public static final String XCPDEFAULTSTATEDYNAMICRXPDU="XcpDefaultStateDynamicRxPDU";
  public static final String XCPEVENTCHANNELNUMBER="XcpEventChannelNumber";
  public static final String XCPEVENTCHANNELTYPE="XcpEventChannelType";
  public static final String XCPDEFAULTSTATEDYNAMICTXPDU="XcpDefaultStateDynamicTxPDU";
  public static final String XCPSUPPORTFORGETDAQID="XcpSupportForGetDaqId";
  /**
   * CAN and CAN FD connections each have their own CanIf configuration reference name and CTO
   * slave PDU reference name, which must not be swapped.
   */
  public static final String XCPCONNECTIONCANIFCFGREF="XcpConnectionCanIfCfgRef";
  public static final String XCPCTOSLAVEPDUREF="XcpCtoSlavePduRef";
  public static final String XCPCONNECTIONCANFDCANIFCFGREF="XcpConnectionCanFdCanIfCfgRef";
  public static final String XCPCANFDCTOSLAVEPDUREF="XcpCanFdCtoSlavePduRef";
  /**
   * Adding a constant here registers nothing, because the factory's flag map lists its four
   * entries explicitly.
   */
  public static final String XCPMAXSECTORS="XcpMaxSectors";
}//XcpConstants
