/*
 * Checks that an Ethernet XCP connection has the socket adaptor data that A2L generation needs. It
 * returns the first missing-parameter error status, or null when nothing is missing.
 * verifyRequiredData resolves the SoAd configuration referenced by the connection's interface type
 * and checks that every socket connection has a remote IP address and port. For each Tx PDU
 * connection info, it then looks for SoAd PDU routes whose Tx PDU reference equals the XCP one. It
 * follows the first route destination with a non-empty socket reference and passes the socket
 * connection group to getLocalPortAndAddress. That helper checks the local port and the static IP
 * address.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

import java.util.List;

public class EthernetDataVerifier extends AbstractDataVerifier {
    /**
     * variable for SoAdConfig context
     */
    private DCtxt soAdConfig;
    /**
     * static configuration variable
     */
    private static final String TCP_IP_STATIC_IP_ADDRESS = "TcpIpStaticIpAddress";
    
    /**
     * Class Constructor
     * 
     * @param xcpCtx
     *            the module XCP configuration
     * @param xcpConnConfig
     *            the XCP Connection Configuration
     */
    public EthernetDataVerifier(final DCtxt xcpCtx, final DCtxt xcpConnConfig) {
        super(xcpCtx, xcpConnConfig);
    }

    /**
     * @see eb.tresos.a2lgenerator.xcpif.internal.transformers.AbstractDataVerifier#verifyOptionalData()
     */
    @Override
    public A2lGenerationOperationStatus verifyOptionalData() {
        // No optional Ethernet data is checked, so this always reports no problem.
        return null;
    }

    /**
     * @see eb.tresos.a2lgenerator.xcpif.internal.transformers.AbstractDataVerifier#verifyRequiredData()
     */
    @Override
    public A2lGenerationOperationStatus verifyRequiredData() {
        // SoAdConfig check
        final DCtxt xcpConnectionInterfaceTypeCtr = xcpConnConfig.ctr.get("XcpConnectionInterfaceType");
        // When the reference is invalid the field is not assigned; on a fresh instance it stays
        // null, so the next check reports the missing reference.
        if (xcpConnectionInterfaceTypeCtr.ref.isValidRef("XcpConnectionSoAdConfigRef")) {
            soAdConfig = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpConnectionSoAdConfigRef");
        }
        if (nullCheck(soAdConfig)) {
            return getErrorStatus("XcpConnectionSoAdConfigRef");
        }
        // check for SoAdSocketConnectionGroup
        final DCtxt soAdSocketConnectionGroup = soAdConfig.get("SoAdSocketConnectionGroup");
        if (nullCheck(soAdSocketConnectionGroup)) {
            return getErrorStatus("SoAdSocketConnectionGroup");
        }
        // Each socket connection group must contain a SoAdSocketConnection list; the first group
        // without one ends the check with that error.
        for (final DCtxt soAdSocketConnectionGroupListVal : soAdSocketConnectionGroup.getChildren()) {
            final DCtxt soAdSocketConnection = soAdSocketConnectionGroupListVal.get("SoAdSocketConnection");
            if (nullCheck(soAdSocketConnection)) {
                return getErrorStatus("SoAdSocketConnection");
            }
            // Every socket connection must carry a remote address with both IP address and port;
            // an empty string counts as missing, the same as null.
            for (final DCtxt soAdSocketConnectionlstMember : soAdSocketConnection.getChildren()) {
                // check for soAdRemoteAddress
                if (nullCheck(soAdSocketConnectionlstMember.get("SoAdSocketRemoteAddress"))) {
                    return getErrorStatus("SoAdSocketRemoteAddress");
                }
                DCtxt remoteAddress = soAdSocketConnectionlstMember.get("SoAdSocketRemoteAddress");
                // check for remoteipaddress
                if (nullCheck(remoteAddress.var.getValue("SoAdSocketRemoteIpAddress"))
                        || remoteAddress.var.getValue("SoAdSocketRemoteIpAddress").equals("")) {
                    return getErrorStatus("SoAdSocketRemoteIpAddress");
                }
                // check for remoteport
                if (nullCheck(remoteAddress.var.getValue("SoAdSocketRemotePort"))
                        || remoteAddress.var.getValue("SoAdSocketRemotePort").equals("")) {
                    return getErrorStatus("SoAdSocketRemotePort");
                }
            }
        }
        final DCtxt xcpTxPduConnectionInfoList = xcpConnConfig.get("XcpTxPduConnectionInfo");
        
        final List<DCtxt> xcpTxPduConnectionInfoListChldrn = xcpTxPduConnectionInfoList.getChildren();
        for (final DCtxt xcpTxPduConnectionInfoListVal : xcpTxPduConnectionInfoListChldrn) {
            final DCtxt xcpMapTxPdu2ConnectionRef = xcpTxPduConnectionInfoListVal.ref
                    .getRef("XcpMapTxPdu2Connection");
            final DCtxt xcpTxPduReference = xcpMapTxPdu2ConnectionRef.ref.get("XcpTxPduRef");
            final String xcpTxPduRefvalue = xcpTxPduReference.var.getValue();
            // soadpduroute
            final DCtxt soAdPduRoute = soAdConfig.get("SoAdPduRoute");
            if (soAdPduRoute.isValid()) {
                for (final DCtxt soAdPduRouteChld : soAdPduRoute.getChildren()) {
                    final DCtxt soAdTxPduRef = soAdPduRouteChld.get("SoAdTxPduRef");
                    final String soAdTxPduRefvalue = soAdTxPduRef.var.getValue();
                    if (soAdTxPduRefvalue != null) {
                        // Routes are matched by comparing the reference value strings, so only
                        // routes that send the same Tx PDU as the XCP connection are followed.
                        if (soAdTxPduRefvalue.equals(xcpTxPduRefvalue)) {
                            final DCtxt soAdPduRouteDestLst = soAdPduRouteChld.get("SoAdPduRouteDest");
                            for (final DCtxt soAdPduRouteDest : soAdPduRouteDestLst.getChildren()) {
                                final DCtxt soAdTxSocketConnOrSocketConnBundleRef = soAdPduRouteDest.ref
                                        .getRef("SoAdTxSocketConnOrSocketConnBundleRef");
                                // A null reference gives an empty path, so that destination is
                                // skipped and the next one is tried.
                                final String path = soAdTxSocketConnOrSocketConnBundleRef == null ? ""
                                        : soAdTxSocketConnOrSocketConnBundleRef.getPath();
                                
                                if (!path.isEmpty()) {
                                    // The depth is the number of pieces after splitting on '/'; a
                                    // leading '/' adds an empty first piece, so "/a/b" gives
                                    // three.
                                    final String[] arr = path.split("/");
                                    final int size = arr.length;
                                    // a path of this depth references the socket connection group itself
                                    if (size == 10) {
                                        // The method returns at the first destination with a path,
                                        // so later Tx PDU infos and routes are not checked.
                                        return getLocalPortAndAddress(soAdTxSocketConnOrSocketConnBundleRef);
                                    }
                                    
                                    // For any other depth, the reference is taken to lie two
                                    // levels below the group, for example a socket connection
                                    // inside the group's list, so climbing two parents reaches the
                                    // group.
                                    final DCtxt soAdSocketConnectionGrp = soAdTxSocketConnOrSocketConnBundleRef.getParent()
                                            .getParent();
                                    
                                    return getLocalPortAndAddress(soAdSocketConnectionGrp);
                                
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when every check passed, or when no route destination matched any XCP Tx PDU.
        return null;
    }
    
    /**
     * Checks the SoAdSocketLocalPort and the tcp IP address
     * 
     * @param soAdSocketConnectionGrp
     *            contains context of SoAdSocketConnectionGrp container
     * @return A2lGenerationOperationStatus the operation status
     */
    private A2lGenerationOperationStatus getLocalPortAndAddress(final DCtxt soAdSocketConnectionGrp) {
        // The local port is checked first; if it is null or empty, the address is never examined
        // and the port error is returned.
        final DCtxt soAdSocketLocalPort = soAdSocketConnectionGrp.get("SoAdSocketLocalPort");
        final String soAdSocketLocalPortValue = soAdSocketLocalPort.var.getValue();
        if (soAdSocketLocalPortValue != null && !soAdSocketLocalPortValue.isEmpty()) {
            // The local address reference leads to the TcpIp address container, whose static IP
            // configuration must hold a non-empty address.
            final DCtxt tcpIpLocalAddr = soAdSocketConnectionGrp.ref.getRef("SoAdSocketLocalAddressRef");
            final DCtxt tcpIpStaticIpAddressConfig = tcpIpLocalAddr.get("TcpIpStaticIpAddressConfig");
            if (tcpIpStaticIpAddressConfig == null) {
                return getErrorStatusRequired(TCP_IP_STATIC_IP_ADDRESS);
            
            }
            final DCtxt tcpIpStaticIpAddress = tcpIpStaticIpAddressConfig.get(TCP_IP_STATIC_IP_ADDRESS);
            final String tcpIpStaticIpAddressValue = tcpIpStaticIpAddress.var.getValue();
            // Null here means both the local port and the static IP address are present.
            if (tcpIpStaticIpAddressValue != null && !tcpIpStaticIpAddressValue.isEmpty()) {
                return null;
            } else {
                return getErrorStatusRequired(TCP_IP_STATIC_IP_ADDRESS);
            }
        }
        return getErrorStatusRequired("SoAdSocketLocalPort");
    }
}
