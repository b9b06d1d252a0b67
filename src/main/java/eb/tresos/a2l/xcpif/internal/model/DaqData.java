package eb.tresos.a2l.xcpif.internal.model;

/** class for keeping Data. */
public class DaqData {
/** Variable for Xcp DaqConfigType. */
	private String xcpDaqConfigType;
	/** Variable for Xcp Identification FieldType. */
	private String xcpIdentificationFieldType;
	/** Variable for Xcp Min Daq. */
	private String xcpMinDaq;
	/** Variable for Xcp Daq Count. */
	private String xcpDaqCount;
	/** Variable for Xcp Daq Supported. */
	private boolean xcpDaqSupported;
	/** Variable for Xcp Max Event Channel. */
	private int xcpMaxEventChannel;
	/** Variable for Xcp OdtEntry SizeDaq. */
	private String xcpOdtEntrySizeDaq;
	/** Variable for Xcp OdtEntry SizeStim. */
	private String xcpOdtEntrySizeStim;
	/** Variable for Xcp Prescaler Supported. */
	private boolean xcpPrescalerSupported;
	/** Variable for Xcp StoreDaq Supported. */
	private boolean xcpStoreDaqSupported;
	/** Variable for Xcp Stim Supported. */
	private boolean xcpStimSupported;
	/** object for keeping Time Stamp Data . */
	private TimeStampData timeStampData;
	/** Variable for Xcp Support For Overload MSB. */
	private boolean xcpSupportForOverloadMSB;
	/** Variable for Xcp Event Packet Enabled. */
	private boolean xcpEventPacketEnabled;
	/** Variable for Xcp Odt Count. */
	private String xcpOdtCount;
	/** Variable for Xcp Odt Entries Count. */
	private String xcpOdtEntriesCount;
	/**
	 * @return the xcpDaqConfigType
	 */
	public String getXcpDaqConfigType() {
		// The config type is plain text, not the DaqConfigType enum, so no value check is done on
		// it.
		return xcpDaqConfigType;
	}
	/**
	 * @param xcpDaqConfigType the xcpDaqConfigType to set
	 */
	public void setXcpDaqConfigType(final String xcpDaqConfigType) {
		this.xcpDaqConfigType = xcpDaqConfigType;
	}
	/**
	 * @return the xcpIdentificationFieldType
	 */
	public String getXcpIdentificationFieldType() {
		return xcpIdentificationFieldType;
	}
	/**
	 * @param xcpIdentificationFieldType the xcpIdentificationFieldType to set
	 */
	public void setXcpIdentificationFieldType(
			final String xcpIdentificationFieldType) {
		this.xcpIdentificationFieldType = xcpIdentificationFieldType;
	}
	/**
	 * @return the xcpMinDaq
	 */
	public String getXcpMinDaq() {
		return xcpMinDaq;
	}
	/**
	 * @param xcpMinDaq the xcpMinDaq to set
	 */
	public void setXcpMinDaq(final String xcpMinDaq) {
		// Counts such as min DAQ and DAQ count are stored as strings and never converted or
		// range-checked here.
		this.xcpMinDaq = xcpMinDaq;
	}
	/**
	 * @return the xcpDaqCount
	 */
	public String getXcpDaqCount() {
		return xcpDaqCount;
	}
	/**
	 * @param xcpDaqCount the xcpDaqCount to set
	 */
	public void setXcpDaqCount(final String xcpDaqCount) {
		this.xcpDaqCount = xcpDaqCount;
	}
	/**
	 * @return the xcpDaqSupported
	 */
	public boolean isXcpDaqSupported() {
		return xcpDaqSupported;
	}
	/**
	 * @param xcpDaqSupported the xcpDaqSupported to set
	 */
	public void setXcpDaqSupported(final boolean xcpDaqSupported) {
		this.xcpDaqSupported = xcpDaqSupported;
	}
	/**
	 * @return the xcpMaxEventChannel
	 */
	public int getXcpMaxEventChannel() {
		// Defaults to 0 when never set, which looks the same as a configured value 0.
		return xcpMaxEventChannel;
	}
	/**
	 * @param xcpMaxEventChannel the xcpMaxEventChannel to set
	 */
	public void setXcpMaxEventChannel(final int xcpMaxEventChannel) {
		this.xcpMaxEventChannel = xcpMaxEventChannel;
	}
	/**
	 * @return the xcpOdtEntrySizeDaq
	 */
	public String getXcpOdtEntrySizeDaq() {
		// ODT entry sizes for DAQ and STIM are kept separately as raw strings.
		return xcpOdtEntrySizeDaq;
	}
	/**
	 * @param xcpOdtEntrySizeDaq the xcpOdtEntrySizeDaq to set
	 */
	public void setXcpOdtEntrySizeDaq(final String xcpOdtEntrySizeDaq) {
		this.xcpOdtEntrySizeDaq = xcpOdtEntrySizeDaq;
	}
	/**
	 * @return the xcpOdtEntrySizeStim
	 */
	public String getXcpOdtEntrySizeStim() {
		return xcpOdtEntrySizeStim;
	}
	/**
	 * @param xcpOdtEntrySizeStim the xcpOdtEntrySizeStim to set
	 */
	public void setXcpOdtEntrySizeStim(final String xcpOdtEntrySizeStim) {
		this.xcpOdtEntrySizeStim = xcpOdtEntrySizeStim;
	}
	/**
	 * @return the xcpPrescalerSupported
	 */
	public boolean isXcpPrescalerSupported() {
		return xcpPrescalerSupported;
	}
	/**
	 * @param xcpPrescalerSupported the xcpPrescalerSupported to set
	 */
	public void setXcpPrescalerSupported(final boolean xcpPrescalerSupported) {
		this.xcpPrescalerSupported = xcpPrescalerSupported;
	}
	/**
	 * @return the xcpStoreDaqSupported
	 */
	public boolean isXcpStoreDaqSupported() {
		return xcpStoreDaqSupported;
	}
	/**
	 * @param xcpStoreDaqSupported the xcpStoreDaqSupported to set
	 */
	public void setXcpStoreDaqSupported(final boolean xcpStoreDaqSupported) {
		this.xcpStoreDaqSupported = xcpStoreDaqSupported;
	}
	/**
	 * @return the xcpStimSupported
	 */
	public boolean isXcpStimSupported() {
		return xcpStimSupported;
	}
	/**
	 * @param xcpStimSupported the xcpStimSupported to set
	 */
	public void setXcpStimSupported(final boolean xcpStimSupported) {
		this.xcpStimSupported = xcpStimSupported;
	}
	/**
	 * @return the timeStampData
	 */
	public TimeStampData getTimeStampData() {
		// This may be null when no time stamp data was attached.
		return timeStampData;
	}
	/**
	 * @param timeStampData the timeStampData to set
	 */
	public void setTimeStampData(final TimeStampData timeStampData) {
		// The reference is stored, not copied; changes to the passed object are visible here.
		this.timeStampData = timeStampData;
	}
	/**
	 * @return the xcpSupportForOverloadMSB
	 */
	public boolean isXcpSupportForOverloadMSB() {
		// All boolean flags in this class default to false until set.
		return xcpSupportForOverloadMSB;
	}
	/**
	 * @param xcpSupportForOverloadMSB the xcpSupportForOverloadMSB to set
	 */
	public void setXcpSupportForOverloadMSB(
			final boolean xcpSupportForOverloadMSB) {
		this.xcpSupportForOverloadMSB = xcpSupportForOverloadMSB;
	}
	/**
	 * @return the xcpEventPacketEnabled
	 */
	public boolean isXcpEventPacketEnabled() {
		return xcpEventPacketEnabled;
	}
	/**
	 * @param xcpEventPacketEnabled the xcpEventPacketEnabled to set
	 */
	public void setXcpEventPacketEnabled(final boolean xcpEventPacketEnabled) {
		this.xcpEventPacketEnabled = xcpEventPacketEnabled;
	}
	/**
	 * @return the xcpOdtCount
	 */
	public String getXcpOdtCount() {
		return xcpOdtCount;
	}
	/**
	 * @param xcpOdtCount the xcpOdtCount to set
	 */
	public void setXcpOdtCount(final String xcpOdtCount) {
		// ODT and ODT entry counts are text; callers must parse them and handle null.
		this.xcpOdtCount = xcpOdtCount;
	}
	/**
	 * @return the xcpOdtEntriesCount
	 */
	public String getXcpOdtEntriesCount() {
		return xcpOdtEntriesCount;
	}
	/**
	 * @param xcpOdtEntriesCount the xcpOdtEntriesCount to set
	 */
	public void setXcpOdtEntriesCount(final String xcpOdtEntriesCount) {
		this.xcpOdtEntriesCount = xcpOdtEntriesCount;
	}


}
