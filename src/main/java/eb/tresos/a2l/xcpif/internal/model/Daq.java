package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <code>DAQ</code> keeps reference for DaqLists, Events and DaqData.
 * 
 * 
 * 
 *
 */
public class Daq {
	/** DaqData object. */
	private DaqData daqData;
	/** DaqList collection. */
	private Collection<DaqList> daqLists = new ArrayList<DaqList>();
	/** Event collection. */
	private Collection<Event> events = new ArrayList<Event>();
	/** flash prog. */
	private FlashProg flashProg;

	/**
	 * @param daqList
	 *            to add the list of DaqLIst
	 */
	public void addDaqList(final DaqList daqList) {
		// The DAQ lists and events collections grow in insertion order and accept duplicates.
		daqLists.add(daqList);
	}
/**
 * 
 * @param event
 * event to add
 */
	public void addEvents(final Event event) {
		events.add(event);
	}
/**
 * method to get daqlist
 *@return collection of daqlist object
 */
	public Collection<DaqList> getDaqLists() {
		// The live collection is returned, so changes made by callers affect this object.
		return daqLists;
	}
/**
 * method to get event
 * @return collection of event object
 */
	public Collection<Event> getEvents() {
		return events;
	}

	/**
	 * @return the daqData
	 */
	public DaqData getDaqData() {
		return daqData;
	}

	/**
	 * @param daqData
	 *            the daqData to set
	 */
	public void setDaqData(final DaqData daqData) {
		// DaqData and FlashProg stay null unless set, so readers must check before use.
		this.daqData = daqData;
	}

	/**
	 * @return the flashProg
	 */
	public FlashProg getFlashProg() {
		return flashProg;
	}

	/**
	 * @param flashProg
	 *            the flashProg to set
	 */
	public void setFlashProg(final FlashProg flashProg) {
		this.flashProg = flashProg;
	}
}
