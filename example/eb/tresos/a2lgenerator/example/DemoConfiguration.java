/*
 * Part of the example that stands in for the host tool: it builds the ECU configuration that the
 * host would load from the project's configuration files.
 */
package eb.tresos.a2lgenerator.example;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.datamodel2.api.model.DataModel;

/**
 * Base and an Xcp module with general parameters, one DAQ list with one ODT entry, a DAQ and a
 * STIM event channel and the Xcp Rx/Tx PDUs; can adds a CAN or CAN FD connection.
 */
public class DemoConfiguration {

	/**
	 * References are plain path strings, so CONFIG must match the Config container that the
	 * constructor adds under XcpConfig, and CONNECTION must match the Conn container that
	 * connection() adds; a rename on either side must be made in both places.
	 */
	protected static final String CONFIG = "/Xcp/Xcp/XcpConfig/Config";
	protected static final String CONNECTION = CONFIG + "/XcpConnectionCfg/Conn";
	/**
	 * The trailing slash lets a PDU name be appended, giving for example
	 * /EcuC/EcuC/EcucPduCollection/XcpCmd, the path that both the Xcp Rx PDU and the CanIf Rx PDU
	 * refer to.
	 */
	protected static final String PDUS = "/EcuC/EcuC/EcucPduCollection/";

	protected final DataModel model;
	/**
	 * general and config are public so that can(), and other callers, can extend the XcpGeneral
	 * and Config containers after the constructor has filled them.
	 */
	public final DCtxt general;
	public final DCtxt config;

	public DemoConfiguration(DataModel model) {
		this.model = model;
		model.addModule("Base").add("BaseCpuConfig").set("BaseCpuConfig_byteorder", "LE");
		DCtxt xcp = model.addModule("Xcp");
		general = xcp.add("XcpGeneral").set("XcpMaxCto", "8").set("XcpMaxDto", "8").set("XcpDaqSupported", "true")
				.set("XcpDaqConfigType", "DAQ_STATIC").set("XcpIdentificationFieldType", "ABSOLUTE").set("XcpMinDaq", "0")
				.set("XcpOdtEntrySizeDaq", "7").set("XcpStimSupported", "false").set("XcpSupportDynamicComChannels", "true")
				.set("XcpSupportForGetDaqId", "true").set("XcpMainFunctionPeriod", "0.01");
		xcp.addList("XcpUserCommand");
		config = xcp.addList("XcpConfig").add("Config");
		DCtxt timeouts = config.add("XcpA2LGenerationSupport");
		// Timeout Tt gets t * 100, so T1 is "100" and T7 is "700".
		for (int t = 1; t <= 7; t++) {
			timeouts.set("XcpTimeoutT" + t, String.valueOf(t * 100));
		}
		// The single DAQ list 0 has one ODT 0 with one entry 0, 4 long at 0x2000, which matches
		// its XcpMaxOdt and XcpMaxOdtEntries of 1.
		config.addList("XcpDaqList").add("DaqList").set("XcpDaqListNumber", "0").set("XcpDaqListType", "DAQ")
				.set("XcpMaxOdt", "1").set("XcpMaxOdtEntries", "1").addList("XcpOdt").add("Odt").set("XcpOdtNumber", "0")
				.addList("XcpOdtEntry").add("Entry").set("XcpOdtEntryNumber", "0").set("XcpOdtEntryAddress", "0x2000")
				.set("XcpOdtEntryLength", "4");
		DCtxt events = config.addList("XcpEventChannel");
		events.add("Event_10ms").set("XcpEventChannelShortName", "Ev10ms").set("XcpEventChannelNumber", "0")
				.set("XcpEventChannelType", "DAQ").set("XcpEventChannelPriority", "0").set("XcpEventChannelMaxDaqList", "1")
				.set("XcpEventChannelTimeCycle", "10").set("XcpEventChannelTimeUnit", "TIMESTAMP_UNIT_1MS");
		events.add("Event_Stim").set("XcpEventChannelShortName", "EvStim").set("XcpEventChannelNumber", "1")
				.set("XcpEventChannelType", "STIM").set("XcpEventChannelPriority", "1").set("XcpEventChannelMaxDaqList", "1")
				.set("XcpEventChannelTimeCycle", "0");
		// CmdRx (id 2) and ResTx (id 3) are the targets that connection() refers to through CONFIG
		// + /XcpRxPdu/CmdRx and CONFIG + /XcpTxPdu/ResTx.
		config.addList("XcpRxPdu").add("CmdRx").set("XcpRxPduId", "2").setRef("XcpRxPduRef", PDUS + "XcpCmd");
		config.addList("XcpTxPdu").add("ResTx").set("XcpTxPduId", "3").setRef("XcpTxPduRef", PDUS + "XcpRes");
	}

