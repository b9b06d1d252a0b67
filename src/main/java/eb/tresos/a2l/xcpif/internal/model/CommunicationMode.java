package eb.tresos.a2l.xcpif.internal.model;

/**
 * <code>SLAVE</code>- Means that XCP Client always initiates communication.
 * 
 * 
 *
 */
public enum CommunicationMode {
	/** SLAVE. */
	SLAVE,
	/** MASTER. */
	MASTER;
}
