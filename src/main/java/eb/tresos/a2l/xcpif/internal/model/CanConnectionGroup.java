package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * class for grouping.
 * 
 *
 */
public class CanConnectionGroup {
	/**.
	 * Collection for TxPduConnectionInfo.
	 */
	private Collection<XcpCanTxPduConnectionInfo> xcpCanTxPduConnectionInfo = new ArrayList<XcpCanTxPduConnectionInfo>();
	/**.
	 * Collection for RxPduConnectionInfo.
	 */
	private Collection<XcpCanRxPduConnectionInfo> xcpCanRxPduConnectionInfo = new ArrayList<XcpCanRxPduConnectionInfo>();

	/**
	 * @return the xcpCanTxPduConnectionInfo
	 */
	public Collection<XcpCanTxPduConnectionInfo> getXcpCanTxPduConnectionInfo() {
		// The live list is returned, so callers can change it directly, bypassing the add method.
		return xcpCanTxPduConnectionInfo;
	}

	/**
	 * @param xcpCanTxPduConnectionInfoVal
	 *            the xcpCanTxPduConnectionInfo to add
	 */
	public void addXcpCanTxPduConnectionInfo(
			final XcpCanTxPduConnectionInfo xcpCanTxPduConnectionInfoVal) {
		// Entries are appended in call order; duplicates and null are kept.
		this.xcpCanTxPduConnectionInfo.add(xcpCanTxPduConnectionInfoVal);
	}

	/**
	 * @return the xcpCanRxPduConnectionInfo
	 */
	public Collection<XcpCanRxPduConnectionInfo> getXcpCanRxPduConnectionInfo() {
		return xcpCanRxPduConnectionInfo;
	}

	/**
	 * @param xcpCanRxPduConnectionInfoVal
	 *            the xcpCanRxPduConnectionInfo to add
	 */
	public void addXcpCanRxPduConnectionInfo(
			final XcpCanRxPduConnectionInfo xcpCanRxPduConnectionInfoVal) {
		this.xcpCanRxPduConnectionInfo.add(xcpCanRxPduConnectionInfoVal);
	}
}
