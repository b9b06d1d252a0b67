package eb.tresos.a2l.xcpif.internal.model;

/** utility class for keeping DaqList CAN ID object. */
public class DAQListCan {
	/** DAQ list no. */
	private int daqListNum;
	/** CAN ID String. */
	private String daqListCanId;
	/** Pdu Variable Type. */
	private String pduVarOrFix;

	/**
	 * @return the daqListNum
	 */
	public int getDaqListNum() {
		// Defaults to 0 when never set, which looks the same as a real list number 0.
		return daqListNum;
	}

	/**
	 * @param daqListNum
	 *            the daqListNum to set
	 */
	public void setDaqListNum(final int daqListNum) {
		this.daqListNum = daqListNum;
	}

	/**
	 * @return the daqListCanId
	 */
	public String getDaqListCanId() {
		return daqListCanId;
	}

	/**
	 * @param daqListCanId
	 *            the daqListCanId to set
	 */
	public void setDaqListCanId(final String daqListCanId) {
		// The CAN ID is kept as text and not parsed here.
		this.daqListCanId = daqListCanId;
	}

	/**
	 * @return the pduVarOrFix
	 */
	public String getPduVarOrFix() {
		return pduVarOrFix;
	}

	/**
	 * @param pduVarOrFix
	 *            the pduVarOrFix to set
	 */
	public void setPduVarOrFix(final String pduVarOrFix) {
		this.pduVarOrFix = pduVarOrFix;
	}
}
