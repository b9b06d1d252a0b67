package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.A2LType;
import eb.tresos.a2l.internal.model.IndexMode;

/**
 * Class representing a2l function values object.
 * 
 *
 */
public class FuncValues {
	/**
	 * Position of FUNC_VALUES.
	 */
	private String position;
	/**
	 * Datatype of FUNC_VALUES.
	 */
	private A2LType type;
	/**
	 * Index mode of FUNC_VALUES.
	 */
	private IndexMode indexMode;
	/**
	 * Addressing method of FUNC_VALUES.
	 */
	private String addressType;

	/**
	 * @return the position
	 */
	public String getPosition() {
		// Position is kept as raw text and never parsed here; it may be null if it was never set.
		return position;
	}

	/**
	 * @return the type
	 */
	public A2LType getType() {
		return type;
	}
	
	/**
	 * @return the indexMode
	 */
	public IndexMode getIndexMode() {
		return indexMode;
	}

	/**
	 * @return the addressType
	 */
	public String getAddressType() {
		return addressType;
	}
	
	/**
	 * @param position the position to set
	 */
	public void setPosition(String position) {
		this.position = position;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(A2LType type) {
		// No check ties type, index mode or address type together; any combination can be stored.
		this.type = type;
	}
	
	/**
	 * @param indexMode the indexMode to set
	 */
	public void setIndexMode(IndexMode indexMode) {
		this.indexMode = indexMode;
	}

	/**
	 * @param addressType the addressType to set
	 */
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
}
