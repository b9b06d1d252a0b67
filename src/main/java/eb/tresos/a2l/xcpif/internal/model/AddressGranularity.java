package eb.tresos.a2l.xcpif.internal.model;

/**
 * <code>ADDRESS_GRANULARITY_BYTE</code>- One target address points to a byte.
 * 
 * 
 *
 */
public enum AddressGranularity {
	/**
	 * ADDRESS_GRANULARITY_BYTE
	 */
	ADDRESS_GRANULARITY_BYTE,
	/**
	 * ADDRESS_GRANULARITY_WORD
	 */
	ADDRESS_GRANULARITY_WORD,
	/**
	 * ADDRESS_GRANULARITY_DWORD
	 */
	ADDRESS_GRANULARITY_DWORD;
}
