/*
 * Builds the transport description for one XCP connection type from configuration contexts stored
 * by setInput, which must run first because getXCPTransportData dereferences the stored xcpCtx and
 * event. A request first reads the type's enable switch under XcpGeneral, then runs a
 * type-specific verifier, and only when that verifier returns no status does it pass the contexts
 * to the matching transformer. Disabled types and failed checks yield null, and failures are
 * reported as messages on the shared push event.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.HashMap;

public class XCPTransportDataFactory {
  /**
   * These contexts and the event are shared by every later call until setInput replaces them.
   */
  private DCtxt xcpCtx;
  private DCtxt canCtx;
  private DCtxt canIfCtx;
  private DCtxt xcpConnConfig;
  private A2LGeneratorPushEvent event;
  /**
   * Built once when the class loads, this maps each of the four supported connection type names to
   * the name of its enable parameter.
   */
  private static HashMap<String, String> featureFlag = loadFlagData();

  /**
   * Creates the transport data for the given connection type.
   * 
   * @param connectionType - the XCP connection type.
   * @return the transport data, or null if the connection type is disabled or its data is invalid.
   */
  public XCPTransportData getXCPTransportData(String connectionType) {
    // A type with no entry in featureFlag passes the literal "false" to getBool in place of a
    // parameter name. For example, "XcpConnectionOverCDD" has no entry, so it reaches the
    // not-supported message only if that read yields false.
    DCtxt xcpGeneral = xcpCtx.get(XcpConstants.XCPGENERAL);
    boolean enabled = xcpGeneral.var
        .getBool(featureFlag.get(connectionType) == null ? "false" : featureFlag.get(connectionType));
    if (!enabled) {
      if (connectionType.equals("XcpConnectionOverCDD"))
        event.addMessage(A2lGenerationOperationStatus.A2L_XCP_OVER_CDD_NOT_SUPPORTED());
      return null;
    }
    // Verification runs before any transformer is built, so a non-null status stops creation and
    // is reported instead.
    A2lGenerationOperationStatus status = verifyData(connectionType);
    if (status != null) {
      event.addMessage(status);
      return null;
    }
    XCPTransportData data = null;
    // The type constants are distinct, so at most one of these branches assigns data. An enabled
    // type with no branch returns null without a message.
    if (XcpConstants.XCP_OVER_ETHERNET.equals(connectionType))
      data = new XCPEthernetTransformer(xcpCtx, xcpConnConfig, event).getTransportData();
    // CAN and CAN FD share one transformer, which also receives connectionType.
    if (XcpConstants.XCP_OVER_CAN.equals(connectionType) || XcpConstants.XCP_OVER_CANFD.equals(connectionType))
      data = new XCPCanTransformer(xcpCtx, canIfCtx, xcpConnConfig, connectionType, event).getTransportData();
    if (XcpConstants.XCP_OVER_FLEX.equals(connectionType))
      data = new XCPFlexRayTransformer(xcpCtx, xcpConnConfig, event).getTransportData();
    return data;
  }

  private A2lGenerationOperationStatus verifyData(String connectionType) {
    // A null result means either that no verifier matched or that the verifier found nothing to
    // report, and getXCPTransportData treats both cases as passing.
    A2lGenerationOperationStatus verify = null;
    if (XcpConstants.XCP_OVER_ETHERNET.equals(connectionType))
      verify = new EthernetDataVerifier(xcpCtx, xcpConnConfig).verify();
    // Of the verifiers, only the CAN one also receives canCtx.
    if (XcpConstants.XCP_OVER_CAN.equals(connectionType) || XcpConstants.XCP_OVER_CANFD.equals(connectionType))
      verify = new CanDataVerifier(xcpCtx, canIfCtx, canCtx, xcpConnConfig).verify();
    if (XcpConstants.XCP_OVER_FLEX.equals(connectionType))
      verify = new FlexrayDataVerifier(xcpCtx, xcpConnConfig).verify();
    return verify;

  }

  private static HashMap<String, String> loadFlagData() {
    HashMap<String, String> temp = new HashMap<String, String>();
    temp.put(XcpConstants.XCP_OVER_ETHERNET, XcpConstants.XCPONETHERNET_ENABLED);
    temp.put(XcpConstants.XCP_OVER_CAN, XcpConstants.XCPONCAN_ENABLED);
    temp.put(XcpConstants.XCP_OVER_CANFD, XcpConstants.XCPONCANFD_ENABLED);
    temp.put(XcpConstants.XCP_OVER_FLEX, XcpConstants.XCPONFLEXRAY_ENABLED);
    return temp;
  }


  /**
   * To set the input context to transformers
   * 
   * @param xcpCtx - Xcp context.
   * @param xcpConnConfig - Xcp connection configuration context.
   * @param canIfCtx - CanIf context.
   * @param canCtx - Can context.
   * @param event
   */
  public void setInput(DCtxt xcpCtx, DCtxt xcpConnConfig, DCtxt canIfCtx, DCtxt canCtx, A2LGeneratorPushEvent event) {
    this.xcpCtx = xcpCtx;
    this.canIfCtx = canIfCtx;
    this.canCtx = canCtx;
    this.xcpConnConfig = xcpConnConfig;
    this.event = event;
  }
}
