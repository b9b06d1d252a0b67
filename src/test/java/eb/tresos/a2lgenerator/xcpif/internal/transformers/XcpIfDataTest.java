/*
 * Tests the XCP IF_DATA text that the A2L push operation writes for an XcpTestConfig. Each test
 * sets values on the configuration and picks a transport with can, ethernet or flexRay before it
 * calls ifData or run. The output is matched as substrings of the normalised text. A later change
 * to the configuration is picked up by a further run, which the DAQ-off and Ethernet tests rely
 * on. Message codes from every run of one test collect in cfg.codes.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The XCP_v2_0_IF_DATA.a2l that A2LPushOperation writes from the Xcp configuration (comments
 * dropped, white space single spaces).
 */
public class XcpIfDataTest {

	/**
	 * JUnit gives each test a fresh temporary directory for the generated files and deletes it
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new test instance for each method, so each test starts from an unmodified
	 * configuration and an empty codes list.
	 */
	private final XcpTestConfig cfg = new XcpTestConfig();

	/**
	 * Runs the push and asserts that a file was written; the assertion text carries the collected
	 * message codes, so a failure shows what the operation reported.
	 */
	private String ifData() throws IOException {
		String text = cfg.run(folder.getRoot());
		assertNotNull("no IF_DATA written, messages " + cfg.codes, text);
		return text;
	}

	@Test
	public void protocolLayerAndDaq() throws IOException {
		// Sets up dynamic DAQ with block modes, a four-byte timestamp and programming. Several
		// values reappear in the expected text: the 4 and 2 given to XcpMaxBS and XcpMinST follow
		// BLOCK SLAVE MASTER, and XcpMaxCtoPgm 8 closes the Pgm block.
		cfg.general.set("XcpDaqConfigType", "DAQ_DYNAMIC").set("XcpDaqCount", "4").set("XcpOdtCount", "8")
				.set("XcpOdtEntriesCount", "16").set("XcpMaxCto", "16").set("XcpSlaveBlockModeSupported", "true")
				.set("XcpMasterBlockModeSupported", "true").set("XcpMaxBS", "4").set("XcpMinST", "2")
				.set("XcpUserTimestampSupported", "true").set("XcpTimestampType", "FOUR_BYTE")
				.set("XcpTimestampTicks", "1").set("XcpTimestampUnit", "TIMESTAMP_UNIT_1US").set("XcpTimestampFixed", "true")
				.set("XcpPgmSupported", "true").set("XcpMaxCtoPgm", "8");
		// XcpMaxSectors is set in the A2L generation container of config rather than in general;
		// its 2 is the first number after PGM_MODE_ABSOLUTE_AND_FUNCTIONAL.
		cfg.config.get("XcpA2LGenerationSupport").set("XcpMaxSectors", "2");
		// This test checks only up to the start of the XCP_ON_CAN block; the xcpOnCan test covers
		// that block.
		cfg.can(false);
		String out = ifData();
		// Exact spacing works with containsString only because run drops block comments and
		// collapses all white space to single spaces.
		assertThat(out, containsString("/begin IF_DATA XCP /begin Protocol_Layer 0x0102 100 200 300 400 500 600 700 16 8"
				+ " BYTE_ORDER_MSB_LAST ADDRESS_GRANULARITY_BYTE OPTIONAL_CMD PROGRAM_MAX"));
		assertThat(out, containsString("OPTIONAL_CMD ALLOC_ODT_ENTRY OPTIONAL_CMD ALLOC_ODT OPTIONAL_CMD ALLOC_DAQ"));
		assertThat(out, containsString("OPTIONAL_CMD DOWNLOAD_NEXT OPTIONAL_CMD SHORT_DOWNLOAD OPTIONAL_CMD DOWNLOAD_MAX"));
		// Matching one continuous string also fixes the order of the blocks: Protocol_Layer, then
		// Daq with its timestamp, predefined DAQ list and two events, then Pgm, then the
		// transport.
		assertThat(out, containsString("OPTIONAL_CMD GET_COMM_MODE_INFO COMMUNICATION_MODE_SUPPORTED BLOCK SLAVE MASTER 4 2"
				+ " /end Protocol_Layer /begin Daq DYNAMIC 4 2 0 OPTIMISATION_TYPE_DEFAULT ADDRESS_EXTENSION_DAQ"
				+ " IDENTIFICATION_FIELD_TYPE_ABSOLUTE GRANULARITY_ODT_ENTRY_SIZE_DAQ_BYTE 7 NO_OVERLOAD_INDICATION"
				+ " /begin TIMESTAMP_SUPPORTED 1 FOUR_BYTE TIMESTAMP_UNIT_1US TIMESTAMP_FIXED /end TIMESTAMP_SUPPORTED"
				+ " /begin DAQ_LIST 0 DAQ_LIST_TYPE DAQ 1 1 /begin PREDEFINED /begin ODT 0 ODT_ENTRY 0 0x2000 0x00 4 0"
				+ " /end ODT /end PREDEFINED /end DAQ_LIST"
				+ " /begin EVENT \"Event_10ms\" \"Ev10ms\" 0 DAQ 1 10 6 0 /end EVENT"
				+ " /begin EVENT \"Event_Stim\" \"EvStim\" 1 STIM 1 0 1 /end EVENT /end Daq"
				+ " /begin Pgm PGM_MODE_ABSOLUTE_AND_FUNCTIONAL 2 8 /end Pgm /begin XCP_ON_CAN"));
	}

