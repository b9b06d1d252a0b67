/*
 * Builds the XCP protocol layer model from the Xcp configuration: a fixed protocol version,
 * timeouts T1 to T7, MAX_CTO and MAX_DTO, byte order from the base CPU configuration, byte address
 * granularity, the optional command list and the block communication modes. configureProtocolLayer
 * is the single entry point. It calls configureOptionalCommands before configureCommunicationMode,
 * and both read feature flags from the XcpGeneral container cached by the constructor. A missing
 * or empty timeout becomes "0" and raises one warning through the push event.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.xcpif.internal.model.AddressGranularity;
import eb.tresos.a2l.xcpif.internal.model.ByteOrder;
import eb.tresos.a2l.xcpif.internal.model.CommunicationMode;
import eb.tresos.a2l.xcpif.internal.model.DaqConfigType;
import eb.tresos.a2l.xcpif.internal.model.OptionalCmd;
import eb.tresos.a2l.xcpif.internal.model.ProtocolLayer;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

/**
 * Configures the XCP protocol layer from the Xcp container
 *
 */
public class XCPProtocolLayerTransformer {

    /**
     * This is the XcpGeneral container of xcpCtx, looked up once in the constructor and read by
     * every configure step.
     */
    private DCtxt xcpGeneral;
    /**
     * Source of BaseCpuConfig for the byte order. When it is null, no byte order is set.
     */
    private DCtxt baseCtx;
    private DCtxt xcpCtx;
    /**
     * Collects the warnings for missing timeout parameters.
     */
    private A2LGeneratorPushEvent event;

    private static final String XCP_PROTOCOL_VERSION = "0x0102"; //$NON-NLS-1$

    public XCPProtocolLayerTransformer(final DCtxt xcpCtx, final DCtxt baseCtx, final A2LGeneratorPushEvent event) {
        xcpGeneral = xcpCtx.get("XcpGeneral"); //$NON-NLS-1$
        this.baseCtx = baseCtx;
        this.xcpCtx = xcpCtx;
        this.event = event;
    }

    /**
     * Fills a new ProtocolLayer in a fixed order and returns it; nothing is kept between calls.
     */
    ProtocolLayer configureProtocolLayer() {
        final ProtocolLayer protocolLayer = new ProtocolLayer();

        // Hard-coded protocol version
        protocolLayer.setVersion(XCP_PROTOCOL_VERSION);

        DCtxt xcpA2LGenerationSupportGlobal = null;

        final DCtxt xcpConfigList = xcpCtx.get("XcpConfig");

        // Timeouts are read only when XcpConfig has exactly one child. With none or several, T1 to
        // T7 stay unset and no warning is raised.
        if ((xcpConfigList != null) && (xcpConfigList.getChildren().size() == 1)) {
            final DCtxt xcpConfig0 = xcpConfigList.getChildren().get(0);
            xcpA2LGenerationSupportGlobal = xcpConfig0.get("XcpA2LGenerationSupport");
        }

        if (xcpA2LGenerationSupportGlobal != null) {
            String xcpTimeoutT1 = "XcpTimeoutT1";
            // Each timeout goes through setDefaultTimeoutifNull. For example, a missing T1 becomes
            // "0" plus one warning naming XcpTimeoutT1.
            final String t1 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT1);
            protocolLayer.setT1(setDefaultTimeoutifNull(xcpTimeoutT1, t1));

            String xcpTimeoutT2 = "XcpTimeoutT2";
            final String t2 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT2);
            protocolLayer.setT2(setDefaultTimeoutifNull(xcpTimeoutT2, t2));
            
