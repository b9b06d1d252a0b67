package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.A2LType;

/**
 * @see BaseMCEntity
 * 
 *
 */
public class Measurement extends BaseMCEntity {
	/**
	 * @see A2LType
	 */
	private A2LType type;

	/**
	 * @return the type
	 */
	public A2LType getType() {
		// This may be null when no type was assigned; readers must handle that.
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(final A2LType type) {
		this.type = type;
	}
}
