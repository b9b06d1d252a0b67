package eb.tresos.a2l.xcpif.internal.model;

/**
 * 
 *
 * Class Name: XcpPacketData
 * Package: eb.tresos.a2l.xcpif.internal.model
 * Object Type: Model Class
 * Function: FreeMarker generation
 *
 * Description:
 *          	Used with FreeMarker template for generation of xcp information data in A2L.
 */
public class XcpPacketData {
	/**
	 * Fixed labels for the five packet kinds; the type fields below are separate and are not
	 * checked against them.
	 */
	public static final String CMD = "CMD";
	public static final String RES_ERR = "RES_ERR";
	public static final String EV_SERV = "EV_SERV";
	public static final String DAQ = "DAQ";
	public static final String STIM = "STIM";

	/**
	 * All type strings are null until their setters run.
	 */
	private String cmdType;
	private String reserrType;
	private String evservType;
	private String daqType;
	private String stimType;

	/**
	 * 
	 * @return string
	 */
	public String getCmdType() {
		return cmdType;
	}

	/**
	 * 
	 * @param cmdType
	 *            the cmdType to set
	 */
	public void setCmdType(String cmdType) {
		// Stored as given; any string is accepted, including one outside the constants above.
		this.cmdType = cmdType;
	}

	/**
	 * 
	 * @return the reserrType
	 */
	public String getReserrType() {
		return reserrType;
	}

	/**
	 * 
	 * @param reserrType
	 *            the reserrType to set
	 */
	public void setReserrType(String reserrType) {
		this.reserrType = reserrType;
	}

	/**
	 * 
	 * @return the evservType
	 */
	public String getEvservType() {
		return evservType;
	}

	/**
	 * 
	 * @param evservType
	 *            the evservType to set
	 */
	public void setEvservType(String evservType) {
		this.evservType = evservType;
	}

	/**
	 * 
	 * @return the daqType
	 */
	public String getDaqType() {
		return daqType;
	}

	/**
	 * 
	 * @param daqType
	 *            the daqType to set
	 */
	public void setDaqType(String daqType) {
		this.daqType = daqType;
	}

	/**
	 * 
	 * @return the stimType
	 */
	public String getStimType() {
		return stimType;
	}

	/**
	 * 
	 * @param stimType
	 *            the stimType to set
	 */
	public void setStimType(String stimType) {
		this.stimType = stimType;
	}
}