	/** Connection Conn with a CMD Rx and a RES/ERR, EV/SERV, DAQ Tx PDU connection info. */
	protected DCtxt connection() {
		DCtxt connection = config.addList("XcpConnectionCfg").add("Conn");
		connection.addList("XcpRxPduConnectionInfo").add("RxInfo").set("XcpPduSupportForCmdCtoType", "true")
				.setRef("XcpMapRxPdu2Connection", CONFIG + "/XcpRxPdu/CmdRx");
		// The one Tx PDU carries RES/ERR, EV/SERV and DAQ packets, so all three flags are set on a
		// single connection info.
		connection.addList("XcpTxPduConnectionInfo").add("TxInfo").set("XcpPduSupportForResErrCtoType", "true")
				.set("XcpPduSupportForEvServCtoType", "true").set("XcpPduSupportForDaqDtoType", "true")
				.setRef("XcpMapTxPdu2Connection", CONFIG + "/XcpTxPdu/ResTx");
		return connection;
	}

	/** A CAN (or CAN FD, with extended ids) connection over CanIf PDUs 0x700 (Rx) and 0x701 (Tx), 500 kbit/s. */
	public void can(boolean fd) {
		// fd picks the CAN FD or the classic CAN name for each parameter below. The enable flag
		// goes into XcpGeneral, while the rest of the connection goes under Conn.
		general.set(fd ? "XcpOnCanFDEnabled" : "XcpOnCanEnabled", "true");
		DCtxt connection = connection();
		connection.add("XcpA2LGenerationSupport").set("XcpSynchEdge", "SINGLE").set("XcpSampleRate", "SINGLE")
				.set("XcpBtlCyclesCan", "16").set("XcpBtlCyclesCanFd", "20").set("XcpMaxBusLoad", "50");
		// Both the broadcast and the CTO slave references point at the same RxInfo entry, whose
		// path is CONNECTION plus the names that connection() gives it.
		String rxInfo = CONNECTION + "/XcpRxPduConnectionInfo/RxInfo";
		DCtxt type = connection.choose("XcpConnectionInterfaceType", fd ? "XcpConnectionOverCANFD" : "XcpConnectionOverCAN")
				.setRef(fd ? "XcpCanFdBroadcastPduRef" : "XcpBroadcastPduRef", rxInfo)
				.setRef(fd ? "XcpCanFdCtoSlavePduRef" : "XcpCtoSlavePduRef", rxInfo)
				.setRef(fd ? "XcpConnectionCanFdCanIfCfgRef" : "XcpConnectionCanIfCfgRef", "/CanIf/CanIf/CanIfInitCfg/Init");
		if (fd) {
			type.set("XcpCanFdMaxDlcRequired", "true").set("XcpCanFdMaxDlc", "64");
		}
		// CAN FD uses extended ids and classic CAN uses standard ids; both PDUs, 1792 (0x700) and
		// 1793 (0x701), get the same id type.
		String idType = fd ? "EXTENDED_FD_CAN" : "STANDARD_CAN";
		DCtxt canIf = model.addModule("CanIf");
		DCtxt init = canIf.addList("CanIfInitCfg").add("Init");
		init.addList("CanIfRxPduCfg").add("XcpCmd").set("CanIfRxPduCanId", "1792").set("CanIfRxPduCanIdType", idType)
				.setRef("CanIfRxPduRef", PDUS + "XcpCmd").setRef("CanIfRxPduHrhIdRef", "/CanIf/CanIf/CanIfInitCfg/Init/CanIfHrhCfg/Hrh");
		init.addList("CanIfTxPduCfg").add("XcpRes").set("CanIfTxPduCanId", "1793").set("CanIfTxPduCanIdType", idType)
				.setRef("CanIfTxPduRef", PDUS + "XcpRes");
		init.addList("CanIfHrhCfg").add("Hrh").setRef("CanIfHrhCanCtrlIdRef", "/CanIf/CanIf/CanIfCtrlDrvCfg/Drv/CanIfCtrlCfg/Ctrl");
		canIf.addList("CanIfCtrlDrvCfg").add("Drv").addList("CanIfCtrlCfg").add("Ctrl")
				.setRef("CanIfCtrlCanCtrlRef", "/Can/Can/CanConfigSet/CanController/Ctrl");
		// By the CAN bit-timing rule a bit has one sync quantum plus PropSeg, Seg1 and Seg2, here
		// 1 + 5 + 8 + 6 = 20 quanta, with the sample point after 14 of them, that is 70 %.
		DCtxt baudrate = model.addModule("Can").add("CanConfigSet").addList("CanController").add("Ctrl")
				.setRef("CanControllerDefaultBaudrate", "/Can/Can/CanConfigSet/CanController/Ctrl/CanControllerBaudrateConfig/Br")
				.addList("CanControllerBaudrateConfig").add("Br").set("CanControllerBaudRate", "500")
				.set("CanControllerPropSeg", "5").set("CanControllerSeg1", "8").set("CanControllerSeg2", "6")
				.set("CanControllerSyncJumpWidth", "1");
		// The FD data phase has its own timing: 1 + 3 + 4 + 2 = 10 quanta, with the sample point
		// after 8 of them (80 %), at the FD baud rate of 2000.
		if (fd) {
			baudrate.add("CanControllerFdBaudrateConfig").set("CanControllerFdBaudRate", "2000")
					.set("CanControllerPropSeg", "3").set("CanControllerSeg1", "4").set("CanControllerSeg2", "2")
					.set("CanControllerSyncJumpWidth", "2").set("CanControllerTxBitRateSwitch", "true");
		}
	}
}
