/*
 * Builds the XCP-on-FlexRay transport description from the configuration tree. getTransportData is
 * the entry point: it derives T1 and the header settings from the connection interface container
 * and, when FlexRay transport-layer commands are enabled, passes each buffer configuration through
 * loadFlxBufferData. For each buffer that has an LPDU reference, the Tx and Rx connection infos
 * set the packet types and decide whether the packet goes to the initial RES/ERR list, the initial
 * command list or the buffer pool. Every step writes into the one XcpOnFr instance created in the
 * constructor, and getTransportData returns that instance.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.xcpif.internal.model.FlexRayCmd;
import eb.tresos.a2l.xcpif.internal.model.FlexRayPacketData;
import eb.tresos.a2l.xcpif.internal.model.LpduData;
import eb.tresos.a2l.xcpif.internal.model.XcpOnFr;
import eb.tresos.a2l.xcpif.internal.model.XcpPacketData;
import eb.tresos.a2lgenerator.internal.utils.XCPUtility;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.List;

public class XCPFlexRayTransformer extends AbstractXCPTransformer {

	/**
	 * Context for XCP on FlexRay information
	 */
	private final XcpOnFr data;

	/**
	 * This field is set only to false, in the constructor, so the header command is always
	 * requested without sequence data transfer.
	 */
	private Boolean sequenceDataTransfer;

	public XCPFlexRayTransformer(final DCtxt xcpCtx, final DCtxt xcpConnConfig,
			final A2LGeneratorPushEvent a2lGeneratorPushEvent) {
		super(xcpCtx, xcpConnConfig, a2lGeneratorPushEvent);
		this.data = new XcpOnFr();
		this.sequenceDataTransfer = false;
	}

	/**
	 * Turns each XcpFlexrayBufferCfg child into a FlexRayPacketData holding its buffer ID, maximum
	 * length, LPDU slot, offset, cycle repetition and channel. A null child list skips everything.
	 */
	private void loadFlxBufferData(final DCtxt conInfo) {
		final List<DCtxt> flxBuffCfg = conInfo.getChildren("XcpFlexrayBufferCfg");
		if (flxBuffCfg != null) {
			for (final DCtxt flxBuf : flxBuffCfg) {
				final FlexRayPacketData flxRay = new FlexRayPacketData();
				final DCtxt flx = flxBuf.ctr.get("FLX_BUFCfg");
				final DCtxt lpd = flxBuf.ctr.get("LPDU_IDCfg");

				// Only the low byte of the ID is kept. For example, 261 (0x0105) becomes "5". A
				// non-numeric value throws NumberFormatException.
				final Integer bufID = Integer.valueOf(flx.var.getValue("XcpFlxBufId"));
				flxRay.setFlxBufID(String.valueOf(bufID & 0x00FF));

				flxRay.setMaxFlxLenBufType(flx.var.getValue("XcpFlxBufMaxLen"));
				flxRay.setMaxFlxLenBufValue(flx.var.getValue("XcpFlxBufMaxLenInitValue"));

				final LpduData lpduData = new LpduData();

				lpduData.setFlxSlotType(lpd.var.getValue("XcpFlxSlotId"));
				// The init values are optional and are copied only when present, while the type
				// values are always read.
				if (lpd.var.isExisting("XcpFlxSlotIdInitValue")) {
					lpduData.setFlxSlotValue(lpd.var.getValue("XcpFlxSlotIdInitValue"));
				}

				lpduData.setOffSetType(lpd.var.getValue("XcpFlxOffset"));
				if (lpd.var.isExisting("XcpFlxOffsetInitValue")) {
					lpduData.setOffSetValue(lpd.var.getValue("XcpFlxOffsetInitValue"));
				}

				lpduData.setCycleRepetitionType(lpd.var.getValue("XcpFlxCycleRepetition"));
				if (lpd.var.isExisting("XcpFlxCycleRepetitionInitValue")) {
					lpduData.setCycleRepetitionValue(lpd.var.getValue("XcpFlxCycleRepetitionInitValue"));
				}

				lpduData.setChannelType(lpd.var.getValue("XcpFlxChannel"));
				if (lpd.var.isExisting("XcpFlxChannelInitValue")) {
					lpduData.setChannelValue(lpd.var.getValue("XcpFlxChannelInitValue"));
				}

				flxRay.setLpduData(lpduData);

				// Without an LPDU reference the packet is built but added to no list. Tx is
				// handled before Rx, and both calls receive the same packet object.
				if (null != flx.ref.getValue("XcpFrIfLPDURef")) {

					if (flx.ref.isExisting("XcpFlxTxConnectionInfoRef")) {
						final DCtxt txRef = flx.ref.getRef("XcpFlxTxConnectionInfoRef");
						loadInitialResErrData(flxRay, txRef);
					}
					if (flx.ref.isExisting("XcpFlxRxConnectionInfoRef")) {
						final DCtxt rxRef = flx.ref.getRef("XcpFlxRxConnectionInfoRef");
						loadInitialCmdData(flxRay, rxRef);
					}
				}
			}

		}

	}

	/**
	 * With RES/ERR CTO support, RES/ERR is fixed, CMD and STIM are not allowed, and the packet
	 * goes to the initial RES/ERR list. Otherwise CMD and STIM are variable and the packet joins
	 * the pool. EV/SERV and DAQ follow their own flags.
	 */
	private void loadInitialResErrData(final FlexRayPacketData flxRay, final DCtxt txRef) {
		if (txRef != null) {
			final XcpPacketData xcpData = new XcpPacketData();

			if (txRef.var.getBool("XcpPduSupportForResErrCtoType")) {
				xcpData.setReserrType(FlexRayCmd.FIXED.toString());
				xcpData.setCmdType(FlexRayCmd.NOT_ALLOWED.toString());
				xcpData.setStimType(FlexRayCmd.NOT_ALLOWED.toString());
			}
			else {
				xcpData.setReserrType(FlexRayCmd.NOT_ALLOWED.toString());
				xcpData.setCmdType(FlexRayCmd.VARIABLE.toString());
				xcpData.setStimType(FlexRayCmd.VARIABLE.toString());
			}

			if (txRef.var.getBool("XcpPduSupportForEvServCtoType")) {
				xcpData.setEvservType(FlexRayCmd.FIXED.toString());
			}
			else {
				xcpData.setEvservType(FlexRayCmd.VARIABLE.toString());
			}

			if (txRef.var.getBool("XcpPduSupportForDaqDtoType")) {
				xcpData.setDaqType(FlexRayCmd.FIXED.toString());
			}
			else {
				xcpData.setDaqType(FlexRayCmd.VARIABLE.toString());
			}

			if (txRef.var.getBool("XcpPduSupportForResErrCtoType")) {
				flxRay.setXcpData(xcpData);
				data.addInitialResErr(flxRay);
			}
			else {
				flxRay.setXcpData(xcpData);
				data.addPoolBuffer(flxRay);
			}

		}
	}

	/**
	 * This is the Rx counterpart. With CMD CTO support, CMD is fixed, EV/SERV, DAQ and RES/ERR are
	 * not allowed, and the packet goes to the initial command list. Otherwise those three are
	 * variable, CMD is not allowed and the packet joins the pool. STIM follows its own flag.
	 */
	private void loadInitialCmdData(final FlexRayPacketData flxRay, final DCtxt rxRef) {
		if (rxRef != null) {
			final XcpPacketData xcpData = new XcpPacketData();

			if (rxRef.var.getBool("XcpPduSupportForCmdCtoType")) {
				xcpData.setCmdType(FlexRayCmd.FIXED.toString());
				xcpData.setEvservType(FlexRayCmd.NOT_ALLOWED.toString());
				xcpData.setDaqType(FlexRayCmd.NOT_ALLOWED.toString());
				xcpData.setReserrType(FlexRayCmd.NOT_ALLOWED.toString());				
			}
			else {
				xcpData.setCmdType(FlexRayCmd.NOT_ALLOWED.toString());
				xcpData.setEvservType(FlexRayCmd.VARIABLE.toString());
				xcpData.setDaqType(FlexRayCmd.VARIABLE.toString());
				xcpData.setReserrType(FlexRayCmd.VARIABLE.toString());
			}

			if (rxRef.var.getBool("XcpPduSupportForStimDtoType")) {
				xcpData.setStimType(FlexRayCmd.FIXED.toString());
			}
			else {
				xcpData.setStimType(FlexRayCmd.VARIABLE.toString());
			}
			if (rxRef.var.getBool("XcpPduSupportForCmdCtoType")) {
				flxRay.setXcpData(xcpData);
				data.addInitialCmd(flxRay);
			}
			else {
				flxRay.setXcpData(xcpData);
				data.addPoolBuffer(flxRay);
			}
		}

	}

	public Boolean isSequenceDataTransfer() {
		return sequenceDataTransfer;
	}

	@Override
	public XCPTransportData getTransportData() {
		final DCtxt conInfo = xcpConnConfig.ctr.get("XcpConnectionInterfaceType");

		// The period is multiplied by 1000 and then by 5, and intValue truncates the result. For
		// example, 0.01 gives 50, stored as "50".
		final Double t1 = new Double(Double.parseDouble(xcpGeneral.var.getValue("XcpMainFunctionPeriod")) * 1000 * 5);
		data.setT1FLX(String.valueOf(t1.intValue()));

		data.setFlexEnabled(true);
		data.setNaxID(conInfo.var.getValue("XcpFlxNodeAddress"));
		data.setAlignment(conInfo.var.getValue("XcpFlxHeaderAlignment"));
		data.setMultipleMsgAllowed(conInfo.var.getBool("XcpPackMultiMsgInOneFlexRayFrame"));
		// When this parameter is absent, the initial maximum message length stays unset.
		if (conInfo.var.isExisting("XcpMaxFlexMsgLengthInit")) {
		    data.setMaxMsgLengthInitial(conInfo.var.getValue("XcpMaxFlexMsgLengthInit"));    
		}

		data.setHeaderCmd(
				XCPUtility.getHeaderCommand(conInfo.var.getValue("XcpFlxHeaderAlignment"),
						conInfo.var.getBool("XcpPackMultiMsgInOneFlexRayFrame"), isSequenceDataTransfer()));

		// isExisting is checked first, so getBool is read only for a present parameter. Without TP
		// command support, no buffers are loaded.
		if ((xcpGeneral.var.isExisting("XcpSupportForFlxTPCommands"))
				&& xcpGeneral.var.getBool("XcpSupportForFlxTPCommands")) {
			loadFlxBufferData(conInfo);
		}

		return data;
	}

}