	@Test
	public void xcpOnCan() throws IOException {
		// Classic CAN with the default values. The expected text runs to /end IF_DATA, so nothing
		// may follow XCP_ON_CAN.
		cfg.can(false);
		assertThat(ifData(), containsString("/begin XCP_ON_CAN 0x0102 CAN_ID_BROADCAST 0x700 CAN_ID_MASTER 0x700"
				+ " CAN_ID_MASTER_INCREMENTAL CAN_ID_SLAVE 0x701 BAUDRATE 500000 SAMPLE_POINT 70 SAMPLE_RATE SINGLE"
				+ " BTL_CYCLES 16 SJW 1 SYNC_EDGE SINGLE MAX_DLC_REQUIRED"
				+ " /begin DAQ_LIST_CAN_ID 0 FIXED 0x701 /end DAQ_LIST_CAN_ID /begin DAQ_LIST_CAN_ID 1 FIXED 0x700 /end DAQ_LIST_CAN_ID"
				+ " /begin EVENT_CAN_ID_LIST 0 FIXED 0x701 /end EVENT_CAN_ID_LIST /begin EVENT_CAN_ID_LIST 1 /end EVENT_CAN_ID_LIST"
				+ " MAX_BUS_LOAD 50 /end XCP_ON_CAN /end IF_DATA"));
	}

	@Test
	public void xcpOnCanFd() throws IOException {
		// With CAN FD, the header ids read 0x80000700 and 0x80000701 where classic CAN gives 0x700
		// and 0x701, and a CAN_FD block with its own data baud rate and sample point is added.
		cfg.can(true);
		String out = ifData();
		assertThat(out, containsString("/begin XCP_ON_CAN 0x0102 CAN_ID_BROADCAST 0x80000700 CAN_ID_MASTER 0x80000700"
				+ " CAN_ID_MASTER_INCREMENTAL CAN_ID_SLAVE 0x80000701 BAUDRATE 500000 SAMPLE_POINT 70"));
		assertThat(out, containsString("/begin CAN_FD MAX_DLC 64 CAN_FD_DATA_TRANSFER_BAUDRATE 2000000 SAMPLE_POINT 80"
				+ " BTL_CYCLES 20 SJW 2 SYNC_EDGE SINGLE MAX_DLC_REQUIRED"));
	}

