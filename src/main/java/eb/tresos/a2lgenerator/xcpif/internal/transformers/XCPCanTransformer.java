/*
 * Builds the XCP-on-CAN or XCP-on-CAN-FD transport description for A2L generation. It reads the
 * XCP connection configuration and resolves its PDU references against the CanIf configuration.
 * getTransportData picks the CAN or CAN FD path from the connection type. Each path sets the
 * broadcast, master and slave CAN IDs, copies generation-support values, and derives the baud rate
 * and sample points from the CAN controller reached through CanIf. It then adds one connection
 * group with an entry per Tx and per Rx connection info. CAN IDs are found by comparing XCP PDU
 * reference values with CanIf PDU reference values, and the sync edge must be stored before the
 * baud rate step because the sample point is computed from it.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.internal.model.SYNCEDGE;
import eb.tresos.a2l.xcpif.internal.model.CanConnectionGroup;
import eb.tresos.a2l.xcpif.internal.model.DAQListCan;
import eb.tresos.a2l.xcpif.internal.model.EventCanIdGrp;
import eb.tresos.a2l.xcpif.internal.model.XcpCanRxPduConnectionInfo;
import eb.tresos.a2l.xcpif.internal.model.XcpCanTxPduConnectionInfo;
import eb.tresos.a2l.xcpif.internal.model.XcpOnCan;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.math.BigInteger;
import java.util.List;

/**
 * Transformer for XCP over CAN networks.
 *
 */
public class XCPCanTransformer extends AbstractXCPTransformer {

	/**
	 * CanIf container.
	 */
	private DCtxt canIfCtx;

	/**
	 * Scratch values for reference comparisons: the master, slave and DAQ/event lookups each write
	 * these before reading them in the same call, so they carry nothing that a later call relies
	 * on.
	 */
	private String xcpRxPduRefvalue;
	private String canIfRxPduRefvalue;
	private String xcpTxPduRefvalue;
	private String canIfTxPduRefvalue;

	/**
	 * Compared against XcpConstants.XCP_OVER_CAN and XCP_OVER_CANFD in getTransportData; any other
	 * value leaves the result empty.
	 */
	private String connectionType;

	private A2LGeneratorPushEvent event;

	/**
	 * Constructor
	 * 
	 * @param xcpCtx          program root in XCP project
	 * @param canIfCtx        program root in Can Interface project
	 * @param xcpConnConfig   specific XCP connection context
	 * @param connectionType  can connection
	 * @param event           receiver of generation messages
	 */
	public XCPCanTransformer(DCtxt xcpCtx, DCtxt canIfCtx, DCtxt xcpConnConfig, String connectionType,
			A2LGeneratorPushEvent event) {
		super(xcpCtx, xcpConnConfig, event);
		this.canIfCtx = canIfCtx;
		this.connectionType = connectionType;
		// Kept here because setEventListForTxPdu adds its GET_DAQ_ID warning to this receiver.
		this.event = event;
	}

	/**
	 * CAN FD counterpart of setXcpOnCanData: it uses the CAN FD broadcast and baud-rate
	 * references, also stores the CAN FD BTL cycles, and stores the maximum DLC settings.
	 */
	private void setXcpOnCanFDData(XcpOnCan canData) {

		canData.setXcpOnCanFDEnabled(xcpGeneral.var.getBool("XcpOnCanFDEnabled"));

		CanConnectionGroup canConnectionGroupLstObj = new CanConnectionGroup();

		// This container supplies the broadcast reference, the CanIf and CTO slave references for
		// the baud rate, and the max DLC values.
		DCtxt xcpConnectionInterfaceTypeCtr = xcpConnConfig.ctr.get("XcpConnectionInterfaceType");

		// Stores the broadcast CAN ID as a side effect; the returned context matters to the master
		// lookup only through its null check.
		DCtxt xcpRxPduRef = getXcpBroadcastPduReference(xcpConnectionInterfaceTypeCtr, canData,
				"XcpCanFdBroadcastPduRef");

		setXcpCanIdMaster(xcpConnConfig, xcpRxPduRef, canData);

		setXcpCanIdSlave(xcpConnConfig, canData);

		DCtxt xcpA2LGenerationSupport = xcpConnConfig.ctr.get("XcpA2LGenerationSupport");

		if (xcpA2LGenerationSupport != null) {
			// valueOf throws IllegalArgumentException when the configured text names no SYNCEDGE
			// constant; the stored edge is later read by calculateSamplePoint.
			SYNCEDGE xcpSynchEdgeCan = SYNCEDGE.valueOf(xcpA2LGenerationSupport.var.getValue("XcpSynchEdge"));
			canData.setXcpSynchEdgeCan(xcpSynchEdgeCan);
			String xcpSampleRateCan = xcpA2LGenerationSupport.var.getValue("XcpSampleRate");
			canData.setSample_Rate_Can(xcpSampleRateCan);
			// getInt yields a long here, so each count is narrowed to int with a cast.
			int xcpBtlCyclesCanFD = (int) xcpA2LGenerationSupport.var.getInt("XcpBtlCyclesCanFd");
			canData.setbTLCanFD(xcpBtlCyclesCanFD);
			int xcpBtlCyclesCan = (int) xcpA2LGenerationSupport.var.getInt("XcpBtlCyclesCan");
			canData.setbTLCan(xcpBtlCyclesCan);
			int xcpMaxBusLoadCan = (int) xcpA2LGenerationSupport.var.getInt("XcpMaxBusLoad");
			canData.setMaxBusLoad(xcpMaxBusLoadCan);

		}

		// Must run after the support block, since the sample point calculation reads the sync edge
		// stored there.
		setCanFDBaudRate(xcpConnectionInterfaceTypeCtr, canData);

		boolean canFdMaxDlcRequired = xcpConnectionInterfaceTypeCtr.var.getBool("XcpCanFdMaxDlcRequired");
		canData.setCanFdMaxDlcRequired(canFdMaxDlcRequired);
		// The max DLC value is stored as raw text whether or not the required flag is set.
		DCtxt xcpCanFdMaxDlc = xcpConnectionInterfaceTypeCtr.var.get("XcpCanFdMaxDlc");
		canData.setXcpCanFdMaxDlc(xcpCanFdMaxDlc.var.getValue());

		// Tx entries are added before Rx entries, and both go into the one group that is attached
		// below.
		setDaqListForTxPdu(xcpConnConfig, canConnectionGroupLstObj);
		setDaqListForRxPdu(xcpConnConfig, canConnectionGroupLstObj);

		canData.addCanConnectionGroupList(canConnectionGroupLstObj);

	}