            String xcpTimeoutT3 = "XcpTimeoutT3";
            final String t3 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT3);
            protocolLayer.setT3(setDefaultTimeoutifNull(xcpTimeoutT3, t3));

            final String xcpTimeoutT4 = "XcpTimeoutT4";
            String t4 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT4);
            protocolLayer.setT4(setDefaultTimeoutifNull(xcpTimeoutT4, t4));

            final String xcpTimeoutT5 = "XcpTimeoutT5";
            String t5 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT5);
            protocolLayer.setT5(setDefaultTimeoutifNull(xcpTimeoutT5, t5));

            final String xcpTimeoutT6 = "XcpTimeoutT6";
            String t6 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT6);
            protocolLayer.setT6(setDefaultTimeoutifNull(xcpTimeoutT6, t6));

            final String xcpTimeoutT7 = "XcpTimeoutT7";
            String t7 = xcpA2LGenerationSupportGlobal.var.getValue(xcpTimeoutT7);
            protocolLayer.setT7(setDefaultTimeoutifNull(xcpTimeoutT7, t7));

        }
        // Parsing and reformatting normalise the number, so "0008" becomes "8". A non-numeric
        // value throws NumberFormatException.
        protocolLayer.setMaxCTO(String.valueOf(Integer.parseInt(xcpGeneral.var.getValue("XcpMaxCto"))));
        protocolLayer.setMaxDTO(String.valueOf(Integer.parseInt(xcpGeneral.var.getValue("XcpMaxDto"))));

        String baseCpuConfigByteorder = null;
        if (baseCtx != null) {
            final DCtxt baseCpuConfig = baseCtx.get("BaseCpuConfig");
            baseCpuConfigByteorder = baseCpuConfig.var.getValue("BaseCpuConfig_byteorder");
        }

        // Only the exact string "BE" selects MSB_FIRST. Any other value, such as "LE", gives
        // MSB_LAST, and null leaves the byte order unset.
        if (baseCpuConfigByteorder != null) {
            if (baseCpuConfigByteorder.equals("BE")) {
                protocolLayer.setByteOrder(ByteOrder.BYTE_ORDER_MSB_FIRST);
            }
            else {
                protocolLayer.setByteOrder(ByteOrder.BYTE_ORDER_MSB_LAST);
            }
        }
        protocolLayer.setAddressGranularity(AddressGranularity.ADDRESS_GRANULARITY_BYTE);
        configureOptionalCommands(protocolLayer);
        configureCommunicationMode(protocolLayer);
        return protocolLayer;
    }

	/**
	 * Returns the value unchanged when it has text. Null or empty becomes "0" and adds a timeout
	 * warning for the given parameter name.
	 */
	private String setDefaultTimeoutifNull(String parameter, String timeoutVal) {
		if (timeoutVal == null || timeoutVal.isEmpty()) {
			timeoutVal = "0";
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_XCPTIMEOUT_PARAMETER(parameter));
        }
		return timeoutVal;
	}

    /**
     * Slave and master block modes are independent, so both can be added. MaxBS and MinST are read
     * only in master mode and pass through Long, so "010" becomes "10".
     */
    private void configureCommunicationMode(final ProtocolLayer protocolLayer) {
        if (xcpGeneral.var.getBool("XcpSlaveBlockModeSupported")) {
            protocolLayer.addCommunicationMode(CommunicationMode.SLAVE);
        }
        if (xcpGeneral.var.getBool("XcpMasterBlockModeSupported")) {
            protocolLayer.addCommunicationMode(CommunicationMode.MASTER);
            final Long maxBS = Long.valueOf(xcpGeneral.var.getValue("XcpMaxBS"));
            final Long minST = Long.valueOf(xcpGeneral.var.getValue("XcpMinST"));
            protocolLayer.setMaxBS(String.valueOf(maxBS.longValue()));
            protocolLayer.setMinST(String.valueOf(minST.longValue()));
        }
    }

    /**
     * Adds commands group by group from the XcpGeneral flags, then adds seven commands in every
     * case. Master block mode appears both here, as DOWNLOAD_NEXT, and in
     * configureCommunicationMode.
     */
    private void configureOptionalCommands(final ProtocolLayer protocolLayer) {
        if (xcpGeneral.var.getBool("XcpPgmSupported")) {
            protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM_MAX);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_SECTOR_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_PGM_PROCESSOR_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM_RESET);
            protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM);
            protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM_CLEAR);
            protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM_START);

            // PROGRAM_NEXT needs both programming support and master block mode programming
            // support.
            if (xcpGeneral.var.getBool("XcpMasterBlockModePgmSupported")) {
                protocolLayer.addOptionalCommand(OptionalCmd.PROGRAM_NEXT);
            }
        }
        if (xcpGeneral.var.getBool("XcpDaqSupported")) {
            protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_EVENT_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_RESOLUTION_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_PROCESSOR_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_CLOCK);
            protocolLayer.addOptionalCommand(OptionalCmd.START_STOP_SYNCH);
            protocolLayer.addOptionalCommand(OptionalCmd.START_STOP_DAQ_LIST);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_LIST_MODE);
            protocolLayer.addOptionalCommand(OptionalCmd.SET_DAQ_LIST_MODE);
            protocolLayer.addOptionalCommand(OptionalCmd.WRITE_DAQ);
            protocolLayer.addOptionalCommand(OptionalCmd.SET_DAQ_PTR);
            // Dynamic DAQ adds the allocation commands only when XcpDaqCount is above zero, so a
            // count of 0 adds none.
            if (DaqConfigType.DAQ_DYNAMIC.toString().equals(xcpGeneral.var.getValue("XcpDaqConfigType"))) {
                final Long xcpDaqCount = xcpGeneral.var.getInt("XcpDaqCount");
                if (xcpDaqCount > 0) {
                    protocolLayer.addOptionalCommand(OptionalCmd.ALLOC_ODT_ENTRY);
                    protocolLayer.addOptionalCommand(OptionalCmd.ALLOC_ODT);
                    protocolLayer.addOptionalCommand(OptionalCmd.ALLOC_DAQ);
                    protocolLayer.addOptionalCommand(OptionalCmd.FREE_DAQ);
                }
            }
            // Static DAQ offers list info and list clearing instead. Any other config type adds
            // neither group.
            if (DaqConfigType.DAQ_STATIC.toString().equals(xcpGeneral.var.getValue("XcpDaqConfigType"))) {
                protocolLayer.addOptionalCommand(OptionalCmd.GET_DAQ_LIST_INFO);
                protocolLayer.addOptionalCommand(OptionalCmd.CLEAR_DAQ_LIST);
            }
            if (xcpGeneral.var.getBool("XcpStimSupported")) {
            }
        }
        // Calibration paging adds the page and segment commands. SET_REQUEST also needs page store
        // support.
        if (xcpGeneral.var.getBool("XcpCalPagSupported")) {
            protocolLayer.addOptionalCommand(OptionalCmd.COPY_CAL_PAGE);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_SEGMENT_MODE);
            protocolLayer.addOptionalCommand(OptionalCmd.SET_SEGMENT_MODE);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_PAGE_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_SEGMENT_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_PAG_PROCESSOR_INFO);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_CAL_PAGE);
            protocolLayer.addOptionalCommand(OptionalCmd.SET_CAL_PAGE);
            if (xcpGeneral.var.getBool("XcpCalPagStoreSupported")) {
                protocolLayer.addOptionalCommand(OptionalCmd.SET_REQUEST);
            }
        }
        if (xcpGeneral.var.getBool("XcpModifyBitsSupported")) {
            protocolLayer.addOptionalCommand(OptionalCmd.MODIFY_BITS);
        }
        if (xcpGeneral.var.getBool("XcpMasterBlockModeSupported")) {
            protocolLayer.addOptionalCommand(OptionalCmd.DOWNLOAD_NEXT);
        }
        if (xcpGeneral.var.getBool("XcpBuildChecksumSupport")) {
            protocolLayer.addOptionalCommand(OptionalCmd.BUILD_CHECKSUM);
        }
        if (xcpGeneral.var.getBool("XcpSeedAndKeyEnabled")) {
            protocolLayer.addOptionalCommand(OptionalCmd.UNLOCK);
            protocolLayer.addOptionalCommand(OptionalCmd.GET_SEED);
        }
        // SHORT_DOWNLOAD is offered only when MAX_CTO exceeds 8: a value of 8 adds nothing, while
        // 16 adds it.
        if (xcpGeneral.var.getInt("XcpMaxCto") > 8) {
            protocolLayer.addOptionalCommand(OptionalCmd.SHORT_DOWNLOAD);
        }
        // XcpUserCommand is a sibling of XcpGeneral under the same parent. At least one entry
        // enables USER_CMD.
        if (xcpGeneral.getParent().get("XcpUserCommand").getChildren().size() > 0) {
            protocolLayer.addOptionalCommand(OptionalCmd.USER_CMD);
        }
        // These base commands are added regardless of any flag.
        protocolLayer.addOptionalCommand(OptionalCmd.DOWNLOAD_MAX);
        protocolLayer.addOptionalCommand(OptionalCmd.DOWNLOAD);
        protocolLayer.addOptionalCommand(OptionalCmd.GET_ID);
        protocolLayer.addOptionalCommand(OptionalCmd.SET_MTA);
        protocolLayer.addOptionalCommand(OptionalCmd.SHORT_UPLOAD);
        protocolLayer.addOptionalCommand(OptionalCmd.UPLOAD);
        protocolLayer.addOptionalCommand(OptionalCmd.GET_COMM_MODE_INFO);


    }

}