	@Test
	public void canIdsOfTheirOwnPdusAndDelayCompensation() throws IOException {
		cfg.can(true);
		// Absolute path of the Xcp Config container, used to build references to PDUs and
		// connection infos defined under it.
		String config = "/Xcp/Xcp/XcpConfig/Config";
		DCtxt connection = cfg.config.get("XcpConnectionCfg").get("Conn");
		// A separate Rx PDU refers to /EcuC/Bcast, the same EcuC PDU that the CanIf Rx PDU below
		// refers to.
		cfg.config.get("XcpRxPdu").add("BcastRx").set("XcpRxPduId", "7").setRef("XcpRxPduRef", "/EcuC/Bcast");
		connection.get("XcpRxPduConnectionInfo").add("BcastInfo").setRef("XcpMapRxPdu2Connection", config + "/XcpRxPdu/BcastRx");
		connection.get("XcpTxPduConnectionInfo").add("CtoInfo").set("XcpPduSupportForEvServCtoType", "true")
				.setRef("XcpMapTxPdu2Connection", config + "/XcpTxPdu/ResTx");
		// The CAN FD broadcast reference points at the connection info just added for that Rx PDU,
		// instead of at the shared one.
		connection.get("XcpConnectionInterfaceType").get("XcpConnectionOverCANFD").set("XcpCanFdMaxDlcRequired", "false")
				.setRef("XcpCanFdBroadcastPduRef", config + "/XcpConnectionCfg/Conn/XcpRxPduConnectionInfo/BcastInfo");
		// CanIf Rx PDU with id 1536, which is 0x600. It shows up as CAN_ID_BROADCAST 0x80000600,
		// while CAN_ID_MASTER stays 0x80000700.
		cfg.general.xpath.get("as:modconf('CanIf')[1]").get("CanIfInitCfg").get("Init").get("CanIfRxPduCfg").add("Bcast")
				.set("CanIfRxPduCanId", "1536").setRef("CanIfRxPduRef", "/EcuC/Bcast")
				.setRef("CanIfRxPduHrhIdRef", "/CanIf/CanIf/CanIfInitCfg/Init/CanIfHrhCfg/Hrh");
		// A transceiver delay compensation offset in the controller's FD baud rate config goes
		// with the SECONDARY_SAMPLE_POINT and TRANSCEIVER_DELAY_COMPENSATION ON entries expected
		// below.
		cfg.general.xpath.get("as:modconf('Can')[1]").get("CanConfigSet").get("CanController").get("Ctrl")
				.get("CanControllerBaudrateConfig").get("Br").get("CanControllerFdBaudrateConfig")
				.set("CanControllerTrcvDelayCompensationOffset", "4");
		String out = ifData();
		assertThat(out, containsString("CAN_ID_BROADCAST 0x80000600 CAN_ID_MASTER 0x80000700"));
		assertThat(out, containsString("SYNC_EDGE SINGLE SECONDARY_SAMPLE_POINT 40 TRANSCEIVER_DELAY_COMPENSATION ON /end CAN_FD"));
		// A2L_36 must not be among the codes from this test's run.
		assertThat(cfg.codes, not(hasItem("A2L_36")));
	}

	@Test
	public void eventCanIdsOfTheirOwnConnectionInfos() throws IOException {
		// STIM is enabled so that an Rx connection info supporting STIM DTOs takes part in the
		// event id lists.
		cfg.general.set("XcpStimSupported", "true");
		cfg.can(false);
		String config = "/Xcp/Xcp/XcpConfig/Config";
		DCtxt connection = cfg.config.get("XcpConnectionCfg").get("Conn");
		cfg.config.get("XcpRxPdu").add("StimRx").set("XcpRxPduId", "7").setRef("XcpRxPduRef", "/EcuC/Stim");
		connection.get("XcpRxPduConnectionInfo").add("StimInfo").set("XcpPduSupportForStimDtoType", "true")
				.setRef("XcpMapRxPdu2Connection", config + "/XcpRxPdu/StimRx");
		connection.get("XcpTxPduConnectionInfo").add("EvInfo").set("XcpPduSupportForEvServCtoType", "true")
				.setRef("XcpMapTxPdu2Connection", config + "/XcpTxPdu/ResTx");
		cfg.general.xpath.get("as:modconf('CanIf')[1]").get("CanIfInitCfg").get("Init").get("CanIfRxPduCfg").add("Stim")
				.set("CanIfRxPduCanId", "1536").setRef("CanIfRxPduRef", "/EcuC/Stim")
				.setRef("CanIfRxPduHrhIdRef", "/CanIf/CanIf/CanIfInitCfg/Init/CanIfHrhCfg/Hrh");
		// Four lists are expected in this order: event 0 with FIXED 0x701, event 0 empty, event 1
		// empty, then event 1 with FIXED 0x600, which comes from CanIf id 1536 of the STIM PDU.
		assertThat(ifData(), containsString("/begin EVENT_CAN_ID_LIST 0 FIXED 0x701 /end EVENT_CAN_ID_LIST"
				+ " /begin EVENT_CAN_ID_LIST 0 /end EVENT_CAN_ID_LIST /begin EVENT_CAN_ID_LIST 1 /end EVENT_CAN_ID_LIST"
				+ " /begin EVENT_CAN_ID_LIST 1 FIXED 0x600 /end EVENT_CAN_ID_LIST MAX_BUS_LOAD"));
	}

	@Test
	public void staticDaqListCountWarningsAndDaqOff() throws IOException {
		// With XcpOdtEntrySizeDaq set to null, no number follows
		// GRANULARITY_ODT_ENTRY_SIZE_DAQ_BYTE, unlike the 7 in protocolLayerAndDaq.
		cfg.general.set("XcpOdtEntrySizeDaq", null);
		// Two lists numbered 1 and 2 join list 0, so the Daq header reads STATIC 3.
		cfg.config.get("XcpDaqList").add("List1").set("XcpDaqListNumber", "1").set("XcpMaxOdtEntries", "1");
		cfg.config.get("XcpDaqList").add("List2").set("XcpDaqListNumber", "2").set("XcpDaqListType", "DAQ");
		cfg.can(false);
		assertThat(ifData(), containsString("/begin Daq STATIC 3 2 0 OPTIMISATION_TYPE_DEFAULT ADDRESS_EXTENSION_DAQ"
				+ " IDENTIFICATION_FIELD_TYPE_ABSOLUTE GRANULARITY_ODT_ENTRY_SIZE_DAQ_BYTE NO_OVERLOAD_INDICATION /begin DAQ_LIST 0"));
		assertThat(cfg.codes, hasItem("A2L_18"));
		// The second run, with DAQ switched off, must write no Daq block, so Protocol_Layer is
		// followed directly by XCP_ON_CAN.
		cfg.general.set("XcpDaqSupported", "false");
		assertThat(ifData(), containsString("/end Protocol_Layer /begin XCP_ON_CAN"));
	}

