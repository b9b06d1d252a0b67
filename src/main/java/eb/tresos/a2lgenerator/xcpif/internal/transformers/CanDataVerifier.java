/*
 * Checks that an XCP-on-CAN connection, and the CanIf and Can settings it depends on, hold the
 * values A2L generation needs. It returns the first problem found as an error or warning status,
 * or null when every check passes. verifyRequiredData goes from the connection's interface type to
 * its broadcast PDU reference and Rx mapping, then through the Rx connection-info entries, the
 * CanIf Rx and Tx PDU configs, the CanIf controller configs and the Can controllers' default baud
 * rates, and ends with the Rx and Tx connection-info mappings. verifyOptionalData checks nothing.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

import java.util.List;

public class CanDataVerifier extends AbstractDataVerifier {

	private DCtxt canIfCtx;
    /**
     * Set in verifyRequiredData from the broadcast PDU reference and read again by the command-CTO
     * loop and the final Rx connection-info checks.
     */
    private DCtxt xcpMapRxPdu2ConnectionRef;
    private DCtxt canCtx;

	/**
	 * canIfCtx and canCtx are the CanIf and Can module contexts checked later. xcpCtx must not be
	 * null, because the base constructor reads XcpGeneral from it.
	 */
	public CanDataVerifier(DCtxt xcpCtx, DCtxt canIfCtx, DCtxt canCtx, DCtxt xcpConnConfig) {
		super(xcpCtx,xcpConnConfig);
		this.canIfCtx = canIfCtx;
        this.canCtx = canCtx;
	}

	@Override
	public A2lGenerationOperationStatus verifyRequiredData() {
		/* Verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpConnection
         *                 /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpConnection/XcpConnectionInterfaceType/NONE
         */
        DCtxt xcpConnectionBroadCastPduRef = null;
        // The name of the interface type container picks the transport. CAN reads
        // XcpBroadcastPduRef only when it exists and is a valid reference, and CAN FD reads
        // XcpCanFdBroadcastPduRef without that test. Any other name leaves the broadcast reference
        // null.
        DCtxt xcpConnectionInterfaceTypeCtr  = xcpConnConfig.ctr.get("XcpConnectionInterfaceType"); /* XcpConnection - 1:1 */

        boolean xcpConnectionOverCAN                = xcpConnectionInterfaceTypeCtr.ctr.getName().equals("XcpConnectionOverCAN");

        if(xcpConnectionOverCAN == true) {
            if(xcpConnectionInterfaceTypeCtr.ref.isExisting("XcpBroadcastPduRef") &&
               xcpConnectionInterfaceTypeCtr.ref.isValidRef("XcpBroadcastPduRef") == true) {
                xcpConnectionBroadCastPduRef =  xcpConnectionInterfaceTypeCtr.ref.getRef("XcpBroadcastPduRef");
            }
        }

        boolean xcpConnectionOverCANFD              = xcpConnectionInterfaceTypeCtr.ctr.getName().equals("XcpConnectionOverCANFD");

        if(xcpConnectionOverCANFD)
        {
            xcpConnectionBroadCastPduRef = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpCanFdBroadcastPduRef");
        }

        // For either CAN variant, a missing XcpA2LGenerationSupport container ends verification
        // with a warning before the broadcast reference is checked.
        if(xcpConnectionOverCANFD || xcpConnectionOverCAN)
        {
            DCtxt xcpA2LGenerationSupport = xcpConnConfig.ctr.get("XcpA2LGenerationSupport");
            if(nullCheck(xcpA2LGenerationSupport))
            {
                return getWarningStatus("XcpA2LGenerationSupport");
            }
        }
        /*
         * Verify the broadcast PDU reference of the XcpConnection
         * */
        if (nullCheck(xcpConnectionBroadCastPduRef)) {
            // A null reference is an error, and this includes every interface type that is neither
            // CAN nor CAN FD.
            return getErrorStatus("XcpBroadcastPduRef");
        }
        // The Rx mapping is assigned only from an existing, valid reference; otherwise the null
        // check below reports it.
        if(xcpConnectionBroadCastPduRef.ref.isExisting("XcpMapRxPdu2Connection") == true &&
            xcpConnectionBroadCastPduRef.ref.isValidRef("XcpMapRxPdu2Connection")) {
            xcpMapRxPdu2ConnectionRef = xcpConnectionBroadCastPduRef.ref.getRef("XcpMapRxPdu2Connection");
        }
        if(nullCheck(xcpMapRxPdu2ConnectionRef)) {
            return getErrorStatus("XcpMapRxPdu2Connection");
        }
        // XcpRxPduId is read from the mapped Rx PDU, and a null value is only a warning.
        DCtxt canIdBroadcast = xcpMapRxPdu2ConnectionRef.var.get("XcpRxPduId");
        if(nullCheck(canIdBroadcast.var.getValue())) {
            return getWarningStatus("XcpRxPduId");
        }

        /* verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpConnection/XcpConnectionInterfaceType/XcpOnCanEcuc/XcpBroadcastPduRef/XcpMapRxPdu2Connection\*/
        DCtxt rxPduReference = xcpConnectionBroadCastPduRef.get();
        if(nullCheck(rxPduReference)) {
            return getErrorStatus("xcpConnectionBroadCastPduRef");
        }

        /* verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpRxPduConnectionInfo/\*/
        DCtxt xcpRxPduConnectionInfoList     = xcpConnConfig.get("XcpRxPduConnectionInfo");

        // Only entries with XcpPduSupportForCmdCtoType set are checked. Each such entry re-tests
        // the same rxPduReference and Rx mapping, so the result does not depend on which entry
        // triggers it.
        List<DCtxt> xcpRxPduConnectionInfoChildren = xcpRxPduConnectionInfoList.getChildren();
        if ((xcpRxPduConnectionInfoChildren != null) && (!xcpRxPduConnectionInfoChildren.isEmpty())) {
            for(DCtxt dCtxt : xcpRxPduConnectionInfoChildren) {
                boolean xcpPduSupportForCmdCtoType = dCtxt.var.getBool("XcpPduSupportForCmdCtoType");
                if(xcpPduSupportForCmdCtoType == true){
                    if(nullCheck(rxPduReference.ref.getRef("XcpMapRxPdu2Connection"))) {
                        return getWarningStatus("XcpMapRxPdu2Connection");
                    }

                    if(nullCheck(xcpMapRxPdu2ConnectionRef.var.get("XcpRxPduRef").var.getValue())) {
                        return getWarningStatus("XcpRxPduRef");
                    }
                }
            }
        }



        /*
         * /AUTOSAR/EcucDefs/CanIf/CanIfInitCfg/
         *  /AUTOSAR/EcucDefs/CanIf/CanIfInitCfg/CanIfRxPduCfg/\*
         *  /AUTOSAR/EcucDefs/CanIf/CanIfInitCfg/CanIfTxPduCfg/\*
         *  /AUTOSAR/EcucDefs/CanIf/CanIfCtrlDrvCfg/\*
         *  /AUTOSAR/EcucDefs/Can/CanConfigSet/CanController/\*
         * */

        if ((xcpRxPduConnectionInfoChildren!= null) && (!xcpRxPduConnectionInfoChildren.isEmpty())) {
            // Proceed
        }
        else {
            // An empty or missing list of Rx connection-info entries is an error. This is reported
            // only here, after the command-CTO loop above, which had nothing to iterate in that
            // case.
            return getErrorStatus("XcpRxPduConnectionInfo");
        }

        /* verify /AUTOSAR/EcucDefs/CanIf/CanIfInitCfg\*
         * /CanIfRxPduCfg\*
         * /CanIfTxPduCfg\*
         * */
        if(nullCheck(canIfCtx)) {
            return getErrorStatus("canIfCtx");
        }
        // Every CanIfInitCfg entry must have both CanIfRxPduCfg and CanIfTxPduCfg. Inside them, a
        // missing PDU reference or Tx CAN ID is an error, while a missing HRH reference or Rx CAN
        // ID value is only a warning.
        DCtxt dCtxt = canIfCtx.get("CanIfInitCfg");
        for(DCtxt canIfInitCfgListVal : dCtxt.getChildren()){
            DCtxt canIfRxPduCfg = canIfInitCfgListVal.get("CanIfRxPduCfg");
            if(nullCheck(canIfRxPduCfg)) {
                return getErrorStatus("CanIfRxPduCfg");
            }
            for(DCtxt canIfRxPduCfgLstVal : canIfRxPduCfg.getChildren()){
                if(nullCheck(canIfRxPduCfgLstVal.get("CanIfRxPduRef"))) {
                    return getErrorStatus("CanIfRxPduRef");
                }
                if(nullCheck(canIfRxPduCfgLstVal.ref.getValue("CanIfRxPduRef"))) {
                    return getErrorStatus("CanIfRxPduRef");
                }
                if(nullCheck(canIfRxPduCfgLstVal.ref.getValue("CanIfRxPduHrhIdRef"))) {
                    return getWarningStatus("canIfRxPduHrhIdRef");
                }
                // The ID range is checked only when its container exists. Both bounds must be
                // non-null and non-empty, and the lower bound is checked first. For example, an
                // empty lower bound returns the lower-bound warning without looking at the upper
                // one.
                if(canIfRxPduCfgLstVal.ctr.isExisting("CanIfRxPduCanIdRange")) {
                    DCtxt canIfRxPduCanIdRange = canIfRxPduCfgLstVal.ctr.get("CanIfRxPduCanIdRange");
                    if(nullCheck(canIfRxPduCanIdRange.var.getValue("CanIfRxPduCanIdRangeLowerCanId")) ||
                       canIfRxPduCanIdRange.var.getValue("CanIfRxPduCanIdRangeLowerCanId").isEmpty()) {
                        return getWarningStatus("CanIfRxPduCanIdRangeLowerCanId");
                    }
                    if(nullCheck(canIfRxPduCanIdRange.var.getValue("CanIfRxPduCanIdRangeUpperCanId")) ||
                       canIfRxPduCanIdRange.var.getValue("CanIfRxPduCanIdRangeUpperCanId").isEmpty()) {
                        return getWarningStatus("CanIfRxPduCanIdRangeUpperCanId");
                    }
                }
                // An Rx CAN ID that is present but null or empty gives a warning, while an absent
                // one passes.
                if(canIfRxPduCfgLstVal.var.isExisting("CanIfRxPduCanId") &&
                   (nullCheck(canIfRxPduCfgLstVal.var.getValue("CanIfRxPduCanId")) || canIfRxPduCfgLstVal.var.getValue("CanIfRxPduCanId").isEmpty())) {
                        return getWarningStatus("CanIfRxPduCanId");
                }
            }

            DCtxt canIfTxPduCfg = canIfInitCfgListVal.get("CanIfTxPduCfg");
            if(nullCheck(canIfTxPduCfg)) {
                return getErrorStatus("CanIfTxPduCfg");
            }
            for(DCtxt canIfTxPduCfgLstVal : canIfTxPduCfg.getChildren()){
                if(nullCheck(canIfTxPduCfgLstVal.get("CanIfTxPduRef"))) {
                    return getErrorStatus("CanIfTxPduRef");
                }
                if(nullCheck(canIfTxPduCfgLstVal.ref.getValue("CanIfTxPduRef"))) {
                    return getErrorStatus("CanIfTxPduRef");
                }
                if(nullCheck(canIfTxPduCfgLstVal.var.getValue("CanIfTxPduCanId"))) {
                    return getErrorStatus("CanIfTxPduCanId");
                }
            }
        }

        /* verify /AUTOSAR/EcucDefs/CanIf
         * /CanIfCtrlDrvCfg\*
         * /CanIfCtrlCfg\*
         * */
        DCtxt canIfCtrlDrvCfg = canIfCtx.get("CanIfCtrlDrvCfg");
        if(nullCheck(canIfCtrlDrvCfg)) {
            return getWarningStatus("canIfCtrlDrvCfg");
        }
        // Each driver config's CanIfCtrlCfg list must give every controller a CanIfCtrlCanCtrlRef
        // value. The loop variable is reassigned to hold that CanIfCtrlCfg child.
        for(DCtxt canIfCtrlCfg : canIfCtrlDrvCfg.getChildren()){
            canIfCtrlCfg = canIfCtrlCfg.get("CanIfCtrlCfg");
            for(DCtxt canIfCtrlCfgVal : canIfCtrlCfg.getChildren()){
                if(nullCheck(canIfCtrlCfgVal.ref.getValue("CanIfCtrlCanCtrlRef"))) {
                    return getWarningStatus("CanIfCtrlCanCtrlRef");
                }
            }
        }

        /* verify /AUTOSAR/EcucDefs/Can/CanConfigSet\*
         *  -> [CanConfigSet as list]   /AUTOSAR/EcucDefs/Can/CanConfigSet\*\CanController\*
         *  -> [single CanConfigSet]    /AUTOSAR/EcucDefs/Can/CanConfigSet\CanController\*
         * */
        DCtxt canConfigSet = canCtx.get("CanConfigSet");

        // A missing CanConfigSet gives a warning. Otherwise controllers may sit under each entry
        // of a CanConfigSet list or directly under a single set, and both layouts are tried.
        if(nullCheck(canConfigSet)) {
            return getWarningStatus("canConfigSet");
        }
        DCtxt canConfigSetController = null;
        DCtxt canControllerDirect;

        /* verify /AUTOSAR/EcucDefs/Can/CanConfigSet\*\CanController\*, 1st Scnario*/
        if(canConfigSet.ctr.isLst()) {
            // This runs only for list-shaped sets: every controller found must have a non-null,
            // non-empty default baud rate value.
            for(DCtxt canConfigSetVal : canConfigSet.getChildren()) {
                DCtxt canController = canConfigSetVal.get("CanController");
                // canConfigSetController keeps the controllers of the last set in the list that
                // has them, and the fallback check below relies on it.
                if(canController != null) {
                    canConfigSetController = canController;
                    for(DCtxt canControllerVal : canController.getChildren()){
                            String canCtrlDefaultBaudratevalue = canControllerVal.ref.getValue("CanControllerDefaultBaudrate");
                            if(nullCheck(canCtrlDefaultBaudratevalue)==true || canCtrlDefaultBaudratevalue.isEmpty()== true ) {
                                return getWarningStatus("CanControllerDefaultBaudrate");
                         }
                    }
                }
            }
        }

        /* verify /AUTOSAR/EcucDefs/Can/CanConfigSet\CanController\*, 2nd Scnario */
        canControllerDirect= canConfigSet.get("CanController");

        // The warning is raised only when neither layout yields controllers. For example, a list
        // with at least one entry holding CanController passes here even without a direct child.
        if(canControllerDirect == null)
        {
            if(nullCheck(canConfigSetController))
            {
                return getWarningStatus("canController");
            }
        }

        // Controllers placed directly under the set get the same baud-rate check as those under
        // list entries.
        if(canControllerDirect != null) {
            for(DCtxt canControllerVal : canControllerDirect.getChildren()){
                String canCtrlDefaultBaudratevalue = canControllerVal.ref.getValue("CanControllerDefaultBaudrate");
                if(nullCheck(canCtrlDefaultBaudratevalue) ==true || canCtrlDefaultBaudratevalue.isEmpty() == true) {
                    return getWarningStatus("CanControllerDefaultBaudrate");
                }
        }
        }

        /* verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpRxPduConnectionInfo\*\
         *  XcpMapRxPdu2Connection  => XcpMapRxPdu2Connection
         * */
        DCtxt xcpRxPduConnectionInfo    =  null;
        DCtxt xcpMapRxPdu2ConnRef = null;

        xcpRxPduConnectionInfo     = xcpConnConfig.get("XcpRxPduConnectionInfo");

        // The same connection-wide mapping checked earlier is re-checked for every entry, and each
        // entry's own mapping must exist and hold a Rx PDU reference.
        for(DCtxt xcpRxPduConnectionInfoListVal : xcpRxPduConnectionInfo.getChildren()){
                if(nullCheck(xcpMapRxPdu2ConnectionRef)) {
                    return getErrorStatus("XcpMapRxPdu2Connection");
                }

                /* verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpRxPduConnectionInfo\*\XcpMapRxPdu2Connection\* */
                xcpMapRxPdu2ConnRef =  xcpRxPduConnectionInfoListVal.ref.getRef("XcpMapRxPdu2Connection");
                // Each Rx entry needs its own mapping reference, and that mapping needs an
                // XcpRxPduRef child; a missing one is an error in both cases.
                if(nullCheck(xcpMapRxPdu2ConnRef)) {
                        return getErrorStatus("XcpMapRxPdu2Connection");
                }
                if(nullCheck( xcpMapRxPdu2ConnRef  .get("XcpRxPduRef"))) {
                    return getErrorStatus("XcpRxPduRef");
                }
        }

        DCtxt xcpTxPduConnectionInfo    =  null;
        DCtxt xcpMapTxPdu2ConnRef = null;

        xcpTxPduConnectionInfo     = xcpConnConfig.get("XcpTxPduConnectionInfo");

        // Tx entries follow the Rx check, except that a missing XcpTxPduRef is only a warning.
        // Entries are checked in list order, and the first problem found is returned.
        for(DCtxt xcpTxPduConnectionInfoListVal : xcpTxPduConnectionInfo.getChildren()){
                /* verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpTxPduConnectionInfo\*\XcpMapTxPdu2Connection\* */
                xcpMapTxPdu2ConnRef =  xcpTxPduConnectionInfoListVal.ref.getRef("XcpMapTxPdu2Connection");
                if(nullCheck(xcpMapTxPdu2ConnRef)) {
                    return getErrorStatus("XcpMapTxPdu2Connection");
                }
                if(nullCheck(xcpMapTxPdu2ConnRef. get("XcpTxPduRef"))) {
                    return getWarningStatus("XcpTxPduRef");
                }
        }
        // Reaching this point means every required CAN check passed.
        return null;
	}

	@Override
	public A2lGenerationOperationStatus verifyOptionalData() {
		return null;
	}
}