	/**
	 * Set CAN specific data for XCP.
	 * 
	 * @param canData, destination
	 */
	private void setXcpOnCanData(XcpOnCan canData) {

		canData.setXcpOnCanEnabled(xcpGeneral.var.getBool("XcpOnCanEnabled"));

		CanConnectionGroup canConnectionGroupLstObj = new CanConnectionGroup();

		DCtxt xcpConnectionInterfaceTypeCtr = xcpConnConfig.ctr.get("XcpConnectionInterfaceType");

		// Sets the broadcast CAN ID from the classic CAN broadcast reference and returns the
		// broadcast PDU context for the master lookup.
		DCtxt xcpRxPduRef = getXcpBroadcastPduReference(xcpConnectionInterfaceTypeCtr, canData, "XcpBroadcastPduRef");

		setXcpCanIdMaster(xcpConnConfig, xcpRxPduRef, canData);

		setXcpCanIdSlave(xcpConnConfig, canData);

		// This node shall be children of XcpConnection
		DCtxt xcpA2LGenerationSupport = xcpConnConfig.ctr.get("XcpA2LGenerationSupport");
		// Without this container the sync edge stays unset, and the later sample point step
		// depends on it.
		if (xcpA2LGenerationSupport != null) {
			SYNCEDGE xcpSynchEdgeCan = SYNCEDGE.valueOf(xcpA2LGenerationSupport.var.getValue("XcpSynchEdge"));
			canData.setXcpSynchEdgeCan(xcpSynchEdgeCan);

			String xcpSampleRateCan = xcpA2LGenerationSupport.var.getValue("XcpSampleRate");
			canData.setSample_Rate_Can(xcpSampleRateCan);

			int xcpBtlCyclesCan = (int) xcpA2LGenerationSupport.var.getInt("XcpBtlCyclesCan");
			canData.setbTLCan(xcpBtlCyclesCan);
			
			int xcpMaxBusLoadCan = (int) xcpA2LGenerationSupport.var.getInt("XcpMaxBusLoad");
			canData.setMaxBusLoad(xcpMaxBusLoadCan);

		}

		// Runs after the sync edge is stored because it computes the CAN sample point.
		setCanBaudRate(xcpConnectionInterfaceTypeCtr, canData);

		setDaqListForTxPdu(xcpConnConfig, canConnectionGroupLstObj);
		setDaqListForRxPdu(xcpConnConfig, canConnectionGroupLstObj);

		canData.addCanConnectionGroupList(canConnectionGroupLstObj);
	}

	/**
	 * Finds the slave CAN ID. It takes the XCP Tx reference of the last Tx connection info whose
	 * RES/ERR CTO flag is set, then scans every CanIf Tx PDU in every init config for an equal
	 * reference. The last match wins, and nothing is set when no connection info has the flag.
	 */
	private void setXcpCanIdSlave(DCtxt xcpConnectionconfig, XcpOnCan canData) {

		DCtxt xcpTxPduReference = null;

		DCtxt xcpTxPduConnectionInfoList = xcpConnectionconfig.get("XcpTxPduConnectionInfo");
		List<DCtxt> xcpTxPduConnectionInfoChildren = xcpTxPduConnectionInfoList.getChildren();

		for (DCtxt xcpTxPduConnectionInfoChld : xcpTxPduConnectionInfoChildren) {

			boolean xcpPduSupportForResErrCtoType = xcpTxPduConnectionInfoChld.var
					.getBool("XcpPduSupportForResErrCtoType");
			// Later flagged entries overwrite earlier ones, so only the last one's reference is
			// used.
			if (xcpPduSupportForResErrCtoType) {
				DCtxt xcpMapTxPdu2ConnectionRef = xcpTxPduConnectionInfoChld.ref.getRef("XcpMapTxPdu2Connection");
				xcpTxPduReference = xcpMapTxPdu2ConnectionRef.ref.get("XcpTxPduRef");
				xcpTxPduRefvalue = xcpTxPduReference.var.getValue();
			}
		}

		DCtxt canIfInitCfg = canIfCtx.get("CanIfInitCfg");
		List<DCtxt> canIfInitCfgLst = canIfInitCfg.getChildren();

		for (DCtxt canIfInitCfgListVal : canIfInitCfgLst) {

			DCtxt canIfTxPduCfg = canIfInitCfgListVal.get("CanIfTxPduCfg");
			List<DCtxt> canIfTxPduCfgLst = canIfTxPduCfg.getChildren();
			// The ID type is reset for each init config but not for each PDU, so a PDU without its
			// own type uses the type of the PDU before it.
			String canIfTxPduCanIdTypeVal = null;

			for (DCtxt canIfTxPduCfgLstVal : canIfTxPduCfgLst) {
				DCtxt canIfTxPduCanIdType = canIfTxPduCfgLstVal.get("CanIfTxPduCanIdType");
				if (canIfTxPduCanIdType != null) {
					canIfTxPduCanIdTypeVal = canIfTxPduCanIdType.var.getValue();
				}
				DCtxt canIfTxPduRef = canIfTxPduCfgLstVal.get("CanIfTxPduRef");
				if (canIfTxPduRef != null) {
					canIfTxPduRefvalue = canIfTxPduRef.ref.getValue();
					// The null check guards the comparison, because the reference value is only
					// filled when a flagged Tx connection info was found.
					if (xcpTxPduReference != null && xcpTxPduRefvalue.equals(canIfTxPduRefvalue)) {
						String canIfTxPduCanId = canIfTxPduCfgLstVal.var.getValue("CanIfTxPduCanId");
						canIfTxPduCanId = toA2LCanId(canIfTxPduCanIdTypeVal, canIfTxPduCanId);
						canData.setCanIdSlave(canIfTxPduCanId);
					}
				}

			}

		}
	}