	@Test
	public void xcpOnEthernet() throws IOException {
		cfg.ethernet();
		assertThat(ifData(), containsString("/end Daq /begin XCP_ON_TCP_IP 0x0102 5555 ADDRESS \"192.168.0.10\""
				+ " /end XCP_ON_TCP_IP /begin XCP_ON_UDP_IP 0x0102 5556 ADDRESS \"192.168.0.11\" /end XCP_ON_UDP_IP /end IF_DATA"));
		// Clearing the TCP destination's socket reference drops XCP_ON_TCP_IP on the next run,
		// which leaves only the UDP block.
		DCtxt soAd = cfg.general.xpath.get("as:modconf('SoAd')[1]").get("SoAdConfig");
		soAd.get("SoAdPduRoute").get("XcpRoute").get("SoAdPduRouteDest").get("SoAdSocketTcp")
				.set("SoAdTxSocketConnOrSocketConnBundleRef", null);
		assertThat(ifData(), containsString("/end Daq /begin XCP_ON_UDP_IP 0x0102 5556 ADDRESS \"192.168.0.11\" /end XCP_ON_UDP_IP /end IF_DATA"));
		// Next the UDP remote port is cleared, and only the reported codes are checked. codes also
		// holds the messages of the two earlier runs.
		soAd.get("SoAdSocketConnectionGroup").get("SoAdSocketUdp").get("SoAdSocketConnection").get("Socket")
				.get("SoAdSocketRemoteAddress").set("SoAdSocketRemotePort", null);
		// run is called directly, so nothing here depends on a file being written.
		cfg.run(folder.getRoot());
		assertThat(cfg.codes, hasItem("A2L_17"));
	}

	@Test
	public void xcpOnFlexRay() throws IOException {
		cfg.flexRay();
		// Template for one buffer's LPDU_ID and XCP_PACKET sections. The first placeholder takes
		// the slot id and the others take the CMD, RES_ERR, EV_SERV, DAQ and STIM modes.
		String lpdu = " MAX_FLX_LEN_BUF FIXED 254 /begin LPDU_ID FLX_SLOT_ID FIXED %s OFFSET FIXED 0 CYCLE_REPETITION FIXED 1"
				+ " CHANNEL FIXED A /end LPDU_ID /begin XCP_PACKET CMD %s RES_ERR %s EV_SERV %s DAQ %s STIM %s /end XCP_PACKET";
		// Buffer ids 1 and 2 and slots 12 and 13 match the XcpFlxBufId and XcpFlxSlotIdInitValue
		// values that flexRay sets.
		assertThat(ifData(), containsString("/begin XCP_ON_FLX 0x0102 50 \"\" \"\" 5 HEADER_NAX PACKET_ALIGNMENT_8"
				+ " /begin INITIAL_CMD_BUFFER 1" + String.format(lpdu, 12, "FIXED", "NOT_ALLOWED", "NOT_ALLOWED", "NOT_ALLOWED",
						"VARIABLE") + " /end INITIAL_CMD_BUFFER"
				+ " /begin INITIAL_RES_ERR_BUFFER 2" + String.format(lpdu, 13, "NOT_ALLOWED", "FIXED", "FIXED", "FIXED",
						"NOT_ALLOWED") + " /end INITIAL_RES_ERR_BUFFER /end XCP_ON_FLX"));
	}

	@Test
	public void unsetDaqCountIsAnErrorAndWritesNoXcpFile() throws IOException {
		// Dynamic DAQ with no XcpDaqCount makes run return null and report A2L_17, and the common
		// AML file is not written to the folder either.
		cfg.general.set("XcpDaqConfigType", "DAQ_DYNAMIC");
		cfg.can(false);
		assertNull(cfg.run(folder.getRoot()));
		assertThat(cfg.codes, hasItem("A2L_17"));
		assertFalse(new File(folder.getRoot(), "XCP_common_v1_2.aml").exists());
	}
}
