/*
 * Checks that a FlexRay XCP connection has its required data and returns the first
 * missing-parameter error status, or null. It requires a node address, FlexRay TP command support
 * switched on in the general XCP settings, and at least one buffer configuration. For each buffer
 * it requires a maximum length and a buffer id. When an LPDU reference is set, that reference must
 * resolve, and the Tx and Rx connection info references must not both be unresolved.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

import java.util.List;

public class FlexrayDataVerifier extends AbstractDataVerifier {

    /**
     * Class Constructor
     * 
     * @param xcpCtx
     *            the module XCP configuration
     * @param xcpConnConfig
     *            the XCP Connection Configuration
     */
    public FlexrayDataVerifier(final DCtxt xcpCtx, final DCtxt xcpConnConfig) {
        super(xcpCtx, xcpConnConfig);
    }

    /**
     * @see eb.tresos.a2lgenerator.xcpif.internal.transformers.AbstractDataVerifier#verifyOptionalData()
     */
    @Override
    public A2lGenerationOperationStatus verifyOptionalData() {
        // No optional FlexRay data is checked, so this always reports no problem.
        return null;
    }

    /**
     * @see eb.tresos.a2lgenerator.xcpif.internal.transformers.AbstractDataVerifier#verifyRequiredData()
     */
    @Override
    public A2lGenerationOperationStatus verifyRequiredData() {
        
        final DCtxt conInfo = xcpConnConfig.ctr.get("XcpConnectionInterfaceType"); 
        // check for Node Address
        if (nullCheck(conInfo.var.getValue("XcpFlxNodeAddress"))) {
            return getErrorStatus("XcpFlxNodeAddress");
        }
        // check for FLX tp commands
        if (!xcpGeneral.var.getBool("XcpSupportForFlxTPCommands")) {
            return getErrorStatus("XcpSupportForFlxTPCommands");
        }
        List<DCtxt> flxBuffCfg = conInfo.getChildren("XcpFlexrayBufferCfg");
        if (flxBuffCfg == null || flxBuffCfg.isEmpty()) {
            return getErrorStatus("XcpFlexrayBufferCfg");
        }
        // Checking for maxlen and bufferid for each buffcfg
        for (final DCtxt flxBuf : flxBuffCfg) {

            final DCtxt flx = flxBuf.ctr.get("FLX_BUFCfg"); 
            
            // check for Max Len
            if (nullCheck(flx.var.getValue("XcpFlxBufMaxLen"))) {
                return getErrorStatus("XcpFlxBufMaxLen");
            }
            // check for buffer id
            if (nullCheck(flx.var.getValue("XcpFlxBufId"))) {
                return getErrorStatus("XcpFlxBufId");
            }
            
            // check for LPDU
            if (null != flx.ref.getValue("XcpFrIfLPDURef")) {
                if (nullCheck(flx.ref.getRef("XcpFrIfLPDURef"))) {
                    return getErrorStatus("XcpFrIfLPDURef");
                }
                // Each flag becomes true only when its reference exists but does not resolve. If
                // Tx is absent and Rx is unresolved, the flags are false and true, so no error is
                // raised; the error needs both to be unresolved.
                boolean txStatus = false;
                boolean rxStatus = false;
                if (flx.ref.isExisting("XcpFlxTxConnectionInfoRef")) {
                    txStatus = nullCheck(flx.ref.getRef("XcpFlxTxConnectionInfoRef"));
                }
                if (flx.ref.isExisting("XcpFlxRxConnectionInfoRef")) {
                    rxStatus = nullCheck(flx.ref.getRef("XcpFlxRxConnectionInfoRef"));
                }
                if (txStatus && rxStatus) {
                    return getErrorStatus("XcpFlxTxConnectionInfoRef or XcpFlxRxConnectionInfoRef");

                }
            }
            
        }
    
        return null;
    }

}