	/**
	 * Stores the broadcast CAN ID: the CanIfRxPduCanId of the CanIf Rx PDU whose reference matches
	 * the broadcast PDU's XCP Rx reference. The ID type applied is the one last seen while
	 * scanning, so the result depends on list order. It returns the referenced broadcast PDU
	 * context, which the master ID lookup then uses.
	 */
	private DCtxt getXcpBroadcastPduReference(DCtxt xcpConnectionInterfaceTypeCtr, XcpOnCan canData,
			String broadcastRef) {

		DCtxt xcpConnectionBroadCastPduRef = xcpConnectionInterfaceTypeCtr.ref.getRef(broadcastRef);
		DCtxt xcpMapRxPdu2ConnectionRef = xcpConnectionBroadCastPduRef.ref.getRef("XcpMapRxPdu2Connection");
		String broadcastPduRefValue = xcpMapRxPdu2ConnectionRef.var.get("XcpRxPduRef").var.getValue();
		DCtxt canIfInitCfg = canIfCtx.get("CanIfInitCfg");
		List<DCtxt> canIfInitCfgLst = canIfInitCfg.getChildren();
		// Declared outside every loop, so an ID type carries across init configs as well as across
		// PDUs.
		String canIfRxPduCanIdTypeVal = null;
		for (DCtxt canIfInitCfgListVal : canIfInitCfgLst) {
			DCtxt canIfRxPduCfg = canIfInitCfgListVal.get("CanIfRxPduCfg");
			if (canIfRxPduCfg != null) {
				List<DCtxt> canIfRxPduCfgLst = canIfRxPduCfg.getChildren();
				for (DCtxt canIfRxPduCfgLstVal : canIfRxPduCfgLst) {
					DCtxt canIfRxPduCanIdType = canIfRxPduCfgLstVal.get("CanIfRxPduCanIdType");
					if (canIfRxPduCanIdType != null) {
						canIfRxPduCanIdTypeVal = canIfRxPduCanIdType.var.getValue();
					}

					DCtxt canIfRxPduRef = canIfRxPduCfgLstVal.get("CanIfRxPduRef");
					// A matching PDU without a CanIfRxPduCanId is skipped, leaving any broadcast
					// ID from an earlier match in place.
					if (canIfRxPduRef != null && broadcastPduRefValue.equals(canIfRxPduRef.ref.getValue())
							&& canIfRxPduCfgLstVal.var.isExisting("CanIfRxPduCanId")) {
						String canIfRxPduCanId = canIfRxPduCfgLstVal.var.getValue("CanIfRxPduCanId");
						canIfRxPduCanId = toA2LCanId(canIfRxPduCanIdTypeVal, canIfRxPduCanId);
						canData.setCanIdBroadCast(canIfRxPduCanId);
					}

				}
			}
		}

		return xcpConnectionBroadCastPduRef.get();
	}

	/**
	 * Resolves the master CAN ID from the CanIf Rx PDU that matches the XCP Rx reference of the
	 * last Rx connection with CMD CTO support. Nothing is set unless some Rx connection has CMD
	 * CTO support. A lower range
	 * bound, when present, wins over a single ID. That range value is stored as written, without
	 * extended marking. The last match in the CanIf lists wins.
	 */
	private void setXcpCanIdMaster(DCtxt xcpConnectionconfig, DCtxt xcpRxPduRef, XcpOnCan canData) {

		// Only the presence of the broadcast reference is checked; its content is not used here.
		if (xcpRxPduRef != null) {
			DCtxt xcpRxPduReference = null;

			DCtxt xcpRxPduConnectionInfoList = xcpConnectionconfig.get("XcpRxPduConnectionInfo");
			List<DCtxt> xcpRxPduConnectionInfoChildren = xcpRxPduConnectionInfoList.getChildren();
			if (xcpRxPduConnectionInfoChildren != null) {

				for (DCtxt xcpRxPduConnectionInfoChld : xcpRxPduConnectionInfoChildren) {

					boolean xcpPduSupportForCmdCtoType = xcpRxPduConnectionInfoChld.var
							.getBool("XcpPduSupportForCmdCtoType");
					// The last Rx connection info with the CMD CTO flag decides which reference
					// the CanIf PDUs are compared against.
					if (xcpPduSupportForCmdCtoType) {
						DCtxt xcpMapRxPdu2ConnectionRef = xcpRxPduConnectionInfoChld.ref.getRef("XcpMapRxPdu2Connection");
						xcpRxPduReference = xcpMapRxPdu2ConnectionRef.var.get("XcpRxPduRef");
						xcpRxPduRefvalue = xcpRxPduReference.var.getValue();
					}

				}
			}

			DCtxt canIfInitCfg = canIfCtx.get("CanIfInitCfg");
			List<DCtxt> canIfInitCfgLst = canIfInitCfg.getChildren();

			for (DCtxt canIfInitCfgListVal : canIfInitCfgLst) {

				DCtxt canIfRxPduCfg = canIfInitCfgListVal.get("CanIfRxPduCfg");
				// Reset per init config, so the ID type carries only between PDUs of the same init
				// config.
				String canIfRxPduCanIdTypeVal = null;
				if (canIfRxPduCfg != null) {
					List<DCtxt> canIfRxPduCfgLst = canIfRxPduCfg.getChildren();
					for (DCtxt canIfRxPduCfgLstVal : canIfRxPduCfgLst) {
						DCtxt canIfRxPduCanIdType = canIfRxPduCfgLstVal.get("CanIfRxPduCanIdType");
						if (canIfRxPduCanIdType != null) {
							canIfRxPduCanIdTypeVal = canIfRxPduCanIdType.var.getValue();
						}

						DCtxt canIfRxPduRef = canIfRxPduCfgLstVal.get("CanIfRxPduRef");
						if (canIfRxPduRef != null) {
							canIfRxPduRefvalue = canIfRxPduRef.ref.getValue();
							if (xcpRxPduReference != null && canIfRxPduRefvalue.equals(xcpRxPduRefvalue)) {

								if (canIfRxPduCfgLstVal.ctr.isExisting("CanIfRxPduCanIdRange")) {
									DCtxt canIfRxPduCanIdRange = canIfRxPduCfgLstVal.ctr.get("CanIfRxPduCanIdRange");
									canData.setCanIdMaster(
											canIfRxPduCanIdRange.var.getValue("CanIfRxPduCanIdRangeLowerCanId"));
								}

								// A single ID is used only when no range container exists, so each
								// matching PDU sets the master ID at most once.
								if (canIfRxPduCfgLstVal.var.isExisting("CanIfRxPduCanId")
										&& !canIfRxPduCfgLstVal.ctr.isExisting("CanIfRxPduCanIdRange")) {
									String canIfRxPduCanId = canIfRxPduCfgLstVal.var.getValue("CanIfRxPduCanId");
									canIfRxPduCanId = toA2LCanId(canIfRxPduCanIdTypeVal, canIfRxPduCanId);
									canData.setCanIdMaster(canIfRxPduCanId);
								}
							}
						}
					}
				}
			}
		}
	}

