/*
 * Builds the Ethernet transport description for one XCP connection. getTransportData resolves the
 * connection's SoAd configuration reference and then, for each TX PDU connection info entry, finds
 * the SoAd PDU routes that send the same PDU. Each destination of a matching route yields one
 * SoAdSocketConnectionGroup carrying TCP or UDP data with the group's protocol, local port and
 * static IP address. All groups go into a single connection config inside the returned
 * XcpOnEthernet. xcpConnConfig and xcpGeneral are inherited from AbstractXCPTransformer;
 * soAdSocketConnectionGroupList is set per call and only gates whether routes are scanned.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.xcpif.internal.model.SoAdSocketConnectionGroup;
import eb.tresos.a2l.xcpif.internal.model.SoAdSocketProtocol;
import eb.tresos.a2l.xcpif.internal.model.TCPIPData;
import eb.tresos.a2l.xcpif.internal.model.UDPIPData;
import eb.tresos.a2l.xcpif.internal.model.XcpCanTxPduConnectionInfo;
import eb.tresos.a2l.xcpif.internal.model.XcpEthernetConnectionConfig;
import eb.tresos.a2l.xcpif.internal.model.XcpOnEthernet;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.List;

/**
 * Main class to handle Ethernet Instance Objects.
 * 
 */
public class XCPEthernetTransformer extends AbstractXCPTransformer {
    /**
     * Overwritten on each handleSocketConnection call from the given SoAd config; its size decides
     * whether any routes are scanned.
     */
    private DCtxt soAdSocketConnectionGroupList;

    /**
     * Custom Constructor.
     * 
     * @param xcpCtx
     *            XCP context.
     * @param xcpConnConfig
     *            XCP connection Configuration.
     * @param event
     *            A2L event.
     */
    public XCPEthernetTransformer(DCtxt xcpCtx, DCtxt xcpConnConfig,
            A2LGeneratorPushEvent event) {
        super(xcpCtx, xcpConnConfig, event);
    }

    /**
     * Constructs Transport Data Object for the Ethernet.
     * 
     * @return transportData
     *         Ethernet Transport Data.
     */
    @Override
    public XCPTransportData getTransportData() {
        /* Creation of Ethernet Object */
        XcpOnEthernet ethernetData = new XcpOnEthernet();

        /* Creation of Ethernet Connection configuration Object */
        XcpEthernetConnectionConfig xcpConnectionconfigVal = new XcpEthernetConnectionConfig();

        // The interface type container's XcpConnectionSoAdConfigRef resolves to the SoAd
        // configuration node holding the socket connection groups and PDU routes.
        DCtxt xcpConnectionInterfaceTypeCtr = xcpConnConfig.ctr.get("XcpConnectionInterfaceType");
        DCtxt soAdConfig = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpConnectionSoAdConfigRef");
        handleSocketConnection(soAdConfig, xcpConnectionconfigVal);

        // Exactly one connection config is added per call, even when no group matched and it holds
        // no groups.
        ethernetData.addXcpEthernetConnectionCfgList(xcpConnectionconfigVal);

        return ethernetData;
    }

    void handleSocketConnection(DCtxt soAdConfig, XcpEthernetConnectionConfig xcpConnectionconfigVal) {

        soAdSocketConnectionGroupList = soAdConfig.get("SoAdSocketConnectionGroup");

        // At least one socket connection group must be configured; with none, the connection
        // config stays empty.
        if (soAdSocketConnectionGroupList.getSize() >= 1) {
            handleMultipleSocketConnection(soAdConfig, xcpConnectionconfigVal);
        }
    }

