package eb.tresos.a2l.xcpif.internal.model;

import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 *         Class Name: XcpOnEthernet Package: eb.tresos.a2l.xcpif.internal.model
 *         Object Type: Model Class Function: Freemarker generation
 *         
 *         Description:
 *         			Used with freemarker template for generation of xcpTransportLayerEthernet
 */
public class XcpOnEthernet extends XCPTransportData {
	/**
	 * Created in the constructor, so a template sees an empty list rather than null when no
	 * Ethernet connection is configured.
	 */
	private Collection<XcpEthernetConnectionConfig> xcpEthernetConnectionCfgList;

	public XcpOnEthernet() {
		xcpEthernetConnectionCfgList = new ArrayList<XcpEthernetConnectionConfig>();
	}

	/**
	 * @return the xcpEthernetConnectionCfgList
	 */
	public Collection<XcpEthernetConnectionConfig> getXcpEthernetConnectionCfgList() {
		return xcpEthernetConnectionCfgList;
	}

	public void addXcpEthernetConnectionCfgList(XcpEthernetConnectionConfig xcpConnectionCfig) {

		// Appends without null or duplicate checks; insertion order is kept.
		xcpEthernetConnectionCfgList.add(xcpConnectionCfig);
	}
}
