package eb.tresos.a2l.xcpif.internal.model;

/**
 * Utility class for keeping EventCanIdGrp object.
 * 
 *
 */
public class EventCanIdGrp {
	/** Event number. */
	private String eventNumber;
	/** Event list CAN ID. */
	private String eventListCanId;

	/**
	 * @return the eventNumber
	 */
	public String getEventNumber() {
		return eventNumber;
	}

	/**
	 * @param xcpEventChannelNumber
	 *            the eventNumber to set
	 */
	public void setEventNumber(final String xcpEventChannelNumber) {
		// The parameter name differs from the field it sets, but the value is stored unchanged.
		this.eventNumber = xcpEventChannelNumber;
	}

	/**
	 * @return the eventListCanId
	 */
	public String getEventListCanId() {
		return eventListCanId;
	}

	/**
	 * @param eventListCanId
	 *            the eventListCanId to set
	 */
	public void setEventListCanId(final String eventListCanId) {
		// The CAN ID is stored as text with no format check.
		this.eventListCanId = eventListCanId;
	}
}
