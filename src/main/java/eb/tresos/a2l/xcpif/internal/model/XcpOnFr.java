package eb.tresos.a2l.xcpif.internal.model;

import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * Class Name: XcpOnFr Package: eb.tresos.a2l.xcpif.internal.model Object Type:
 * Model Class Function: Freemarker generation
 * 
 * Description:
 *         	Used with freemarker template for generation of xcpTransportLayerFlexray
 * 
 */
public class XcpOnFr extends XCPTransportData {
	private boolean isFlexEnabled;
	/**
	 * Default used unless setVersion is called; stored as a hex string, not a number.
	 */
	private String version="0x0102";
	/**
	 * Null until set; no default is provided.
	 */
	private String naxID;
	private String alignment;
	private boolean multipleMsgAllowed;
	private String maxMsgLengthInitial;
	private String xcpConnectionID;
	/**
	 * Default string kept until setT1FLX overrides it.
	 */
	private String t1FLX="0x0019";
	/**
	 * Starts as an empty string rather than null, so a template can print it without a null check.
	 */
	private String fibexfileName="";
	/**
	 * Empty by default for the same reason as the file name.
	 */
	private String clusterID="";
	/**
	 * Null until set, unlike the defaulted strings above.
	 */
	private String headerCmd;
	private Collection<FlexRayPacketData> initCmdBuf;

	private Collection<FlexRayPacketData> initResErrBuf;
	private Collection<FlexRayPacketData> poolBuff;

	public XcpOnFr() {
		// All three buffers start empty so templates can iterate them before any packet is added.
		initCmdBuf = new ArrayList<FlexRayPacketData>();
		initResErrBuf = new ArrayList<FlexRayPacketData>();
		poolBuff = new ArrayList<FlexRayPacketData>();
	}

	/**
	 * @return the initCmdBuf
	 */
	public Collection<FlexRayPacketData> getInitialCmdBuf() {
		// Returns the live list; changes through it affect this object.
		return initCmdBuf;
	}

	/**
	 * 
	 * @param data
	 *            FlexRayPacketData
	 */
	public void addInitialCmd(FlexRayPacketData data) {
		// Appends in call order with no null or duplicate check.
		initCmdBuf.add(data);
	}

	/**
	 * @return the initResErrBuf
	 */
	public Collection<FlexRayPacketData> getInitialResErrBuf() {
		return initResErrBuf;
	}

	/**
	 * 
	 * @param data
	 *            FlexRayPacketData
	 */
	public void addInitialResErr(FlexRayPacketData data) {
		// Appends in call order with no null or duplicate check.
		initResErrBuf.add(data);
	}

	public Collection<FlexRayPacketData> getPoolBuffer() {
		return poolBuff;
	}

	/**
	 * Appends in call order with no null or duplicate check.
	 */
	public void addPoolBuffer(FlexRayPacketData data) {
		poolBuff.add(data);
	}

	/**
	 * @return the isFlexEnabled
	 */
	public boolean isFlexEnabled() {
		// The field shares the accessor's name; the bean property is flexEnabled.
		return isFlexEnabled;
	}

	/**
	 * @param isFlexEnabled the isFlexEnabled to set
	 */
	public void setFlexEnabled(boolean isFlexEnabled) {
		this.isFlexEnabled = isFlexEnabled;
	}

	/**
	 * @return the headerCmd
	 */
	public String getHeaderCmd() {
		return headerCmd;
	}

	/**
	 * @param headerCmd the headerCmd to set
	 */
	public void setHeaderCmd(String headerCmd) {
		this.headerCmd = headerCmd;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param flxRayVersion the version to set
	 */
	public void setVersion(String flxRayVersion) {
		this.version = flxRayVersion;
	}

	/**
	 * @return the naxID
	 */
	public String getNaxID() {
		return naxID;
	}

	/**
	 * @param naxID the naxID to set
	 */
	public void setNaxID(String naxID) {
		this.naxID = naxID;
	}

	/**
	 * @return the alignment
	 */
	public String getAlignment() {
		return alignment;
	}

	/**
	 * @param alignment the alignment to set
	 */
	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	/**
	 * @return the multipleMsgAllowed
	 */
	public boolean isMultipleMsgAllowed() {
		return multipleMsgAllowed;
	}

	/**
	 * @param multipleMsgAllowed the multipleMsgAllowed to set
	 */
	public void setMultipleMsgAllowed(boolean multipleMsgAllowed) {
		this.multipleMsgAllowed = multipleMsgAllowed;
	}

	/**
	 * @return the maxMsgLengthInitial
	 */
	public String getMaxMsgLengthInitial() {
		return maxMsgLengthInitial;
	}

	/**
	 * @param maxMsgLengthInitial the maxMsgLengthInitial to set
	 */
	public void setMaxMsgLengthInitial(String maxMsgLengthInitial) {
		this.maxMsgLengthInitial = maxMsgLengthInitial;
	}

	/**
	 * @return the xcpConnectionID
	 */
	public String getXcpConnectionID() {
		return xcpConnectionID;
	}

	/**
	 * @param xcpConnectionID the xcpConnectionID to set
	 */
	public void setXcpConnectionID(String xcpConnectionID) {
		this.xcpConnectionID = xcpConnectionID;
	}

	/**
	 * @return the t1FLX
	 */
	public String getT1FLX() {
		return t1FLX;
	}

	/**
	 * @param t1FLX the t1FLX to set
	 */
	public void setT1FLX(String t1FLX) {
		this.t1FLX = t1FLX;
	}

	/**
	 * @return the fibexfileName
	 */
	public String getFibexfileName() {
		return fibexfileName;
	}

	/**
	 * @param fibexfile the fibexfileName to set
	 */
	public void setFibexfileName(String fibexfile) {
		this.fibexfileName = fibexfile;
	}

	/**
	 * @return the clusterID
	 */
	public String getClusterID() {
		return clusterID;
	}

	/**
	 * @param clusterID the clusterID to set
	 */
	public void setClusterID(String clusterID) {
		this.clusterID = clusterID;
	}
}