	// Sets bit 31 to mark the value as an extended CAN identifier.
	private BigInteger convertToExtendedId(int value) {

		// The int goes through its decimal text into a BigInteger so the OR with 2^31 stays
		// positive, which an int could not hold; for example, 256 becomes 2147483904.
		String valueString = Integer.toString(value);
		String stringValueToMask = "2147483648";
		BigInteger bigIntString = new BigInteger(valueString);
		BigInteger valueToMask = new BigInteger(stringValueToMask);
		return bigIntString.or(valueToMask);

	}

	/**
	 * For each Rx connection info it builds an entry with its CTO, STIM and RX indication flags
	 * and a DAQ list. It also adds one event group per STIM or DAQ_STIM event channel, then
	 * appends the entry to the shared group.
	 */
	private void setDaqListForRxPdu(DCtxt xcpConnectionconfig, CanConnectionGroup canConnectionGroupLstObj) {

		DCtxt xcpRxPduConnectionInfoList = xcpConnectionconfig.get("XcpRxPduConnectionInfo");
		List<DCtxt> xcpRxPduConnectionInfoLst = xcpRxPduConnectionInfoList.getChildren();
		for (DCtxt xcpRxPduConnectionInfoListVal : xcpRxPduConnectionInfoLst) {

			XcpCanRxPduConnectionInfo xcpRxPduConnectionInfoObj = new XcpCanRxPduConnectionInfo();
			DAQListCan dAQListCanRxObj = new DAQListCan();

			xcpRxPduConnectionInfoObj.setXcpPduSupportForCmdCtoType(
					xcpRxPduConnectionInfoListVal.var.getBool("XcpPduSupportForCmdCtoType"));

			// The STIM flag is copied only when the general STIM setting exists and is true.
			if (xcpGeneral.isExisting("XcpStimSupported")) {
				if (xcpGeneral.get("XcpStimSupported").var.getBool()) {
					xcpRxPduConnectionInfoObj.setXcpPduSupportForStimDtoType(
							xcpRxPduConnectionInfoListVal.var.getBool("XcpPduSupportForStimDtoType"));
				}
			}
			xcpRxPduConnectionInfoObj.setXcpPduSupportRxFromRxIndication(
					xcpRxPduConnectionInfoListVal.var.getBool("XcpPduSupportRxFromRxIndication"));

			DCtxt xcpMapRxPdu2ConnectionRef = xcpRxPduConnectionInfoListVal.ref.getRef("XcpMapRxPdu2Connection");
			// Everything in this block, including the FIXED marker and the DAQ list CAN ID,
			// applies only when dynamic com channels exist and are enabled.
			if (xcpGeneral.isExisting("XcpSupportDynamicComChannels")) {
				if (xcpGeneral.get("XcpSupportDynamicComChannels").var.getBool()) {

					if(xcpRxPduConnectionInfoListVal.var.isExisting("XcpDefaultStateDynamicRxPDU")) {
					xcpRxPduConnectionInfoObj.setXcpDefaultStateDynamicRxPDU(
							xcpRxPduConnectionInfoListVal.var.getBool("XcpDefaultStateDynamicRxPDU"));
			}
			dAQListCanRxObj.setPduVarOrFix("FIXED");

					if (xcpMapRxPdu2ConnectionRef != null) {
						setDAQorEventListCanID(dAQListCanRxObj, xcpMapRxPdu2ConnectionRef, "Rx", null);
					}
				}
			}
			xcpRxPduConnectionInfoObj.setdAQListCanRx(dAQListCanRxObj);

			// Resolved again for every connection info, so each Rx entry gets groups for the same
			// channels.
			DCtxt xcpEventChannelList = null;
			if (xcpCtx != null) {
				DCtxt xcpConfigList = xcpCtx.get("XcpConfig");

				// Event channels are read only when exactly one XcpConfig child exists; the Tx
				// variant accepts any non-empty list and takes the first.
				if (xcpConfigList != null && xcpConfigList.getChildren().size() == 1) {
					DCtxt xcpConfig0 = xcpConfigList.getChildren().get(0);
					if (xcpConfig0.isExisting("XcpEventChannel")) {
						xcpEventChannelList = xcpConfig0.get("XcpEventChannel");
					}
				}

			}

			if (xcpEventChannelList != null) {
				List<DCtxt> xcpEventChannelLst = xcpEventChannelList.getChildren();
				for (DCtxt xcpEventChannel : xcpEventChannelLst) {

					String xcpEventChannelNumber = xcpEventChannel.var.getValue("XcpEventChannelNumber");

					String xcpEventChannelType = xcpEventChannel.var.getValue("XcpEventChannelType");
					if (xcpEventChannelType.equals("STIM") || (xcpEventChannelType.equals("DAQ_STIM"))) {
						EventCanIdGrp eventCanIdRxObj = new EventCanIdGrp();
						// Fills the event group's CAN ID and re-applies the same flags to this
						// connection info entry.
						setEventListForRxPdu(xcpRxPduConnectionInfoListVal, xcpRxPduConnectionInfoObj, eventCanIdRxObj);
						eventCanIdRxObj.setEventNumber(xcpEventChannelNumber);
						xcpRxPduConnectionInfoObj.addEventCanIdListRx(eventCanIdRxObj);
					}
				}
			}

			canConnectionGroupLstObj.addXcpCanRxPduConnectionInfo(xcpRxPduConnectionInfoObj);
		}

	}

