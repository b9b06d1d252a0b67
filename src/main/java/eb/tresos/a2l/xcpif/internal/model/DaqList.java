package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/** cllass for keeping DaqList Object. */
public class DaqList {
	/** DaqListNumber. */
	private String daqListNumber;
	/** DaqListType. */
	private DaqListType daqListType;
	/** MaxOdt. */
	private String maxOdt;
	/** MaxOdtEntries. */
	private String maxOdtEmtries;
	/** Collection for keeping Odt Object. */
	private Collection<Odt> odtCollection = new ArrayList<Odt>();

	/**
	 * @return the daqListNumber
	 */
	public String getDaqListNumber() {
		// The list number is text, not an int as it is in DAQListCan.
		return daqListNumber;
	}

	/**
	 * @param daqListNumber
	 *            the daqListNumber to set
	 */
	public void setDaqListNumber(final String daqListNumber) {
		this.daqListNumber = daqListNumber;
	}

	/**
	 * @return the daqListType
	 */
	public DaqListType getDaqListType() {
		return daqListType;
	}

	/**
	 * @param daqListType
	 *            the daqListType to set
	 */
	public void setDaqListType(final DaqListType daqListType) {
		this.daqListType = daqListType;
	}

	/**
	 * @return the maxOdt
	 */
	public String getMaxOdt() {
		return maxOdt;
	}

	/**
	 * @param maxOdt
	 *            the maxOdt to set
	 */
	public void setMaxOdt(final String maxOdt) {
		this.maxOdt = maxOdt;
	}

	/**
	 * @return the maxOdtEmtries
	 */
	public String getMaxOdtEmtries() {
		// The getter and setter use the spelling maxOdtEmtries, and callers must use the same
		// name.
		return maxOdtEmtries;
	}

	/**
	 * @param val
	 *            the maxOdtEmtries to set
	 */
	public void setMaxOdtEmtries(final String val) {
		maxOdtEmtries = val;
	}

	/**
	 * @return the odtCollection
	 */
	public Collection<Odt> getOdt() {
		// The live collection is returned, so callers can change it without going through addOdt.
		return odtCollection;
	}

	/**
	 * 
	 * @param odtObject
	 *            to add odt object
	 */
	public void addOdt(final Odt odtObject) {
		// ODTs keep their insertion order; duplicates and null are not rejected.
		odtCollection.add(odtObject);
	}
}
