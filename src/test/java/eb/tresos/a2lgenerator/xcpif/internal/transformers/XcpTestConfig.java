/*
 * Builds the ECU configuration for the XCP tests on top of DemoConfiguration and runs the A2L push
 * operation on it. The constructor creates a ConfigurationProject and hands its data model to the
 * superclass. ethernet and flexRay then add a transport's modules and connection settings to that
 * model. run registers the project under PROJECT, invokes the operation, appends the message codes
 * and returns the normalised IF_DATA text. codes is never cleared, so it accumulates over
 * successive runs of one instance.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.a2lgenerator.example.DemoConfiguration;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;
import eb.tresos.a2lgenerator.wizard.A2LPushOperation;
import eb.tresos.a2lgenerator.wizard.UserOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The ECU configuration of the XCP tests: the example's, with a transport added with can,
 * ethernet or flexRay. run pushes it through A2LPushOperation.
 */
final class XcpTestConfig extends DemoConfiguration {

	/**
	 * Name under which run registers the project; the push event names the project by it.
	 */
	static final String PROJECT = "XcpTest";

	final ConfigurationProject project;
	/**
	 * Codes of all reported messages, in the order reported, over every run of this instance.
	 */
	final List<String> codes = new ArrayList<>();

	XcpTestConfig() {
		this(new ConfigurationProject());
	}

	/**
	 * Taking the project as a parameter lets one new ConfigurationProject feed both the super call
	 * and the project field.
	 */
	private XcpTestConfig(ConfigurationProject project) {
		super(project.getDataModel());
		this.project = project;
	}

	/** An Ethernet connection whose Tx PDU is routed to a TCP and a UDP socket connection group. */
	void ethernet() {
		general.set("XcpOnEthernetEnabled", "true");
		connection().choose("XcpConnectionInterfaceType", "XcpConnectionOverEthernet")
				.setRef("XcpConnectionSoAdConfigRef", "/SoAd/SoAd/SoAdConfig");
		DCtxt soAd = model.addModule("SoAd").add("SoAdConfig");
		DCtxt groups = soAd.addList("SoAdSocketConnectionGroup");
		DCtxt destinations = soAd.addList("SoAdPduRoute").add("XcpRoute").setRef("SoAdTxPduRef", PDUS + "XcpRes")
				.addList("SoAdPduRouteDest");
		DCtxt addresses = model.addModule("TcpIp").addList("TcpIpLocalAddr");
		String[][] sockets = { { "SoAdSocketTcp", "5555", "192.168.0.10" }, { "SoAdSocketUdp", "5556", "192.168.0.11" } };
		for (String[] socket : sockets) {
			addresses.add(socket[0]).add("TcpIpStaticIpAddressConfig").set("TcpIpStaticIpAddress", socket[2]);
			DCtxt group = groups.add(socket[0]).set("SoAdSocketLocalPort", socket[1])
					.setRef("SoAdSocketLocalAddressRef", "/TcpIp/TcpIp/TcpIpLocalAddr/" + socket[0]);
			// The row name doubles as the protocol choice, so the TCP row selects SoAdSocketTcp.
			group.choose("SoAdSocketProtocol", socket[0]);
			group.addList("SoAdSocketConnection").add("Socket").add("SoAdSocketRemoteAddress")
					.set("SoAdSocketRemoteIpAddress", "192.168.0.1").set("SoAdSocketRemotePort", "6000");
			// Each route destination shares its group's name and references that group's single
			// connection, Socket.
			destinations.add(socket[0]).setRef("SoAdTxSocketConnOrSocketConnBundleRef",
					"/SoAd/SoAd/SoAdConfig/SoAdSocketConnectionGroup/" + socket[0] + "/SoAdSocketConnection/Socket");
		}
	}

	/** A FlexRay connection with a CMD buffer (id 1, slot 12) and a RES/ERR buffer (id 2, slot 13). */
	void flexRay() {
		general.set("XcpOnFlexRayEnabled", "true").set("XcpSupportForFlxTPCommands", "true");
		DCtxt buffers = connection().choose("XcpConnectionInterfaceType", "XcpConnectionOverFlexRay")
				.set("XcpFlxNodeAddress", "5").set("XcpFlxHeaderAlignment", "PACKET_ALIGNMENT_8")
				.set("XcpPackMultiMsgInOneFlexRayFrame", "false").addList("XcpFlexrayBufferCfg");
		DCtxt lpdus = model.addModule("FrIf").addList("FrIfLPdu");
		// Each row holds a buffer id, a slot id, the reference parameter and a connection info
		// path. Buffer 1 references the Rx info and buffer 2 the Tx info.
		String[][] cfgs = { { "1", "12", "XcpFlxRxConnectionInfoRef", "XcpRxPduConnectionInfo/RxInfo" },
				{ "2", "13", "XcpFlxTxConnectionInfoRef", "XcpTxPduConnectionInfo/TxInfo" } };
		for (String[] cfg : cfgs) {
			lpdus.add("LPdu" + cfg[0]);
			DCtxt buffer = buffers.add("Buffer" + cfg[0]);
			buffer.add("FLX_BUFCfg").set("XcpFlxBufId", cfg[0]).set("XcpFlxBufMaxLen", "FIXED")
					.set("XcpFlxBufMaxLenInitValue", "254").setRef("XcpFrIfLPDURef", "/FrIf/FrIf/FrIfLPdu/LPdu" + cfg[0])
					.setRef(cfg[2], CONNECTION + "/" + cfg[3]);
			buffer.add("LPDU_IDCfg").set("XcpFlxSlotId", "FIXED").set("XcpFlxSlotIdInitValue", cfg[1])
					.set("XcpFlxOffset", "FIXED").set("XcpFlxOffsetInitValue", "0").set("XcpFlxCycleRepetition", "FIXED")
					.set("XcpFlxCycleRepetitionInitValue", "1").set("XcpFlxChannel", "FIXED").set("XcpFlxChannelInitValue", "A");
		}
	}

	/**
	 * Pushes an event for this configuration through A2LPushOperation into folder and keeps the
	 * message codes; returns the written IF_DATA file without comments and with single spaces, or
	 * null when none was written.
	 */
	String run(File folder) throws IOException {
		// The project must be registered before doInvoke, since the event names it only by
		// PROJECT.
		ProjectManager.register(PROJECT, project);
		A2LGeneratorPushEvent event = new A2LGeneratorPushEvent(PROJECT, folder, new UserOptions());
		new A2LPushOperation().doInvoke(event);
		for (APIOperationStatus message : event.getMessages()) {
			codes.add(message.getCode());
		}
		File ifData = event.getXCPIFDataA2LFile();
		// A missing file yields null; the codes are still collected beforehand.
		if (!ifData.exists()) {
			return null;
		}
		// The bytes are decoded with the platform default charset.
		String text = new String(Files.readAllBytes(ifData.toPath()));
		return text.replaceAll("(?s)/\\*.*?\\*/", " ").trim().replaceAll("\\s+", " ");
	}
}