    /**
     * Nested scan: for each TX PDU connection info, its PDU reference value is compared with every
     * route's SoAdTxPduRef value, and every destination of a matching route adds one group, e.g. a
     * matching route with two destinations gives two groups.
     */
    private void handleMultipleSocketConnection(DCtxt soAdConfig, XcpEthernetConnectionConfig xcpConnectionconfigVal) {
        /* Obtain the XcpTxPduConnectionInfoList Object */
        DCtxt xcpTxPduConnectionInfoList = this.xcpConnConfig.get("XcpTxPduConnectionInfo");
        List<DCtxt> xcpTxPduConnectionInfoListChldrn = xcpTxPduConnectionInfoList.getChildren();
        for (DCtxt xcpTxPduConnectionInfoListVal : xcpTxPduConnectionInfoListChldrn) {
            XcpCanTxPduConnectionInfo xcpTxPduConnectionInfoObj = new XcpCanTxPduConnectionInfo();
            // Get XcpPduSupportForResErrCtoType value and set to XcpCanTxPduConnectionInfo
            xcpTxPduConnectionInfoObj.setXcpPduSupportForResErrCtoType(xcpTxPduConnectionInfoListVal.var
                    .getBool("XcpPduSupportForResErrCtoType"));

            // Get XcpPduSupportForEvServCtoType value and set to XcpCanTxPduConnectionInfo
            xcpTxPduConnectionInfoObj.setXcpPduSupportForEvServCtoType(xcpTxPduConnectionInfoListVal.var
                    .getBool("XcpPduSupportForEvServCtoType"));
            // The DAQ DTO flag is copied only when XcpDaqSupported is true in the general
            // settings; otherwise it keeps its default.
            if (this.xcpGeneral.get("XcpDaqSupported").var.getBool()) {
                // Get XcpPduSupportForDaqDtoType and set to XcpCanTxPduConnectionInfo
                xcpTxPduConnectionInfoObj.setXcpPduSupportForDaqDtoType(xcpTxPduConnectionInfoListVal.var
                        .getBool("XcpPduSupportForDaqDtoType"));

            }
            // Get XcpPduSupportTxFromTxConfirmation and set to XcpCanTxPduConnectionInfo object
            xcpTxPduConnectionInfoObj.setXcpPduSupportTxFromTxConfirmation(
                    xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportTxFromTxConfirmation"));
            // Get XcpMapTxPdu2Connection reference of XcpTxPduConnectionInfo
            DCtxt xcpMapTxPdu2ConnectionRef = xcpTxPduConnectionInfoListVal.ref
                    .getRef("XcpMapTxPdu2Connection");
            // The mapped connection's XcpTxPduRef value is the key compared with each route's TX
            // PDU reference below.
            DCtxt xcpTxPduReference = xcpMapTxPdu2ConnectionRef.ref.get("XcpTxPduRef");
            String xcpTxPduRefvalue = xcpTxPduReference.var.getValue();

            // Get SoAdPduRoute
            DCtxt soAdPduRoute = soAdConfig.get("SoAdPduRoute");
            // Routes are scanned only when the SoAdPduRoute node is valid.
            if (soAdPduRoute.isValid()) {
                for (DCtxt soAdPduRouteChld : soAdPduRoute.getChildren()) {

                    DCtxt soAdTxPduRef = soAdPduRouteChld.get("SoAdTxPduRef");

                    String soAdTxPduRefvalue = soAdTxPduRef.var.getValue();

                    // The null check means a route whose TX PDU reference has no value never
                    // matches.
                    if (soAdTxPduRefvalue != null && soAdTxPduRefvalue.equals(xcpTxPduRefvalue)) {

                        // Destined module references ( SoAd Dest modules)
                        DCtxt soAdPduRouteDestLst = soAdPduRouteChld.get("SoAdPduRouteDest");

                        for (DCtxt soAdPduRouteDest : soAdPduRouteDestLst.getChildren()) {
                            DCtxt soAdTxSocketConnOrSocketConnBundleRef = soAdPduRouteDest.ref
                                    .getRef("SoAdTxSocketConnOrSocketConnBundleRef");
                            DCtxt soAdSocketConnectionGroup = null;
                            int size;
                            String path = soAdTxSocketConnOrSocketConnBundleRef == null ? ""
                                    : soAdTxSocketConnOrSocketConnBundleRef.getPath();
                            // An unset reference gives an empty path and names no socket connection
                            // group, so the destination adds none.
                            if (!path.isEmpty()) {
                                // a path of 10 segments points at the connection group itself,
                                // otherwise the group is two levels above the referenced node
                                String[] arr = path.split("/");
                                size = arr.length;
                                if (size == 10) {
                                    soAdSocketConnectionGroup = soAdTxSocketConnOrSocketConnBundleRef;
                                } else {
                                    soAdSocketConnectionGroup =
                                            soAdTxSocketConnOrSocketConnBundleRef.getParent().getParent();
                                }
                            } else {
                                continue;
                            }
                            // Get SoAdSocketProtocol
                            SoAdSocketProtocol soAdSocketProtocolValue =
                                    SoAdSocketProtocol.valueOf(soAdSocketConnectionGroup.chc
                                            .getSelection("SoAdSocketProtocol"));

                            // Get SoAdSocketLocalPort value
                            DCtxt soAdSocketLocalPort =
                                    soAdSocketConnectionGroup.get("SoAdSocketLocalPort");
                            // The local port is passed on as the raw configured string, and the
                            // protocol above comes from the group's SoAdSocketProtocol choice,
                            // which must name a SoAdSocketProtocol constant exactly for valueOf.
                            String soAdSocketLocalPortValue = soAdSocketLocalPort.var.getValue();

                            // Get SoAdSocketLocalAddressRef
                            DCtxt tcpIpLocalAddr =
                                    soAdSocketConnectionGroup.ref
                                            .getRef("SoAdSocketLocalAddressRef");

                            // TcpIPStatic value
                            DCtxt tcpIpStaticIpAddressConfig = null;
                            String tcpIpStaticIpAddressValue = null;
                            // The static IP is read only if the local address node has a
                            // TcpIpStaticIpAddressConfig container; otherwise null is passed on as
                            // the address.
                            if (tcpIpLocalAddr.ctr.get("TcpIpStaticIpAddressConfig")
                                    .isExisting()) {
                                tcpIpStaticIpAddressConfig =
                                        tcpIpLocalAddr.get("TcpIpStaticIpAddressConfig");
                                DCtxt tcpIpStaticIpAddress =
                                        tcpIpStaticIpAddressConfig.get("TcpIpStaticIpAddress");
                                tcpIpStaticIpAddressValue = tcpIpStaticIpAddress.var.getValue();
                            }

                            // One group object per route destination; for a protocol that is
                            // neither TCP nor UDP it is still added, with no IP data.
                            SoAdSocketConnectionGroup soAdSocketConnectionGroupListObj = new SoAdSocketConnectionGroup();

                            /* If SoAdSocketprotocol Value is "Tcp" */
                            if (soAdSocketProtocolValue.equals(SoAdSocketProtocol.SoAdSocketTcp)) {
                                addTCPData(soAdSocketConnectionGroupListObj, soAdSocketProtocolValue, tcpIpStaticIpAddressValue, soAdSocketLocalPortValue);

                            }

                            /* If SoAdSocketprotocol Value is "Udp" */
                            if (soAdSocketProtocolValue.equals(SoAdSocketProtocol.SoAdSocketUdp)) {
                                addUDPData(soAdSocketConnectionGroupListObj, soAdSocketProtocolValue, tcpIpStaticIpAddressValue, soAdSocketLocalPortValue);
                            }

                            xcpConnectionconfigVal.addSoAdSocketConnectionGroupList(soAdSocketConnectionGroupListObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps protocol, address and port into a TCPIPData attached to the group; the address may be
     * null when no static IP configuration exists.
     */
    private void addTCPData(SoAdSocketConnectionGroup soAdSocketConnectionGroupListObj, SoAdSocketProtocol soAdSocketProtocolValue, String localIpAddressValue, String localPortValue) {
        TCPIPData tCPIPDATA = new TCPIPData();
        tCPIPDATA.setSoAdSocketProtocol(soAdSocketProtocolValue);
        tCPIPDATA.setAddressTCPIP(localIpAddressValue);
        tCPIPDATA.setPortTCPIP(localPortValue);
        soAdSocketConnectionGroupListObj.addtCPIPDataList(tCPIPDATA);
    }

    /**
     * Same as addTCPData, but builds UDPIPData and attaches it to the group's UDP list.
     */
    private void addUDPData(SoAdSocketConnectionGroup soAdSocketConnectionGroupListObj, SoAdSocketProtocol soAdSocketProtocolValue, String localIpAddressValue, String localPortValue) {
        UDPIPData uDPIPData = new UDPIPData();
        uDPIPData.setSoAdSocketProtocol(soAdSocketProtocolValue);
        uDPIPData.setAddressUDPIP(localIpAddressValue);
        uDPIPData.setPortUDPIP(localPortValue);
        soAdSocketConnectionGroupListObj.adduDPIPDataList(uDPIPData);
    }

}
