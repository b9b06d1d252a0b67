package eb.tresos.a2l.xcpif.internal.model;

/** class for keeping event object. */
public class Event {
	/** Variable for Event ChannelName. */
	private String eventChannelName;
	/** Variable for Event ChannelShortName. */
	private String eventChannelShortName;
	/** Variable for Event ChannelNumber. */
	private String eventChannelNumber;
	/** Variable for Event ChannelType i.e DAQ,STIM or DAQ_STIM. */
	private String eventChannelType;
	/** Variable for Event ChannelMaxDaqList. */
	private String eventChannelMaxDaqList;
	/** Variable for Event ChannelTimeCycle. */
	private String eventChannelTimeCycle;
	/** Variable for Event ChannelTimeUnit. */
	private int eventChannelTimeUnit;
	/** Variable for Event ChannelTimePriority. */
	private String eventChannelTimePriority;

	/**
	 * @return the eventChannelName
	 */
	public String getEventChannelName() {
		return eventChannelName;
	}

	/**
	 * @return the eventChannelShortName
	 */
	public String getEventChannelShortName() {
		return eventChannelShortName;
	}

	/**
	 * @return the eventChannelNumber
	 */
	public String getEventChannelNumber() {
		return eventChannelNumber;
	}

	/**
	 * @return the eventChannelTimeCycle
	 */
	public String getEventChannelTimeCycle() {
		// The time cycle is text while the time unit is an int that defaults to 0.
		return eventChannelTimeCycle;
	}

	/**
	 * @return the eventChannelTimeUnit
	 */
	public int getEventChannelTimeUnit() {
		return eventChannelTimeUnit;
	}

	/**
	 * @return the eventChannelTimePriority
	 */
	public String getEventChannelTimePriority() {
		return eventChannelTimePriority;
	}

	/**
	 * @return the eventChannelType
	 */
	public String getEventChannelType() {
		// The channel type is free text, not the DaqListType enum, so any string is accepted.
		return eventChannelType;
	}

	/**
	 * @return the eventChannelMaxDaqList
	 */
	public String getEventChannelMaxDaqList() {
		return eventChannelMaxDaqList;
	}

	/**
	 * @param eventChannelName
	 *            the eventChannelName to set
	 */
	public void setEventChannelName(final String eventChannelName) {
		this.eventChannelName = eventChannelName;
	}

	/**
	 * @param eventChannelShortName
	 *            the eventChannelShortName to set
	 */
	public void setEventChannelShortName(final String eventChannelShortName) {
		this.eventChannelShortName = eventChannelShortName;
	}

	/**
	 * @param eventChannelNumber
	 *            the eventChannelNumber to set
	 */
	public void setEventChannelNumber(final String eventChannelNumber) {
		this.eventChannelNumber = eventChannelNumber;
	}

	/**
	 * @param eventChannelTimeCycle
	 *            the eventChannelTimeCycle to set
	 */
	public void setEventChannelTimeCycle(final String eventChannelTimeCycle) {
		this.eventChannelTimeCycle = eventChannelTimeCycle;
	}

	/**
	 * @param eventChannelTimeUnit
	 *            the eventChannelTimeUnit to set
	 */
	public void setEventChannelTimeUnit(final int eventChannelTimeUnit) {
		this.eventChannelTimeUnit = eventChannelTimeUnit;
	}

	/**
	 * @param eventChannelTimePriority
	 *            the eventChannelTimePriority to set
	 */
	public void setEventChannelTimePriority(final String eventChannelTimePriority) {
		this.eventChannelTimePriority = eventChannelTimePriority;
	}

	/**
	 * @param eventChannelType
	 *            the eventChannelType to set
	 */
	public void setEventChannelType(final String eventChannelType) {
		this.eventChannelType = eventChannelType;
	}

	/**
	 * @param eventChannelMaxDaqList
	 *            the eventChannelMaxDaqList to set
	 */
	public void setEventChannelMaxDaqList(final String eventChannelMaxDaqList) {
		this.eventChannelMaxDaqList = eventChannelMaxDaqList;
	}
	
}
