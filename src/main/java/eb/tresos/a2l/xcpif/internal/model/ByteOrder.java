package eb.tresos.a2l.xcpif.internal.model;

/**
 * A2L XCP_PARAMS- BYTE_ORDER.
 * <p>
 * the BYTE_ORDER is usually <code>BYTE_ORDER_MSB_LAST</code> for Intel based
 * and   <code>BYTE_ORDER_MSB_FIRST</code> for Motorola based targets.
 * 
 * 
 *
 */
public enum ByteOrder {

	/** BYTE_ORDER_MSB_LAST. */
	BYTE_ORDER_MSB_LAST,
	/** BYTE_ORDER_MSB_FIRST. */
	BYTE_ORDER_MSB_FIRST;
}