	/**
	 * For each Tx connection info it builds an entry with its RES/ERR, EV/SERV, DAQ and TX
	 * confirmation flags and a DAQ list. It adds one event group per event channel of type DAQ,
	 * then appends the entry to the shared group.
	 */
	private void setDaqListForTxPdu(DCtxt xcpConnectionconfig, CanConnectionGroup canConnectionGroupLstObj) {

		DCtxt xcpTxPduConnectionInfoList = xcpConnectionconfig.get("XcpTxPduConnectionInfo");
		List<DCtxt> xcpTxPduConnectionInfoLst = xcpTxPduConnectionInfoList.getChildren();
		for (DCtxt xcpTxPduConnectionInfoListVal : xcpTxPduConnectionInfoLst) {

			XcpCanTxPduConnectionInfo xcpTxPduConnectionInfoObj = new XcpCanTxPduConnectionInfo();

			DAQListCan dAQListCanObj = new DAQListCan();

			xcpTxPduConnectionInfoObj.setXcpPduSupportForResErrCtoType(
					xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportForResErrCtoType"));
			xcpTxPduConnectionInfoObj
					.setXcpPduSupportForEvServCtoType(xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportForEvServCtoType"));
		
			if (xcpGeneral.get("XcpDaqSupported").var.getBool()) {
				xcpTxPduConnectionInfoObj
						.setXcpPduSupportForDaqDtoType(xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportForDaqDtoType"));
			}

			xcpTxPduConnectionInfoObj.setXcpPduSupportTxFromTxConfirmation(
					xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportTxFromTxConfirmation"));

			DCtxt xcpMapTxPdu2ConnectionRef = xcpTxPduConnectionInfoListVal.ref.getRef("XcpMapTxPdu2Connection");
			// As on the Rx side, the FIXED marker and the DAQ list CAN ID are set only when
			// dynamic com channels are enabled.
			if (xcpGeneral.get("XcpSupportDynamicComChannels").var.getBool()) {

				if(xcpTxPduConnectionInfoListVal.var.isExisting("XcpDefaultStateDynamicTxPDU")) {
				xcpTxPduConnectionInfoObj.setXcpDefaultStateDynamicTxPDU(
						xcpTxPduConnectionInfoListVal.var.getBool("XcpDefaultStateDynamicTxPDU"));
}
				dAQListCanObj.setPduVarOrFix("FIXED");

				if (xcpMapTxPdu2ConnectionRef != null) {
					setDAQorEventListCanID(dAQListCanObj, xcpMapTxPdu2ConnectionRef, "Tx", null);
				}
			}
			xcpTxPduConnectionInfoObj.setdAQListCanTx(dAQListCanObj);

			DCtxt xcpEventChannelList = null;
			if (xcpCtx != null) {
				DCtxt xcpConfigList = xcpCtx.get("XcpConfig");

				// Any non-empty XcpConfig list is accepted and its first child is used.
				if (xcpConfigList != null && !xcpConfigList.getChildren().isEmpty()) {
					DCtxt xcpConfig0 = xcpConfigList.getChildren().get(0);
					if (xcpConfig0.isExisting("XcpEventChannel")) {
						xcpEventChannelList = xcpConfig0.get("XcpEventChannel");
					}
				}

			}

			if (xcpEventChannelList != null) {

				List<DCtxt> xcpEventChannelLst = xcpEventChannelList.getChildren();
				for (DCtxt xcpEventChannel : xcpEventChannelLst) {

					String xcpEventChannelNumber = xcpEventChannel.var.getValue("XcpEventChannelNumber");

					String xcpEventChannelType = xcpEventChannel.var.getValue("XcpEventChannelType");
					// Only type "DAQ" gets a Tx event group here; "DAQ_STIM" is handled on the Rx
					// side only.
					if (xcpEventChannelType.equals("DAQ")) {
						EventCanIdGrp eventCanIdTxObj = new EventCanIdGrp();
						setEventListForTxPdu(xcpTxPduConnectionInfoListVal, xcpTxPduConnectionInfoObj, eventCanIdTxObj);
						eventCanIdTxObj.setEventNumber(xcpEventChannelNumber);
						xcpTxPduConnectionInfoObj.addEventCanIdListTx(eventCanIdTxObj);
					}
				}
			}

			canConnectionGroupLstObj.addXcpCanTxPduConnectionInfo(xcpTxPduConnectionInfoObj);

		}

	}

	/**
	 * Resolves a CAN ID for the XCP PDU behind a Rx or Tx mapping. It writes the ID to whichever
	 * target is non-null; callers here pass one target and null for the other. Any container type
	 * other than "Rx" or "Tx" does nothing, and the last matching CanIf PDU wins.
	 */
	private void setDAQorEventListCanID(DAQListCan dAQListCanObj, DCtxt xcpMapPdu2ConnectionRef, String pduContainerType,
			EventCanIdGrp eventCanIdGrpObj) {

		DCtxt xcpPduRef = null;

		DCtxt canIfInitCfg = canIfCtx.get("CanIfInitCfg");

		if ((pduContainerType.equals("Rx"))) {
			xcpPduRef = xcpMapPdu2ConnectionRef.get("XcpRxPduRef");

			List<DCtxt> canIfInitCfgLst = canIfInitCfg.getChildren();
			for (DCtxt canIfInitCfgListVal : canIfInitCfgLst) {
				// Reset per init config; the type is only updated for PDUs that have a reference,
				// so PDUs without one do not change it.
				String canIfRxPduCanIdTypeVal = null;
				DCtxt canIfRxPduCfg = canIfInitCfgListVal.get("CanIfRxPduCfg");
				List<DCtxt> canIfRxPduCfgLst = canIfRxPduCfg.getChildren();
				for (DCtxt canIfRxPduCfgLstVal : canIfRxPduCfgLst) {
					DCtxt canIfRxPduRef = canIfRxPduCfgLstVal.get("CanIfRxPduRef");
					if (canIfRxPduRef != null && xcpPduRef != null) {
						xcpRxPduRefvalue = xcpPduRef.ref.getValue();
							canIfRxPduRefvalue = canIfRxPduRef.ref.getValue();
						DCtxt canIfRxPduCanIdType = canIfRxPduCfgLstVal.get("CanIfRxPduCanIdType");
							if (canIfRxPduCanIdType != null) {
								canIfRxPduCanIdTypeVal = canIfRxPduCanIdType.var.getValue();
							}
							if (xcpRxPduRefvalue.equals(canIfRxPduRefvalue)) {
									// Rx PDUs that match but have no CanIfRxPduCanId leave both
									// targets unchanged.
									if (canIfRxPduCfgLstVal.var.isExisting("CanIfRxPduCanId")) {
										String canIfRxPduCanId = canIfRxPduCfgLstVal.get("CanIfRxPduCanId").var
										.getValue();
										canIfRxPduCanId = toA2LCanId(canIfRxPduCanIdTypeVal,
											canIfRxPduCanId);
								if (dAQListCanObj != null) {
									dAQListCanObj.setDaqListCanId(canIfRxPduCanId);
								}

								if (eventCanIdGrpObj != null) {
									eventCanIdGrpObj.setEventListCanId(canIfRxPduCanId);
								}
							}
						}
					}
				}
			}
		} else if ((pduContainerType.equals("Tx"))) {
			xcpPduRef = xcpMapPdu2ConnectionRef.get("XcpTxPduRef");
			// Unlike the Rx branch, the type here carries across init configs as well as across
			// PDUs.
			String canIfTxPduCanIdTypeVal = null;
			List<DCtxt> canIfInitCfgLst = canIfInitCfg.getChildren();
			for (DCtxt canIfInitCfgListVal : canIfInitCfgLst) {
				DCtxt canIfTxPduCfg = canIfInitCfgListVal.get("CanIfTxPduCfg");
				List<DCtxt> canIfTxPduCfgLst = canIfTxPduCfg.getChildren();
				for (DCtxt canIfTxPduCfgLstVal : canIfTxPduCfgLst) {
					DCtxt canIfTxPduRef = canIfTxPduCfgLstVal.get("CanIfTxPduRef");
					if (canIfTxPduRef != null && xcpPduRef != null) {
						xcpTxPduRefvalue = xcpPduRef.ref.getValue();
								canIfTxPduRefvalue = canIfTxPduRef.ref.getValue();
						DCtxt canIfTxPduCanIdType = canIfTxPduCfgLstVal.get("CanIfTxPduCanIdType");
							if (canIfTxPduCanIdType != null) {
								canIfTxPduCanIdTypeVal = canIfTxPduCanIdType.var.getValue();
							}
							if (xcpTxPduRefvalue.equals(canIfTxPduRefvalue)) {
								// The Tx branch reads CanIfTxPduCanId without checking that it
								// exists.
								String canIfTxPduCanId = canIfTxPduCfgLstVal.get("CanIfTxPduCanId").var.getValue();
								canIfTxPduCanId = toA2LCanId(canIfTxPduCanIdTypeVal, canIfTxPduCanId);
								if (dAQListCanObj != null) {
									dAQListCanObj.setDaqListCanId(canIfTxPduCanId);
								}
								if (eventCanIdGrpObj != null) {
									eventCanIdGrpObj.setEventListCanId(canIfTxPduCanId);
								}
							}
						}
					}
				}
			}
	}

	/**
	 * Applies the extended marking when the type starts with "EXTENDED"; a null or other type
	 * returns the ID unchanged. For example, "256" with an extended type gives "2147483904". The
	 * ID must parse as an int, otherwise parseInt throws NumberFormatException.
	 */
	private String toA2LCanId(String canIfPduCanIdTypeVal, String canIfPduCanId) {

		if (canIfPduCanIdTypeVal != null) {
			if (canIfPduCanIdTypeVal.startsWith("EXTENDED")) {
				int canIfPduCanIdExtended = Integer.parseInt(canIfPduCanId);
				canIfPduCanId = convertToExtendedId(canIfPduCanIdExtended).toString();
			}
		}
		return canIfPduCanId;
	}

	/**
	 * Returns a new XcpOnCan each call, filled by the path matching the connection type, or left
	 * unfilled when neither matches.
	 */
	@Override
	public XCPTransportData getTransportData() {

		XcpOnCan canData = new XcpOnCan();
		if (XcpConstants.XCP_OVER_CAN.equals(connectionType)) {
			setXcpOnCanData(canData);
		}
		if (XcpConstants.XCP_OVER_CANFD.equals(connectionType)) {
			setXcpOnCanFDData(canData);
		}
		return canData;

	}

	/**
	 * Re-applies the STIM and RX indication flags to the entry. When GET_DAQ_ID exists, is enabled
	 * and the entry's STIM flag is set, it resolves the Rx CAN ID into the event group.
	 */
	private void setEventListForRxPdu(DCtxt xcpRxPduConnectionInfoListVal, XcpCanRxPduConnectionInfo xcpRxPduConnectionInfoObj,
			EventCanIdGrp eventCanIdListCanRxObj) {

		if (xcpGeneral.isExisting("XcpStimSupported")) {
			if (xcpGeneral.get("XcpStimSupported").var.getBool()) {
				xcpRxPduConnectionInfoObj.setXcpPduSupportForStimDtoType(
						xcpRxPduConnectionInfoListVal.var.getBool("XcpPduSupportForStimDtoType"));
			}
		}
		xcpRxPduConnectionInfoObj.setXcpPduSupportRxFromRxIndication(
				xcpRxPduConnectionInfoListVal.var.getBool("XcpPduSupportRxFromRxIndication"));

		if (xcpGeneral.isExisting("XcpSupportForGetDaqId")) {
			if (xcpGeneral.get("XcpSupportForGetDaqId").var.getBool()) {
				if (xcpRxPduConnectionInfoObj.isXcpPduSupportForStimDtoType()) {

					DCtxt xcpMapRxPdu2ConnectionRef = xcpRxPduConnectionInfoListVal.ref
							.getRef("XcpMapRxPdu2Connection");
					if (xcpMapRxPdu2ConnectionRef != null) {
						setDAQorEventListCanID(null, xcpMapRxPdu2ConnectionRef, "Rx", eventCanIdListCanRxObj);
					}
				}
			}
		}
	}

	/**
	 * Like the Rx version, fills the object from its own Tx connection info. A warning is added
	 * when the GET_DAQ_ID setting exists and is off.
	 */
	private void setEventListForTxPdu(DCtxt xcpTxPduConnectionInfoListVal, XcpCanTxPduConnectionInfo xcpTxPduConnectionInfoObj,
			EventCanIdGrp eventCanIdListCanTxObj) {

		if (xcpGeneral.get("XcpDaqSupported").var.getBool()) {
			xcpTxPduConnectionInfoObj
					.setXcpPduSupportForDaqDtoType(xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportForDaqDtoType"));
		}
		xcpTxPduConnectionInfoObj.setXcpPduSupportTxFromTxConfirmation(
				xcpTxPduConnectionInfoListVal.var.getBool("XcpPduSupportTxFromTxConfirmation"));

		// The warning is added on each call, once per DAQ channel for every Tx connection info, so
		// it can repeat many times in one generation.
		if (xcpGeneral.isExisting("XcpSupportForGetDaqId")) {
			if (xcpGeneral.get("XcpSupportForGetDaqId").var.getBool()
					&& xcpTxPduConnectionInfoObj.isXcpPduSupportForDaqDtoType()) {
				DCtxt xcpMapTxPdu2ConnectionRef = xcpTxPduConnectionInfoListVal.ref
						.getRef("XcpMapTxPdu2Connection");
				if (xcpMapTxPdu2ConnectionRef != null) {
					setDAQorEventListCanID(null, xcpMapTxPdu2ConnectionRef, "Tx", eventCanIdListCanTxObj);
				}
			} else if (!xcpGeneral.get("XcpSupportForGetDaqId").var.getBool()) {
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED());
			}
		}
	}

	/**
	 * Reads the classic CAN CanIf and CTO slave references and lets getBaudrate store the nominal
	 * baud rate, SJW and CAN sample point.
	 */
	private void setCanBaudRate(DCtxt xcpConnectionInterfaceTypeCtr, XcpOnCan canData) {

		DCtxt xcpConnectionCanIfCfgRef = null;
		DCtxt xcpCtoSlavePduRef = null;
			xcpConnectionCanIfCfgRef = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpConnectionCanIfCfgRef");
			xcpCtoSlavePduRef = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpCtoSlavePduRef");


		getBaudrate(canData, xcpConnectionCanIfCfgRef, xcpCtoSlavePduRef);
	}

	/**
	 * Follows the CTO slave PDU to its XCP Rx reference and finds the CanIf Rx PDU with the same
	 * reference. It then walks HRH, CanIf controller and CAN controller to the default baud rate
	 * container. It returns the last baud rate context assigned on a matching PDU, or null when no
	 * chain reaches the controller.
	 */
	private DCtxt getBaudrate(XcpOnCan canData, DCtxt xcpConnectionCanIfCfgRef, DCtxt xcpCtoSlavePduRef) {

		DCtxt canControllerDefaultBaudrate = null;

		DCtxt xcpMapRxPdu2ConnectionRef = xcpCtoSlavePduRef.ref.getRef("XcpMapRxPdu2Connection");
		DCtxt xcpRxPduRef = xcpMapRxPdu2ConnectionRef.var.get("XcpRxPduRef");
		String xcpRxPduRefVal = xcpRxPduRef.ref.getValue();

		DCtxt canIfRxPduCfg = xcpConnectionCanIfCfgRef.get("CanIfRxPduCfg");
		List<DCtxt> canIfRxPduCfgChldLst = canIfRxPduCfg.getChildren();
		for (DCtxt canIfRxPduCfgChldVal : canIfRxPduCfgChldLst) {
			// Every Rx PDU in this list must have a CanIfRxPduRef, since the reference is used
			// without a null check.
			String canIfRxPduRefValue = canIfRxPduCfgChldVal.ref.get("CanIfRxPduRef").ref.getValue();
			if (canIfRxPduRefValue.equals(xcpRxPduRefVal)) {

				DCtxt canIfRxPduHrhIdRef = canIfRxPduCfgChldVal.ref.getRef("CanIfRxPduHrhIdRef");
				if (canIfRxPduHrhIdRef != null) {
					DCtxt canIfHrhCanCtrlIdRef = canIfRxPduHrhIdRef.ref.getRef("CanIfHrhCanCtrlIdRef");

					if (canIfHrhCanCtrlIdRef != null) {

						DCtxt canIfCtrlCanCtrlRef = canIfHrhCanCtrlIdRef.ref.getRef("CanIfCtrlCanCtrlRef");

						if (canIfCtrlCanCtrlRef != null) {
							canControllerDefaultBaudrate = canIfCtrlCanCtrlRef.ref
									.getRef("CanControllerDefaultBaudrate");

							if (canControllerDefaultBaudrate != null) {

								// The configured rate is multiplied by 1000 and truncated, so
								// "500" is stored as "500000".
								Double canControllerBaudRateVal = new Double(Double.parseDouble(
										canControllerDefaultBaudrate.var.getValue("CanControllerBaudRate")) * 1000);
								canData.setCanControllerBaudRate(String.valueOf(canControllerBaudRateVal.intValue()));
								DCtxt canControllerPropSeg = canControllerDefaultBaudrate.get("CanControllerPropSeg");
								int canControllerPropSegVal = (int) canControllerPropSeg.var.getInt();

								DCtxt canControllerSeg1 = canControllerDefaultBaudrate.get("CanControllerSeg1");
								int canControllerSeg1Val = (int) canControllerSeg1.var.getInt();

								DCtxt canControllerSeg2 = canControllerDefaultBaudrate.get("CanControllerSeg2");
								int canControllerSeg2Val = (int) canControllerSeg2.var.getInt();

								DCtxt canControllerSyncJumpWidth = canControllerDefaultBaudrate
										.get("CanControllerSyncJumpWidth");
								int canControllerSyncJumpWidthVal = (int) canControllerSyncJumpWidth.var.getInt();
								canData.setSjwCan(canControllerSyncJumpWidthVal);
								// Always the nominal path, even when called for CAN FD, so the CAN
								// FD path also stores the nominal sample point.
								boolean isCan = true;

								calculateSamplePoint(canControllerPropSegVal, canControllerSeg1Val,
										canControllerSeg2Val, canControllerSyncJumpWidthVal, isCan, canData);

							}
						}
					}
				}
			}
		}
		return canControllerDefaultBaudrate;
	}

	/**
	 * Stores the sample point as a rounded percentage: (sync + prop + seg1) * 100 / (sync + prop +
	 * seg1 + seg2). The sync part comes from the stored SYNCEDGE value. For example, sync 1, prop
	 * 5, seg1 8 and seg2 6 give 1400 / 20 = 70. It returns the nominal bit time, 20 here, in time
	 * quanta.
	 */
	private int calculateSamplePoint(int canControllerPropSegVal, int canControllerSeg1Val, int canControllerSeg2Val,
			int canControllerSyncJumpWidthVal, boolean isCan, XcpOnCan canData) {

		int tSEG1 = canControllerPropSegVal + canControllerSeg1Val;

		int tSYNCSEG = canData.getXcpSynchEdgeCan().getValue();

		int nominalBitTime = tSYNCSEG + canControllerPropSegVal + canControllerSeg1Val + canControllerSeg2Val;
		double val = tSYNCSEG + tSEG1;
		double samplePointCan = val * 100;

		double samplePointCan1 = samplePointCan / nominalBitTime;

		int samplePointCan1Int = (int) Math.round(samplePointCan1);

		if (isCan) {
			canData.setSamplePointCan(samplePointCan1Int);
		} else {
			canData.setSamplePointCanFD(samplePointCan1Int);
		}
		return nominalBitTime;
	}

	/**
	 * First stores the nominal values through getBaudrate using the CAN FD references. If an FD
	 * baud rate container exists, it stores the FD rate, FD SJW, FD sample point, delay
	 * compensation flag and, when possible, the secondary sample point.
	 */
	private void setCanFDBaudRate(DCtxt xcpConnectionInterfaceTypeCtr, XcpOnCan canData) {

		DCtxt xcpConnectionCanIfCfgRef = null;
		DCtxt xcpCtoSlavePduRef = null;
		xcpConnectionCanIfCfgRef = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpConnectionCanFdCanIfCfgRef");
		xcpCtoSlavePduRef = xcpConnectionInterfaceTypeCtr.ref.getRef("XcpCanFdCtoSlavePduRef");

		DCtxt canControllerDefaultBaudrate = getBaudrate(canData, xcpConnectionCanIfCfgRef, xcpCtoSlavePduRef);

		if (canControllerDefaultBaudrate != null) {
			boolean existing = canControllerDefaultBaudrate.isExisting("CanControllerFdBaudrateConfig");
			if (existing) {
				DCtxt canControllerFdBaudrateConfig = canControllerDefaultBaudrate.ctr
						.get("CanControllerFdBaudrateConfig");

				DCtxt canControllerBaudRateCanFD = canControllerFdBaudrateConfig.var.get("CanControllerFdBaudRate");
				// Configured in kbit/s and written in Hz, like the nominal rate.
				canData.setCanControllerFdBaudrate(String.valueOf((int) (Double.parseDouble(canControllerBaudRateCanFD.var.getValue()) * 1000)));

				DCtxt canControllerPropSegCanFD = canControllerFdBaudrateConfig.get("CanControllerPropSeg");
				int canControllerPropSegValCanFD = (int) canControllerPropSegCanFD.var.getInt();

				DCtxt canControllerSeg1CanFD = canControllerFdBaudrateConfig.get("CanControllerSeg1");
				int canControllerSeg1ValCanFD = (int) canControllerSeg1CanFD.var.getInt();

				DCtxt canControllerSeg2CanFD = canControllerFdBaudrateConfig.get("CanControllerSeg2");
				int canControllerSeg2ValCanFD = (int) canControllerSeg2CanFD.var.getInt();

				DCtxt canControllerSyncJumpWidthCanFD = canControllerFdBaudrateConfig.get("CanControllerSyncJumpWidth");
				int canControllerSyncJumpWidthValCanFD = (int) canControllerSyncJumpWidthCanFD.var.getInt();
				canData.setSjwCanFD(canControllerSyncJumpWidthValCanFD);

				boolean isCan = false;

				// The returned FD nominal bit time is the divisor for the secondary sample point
				// below.
				int nominalBitTimeCanFD = calculateSamplePoint(canControllerPropSegValCanFD,
						canControllerSeg1ValCanFD, canControllerSeg2ValCanFD, canControllerSyncJumpWidthValCanFD,
						isCan, canData);

				// A configured offset sets the delay compensation flag; its value is read below.
				boolean canControllerTrcvDelayCompensationOffsetSet = canControllerFdBaudrateConfig
						.isExisting("CanControllerTrcvDelayCompensationOffset");
				canData.setCanControllerTrcvDelayCompensationOffsetSet(canControllerTrcvDelayCompensationOffsetSet);
				
					boolean canControllerTxBitRateSwitch = canControllerFdBaudrateConfig
							.get("CanControllerTxBitRateSwitch").var.getBool();

					// Needs both bit rate switching and a configured offset; the secondary sample
					// point is offset * 100 / FD bit time, rounded. For example, offset 15 with a
					// bit time of 20 gives 75.
					if (canControllerTxBitRateSwitch && canControllerTrcvDelayCompensationOffsetSet) {
						long canControllerTrcvDelayCompensationOffsetVal = canControllerFdBaudrateConfig
								.get("CanControllerTrcvDelayCompensationOffset").var.getInt();

						long tTrcvDelayCompensationval = canControllerTrcvDelayCompensationOffsetVal * 100L;
						double secondarySamplept = (double) tTrcvDelayCompensationval / nominalBitTimeCanFD;

						int secondarySamplepoint = (int) Math.round(secondarySamplept);
						canData.setSecondarySamplePoint(secondarySamplepoint);
					}
				

			}
		}

	}
}
