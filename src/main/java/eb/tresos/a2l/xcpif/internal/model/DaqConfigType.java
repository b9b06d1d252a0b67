package eb.tresos.a2l.xcpif.internal.model;

/**
 * DAQ configuration type, either dynamic or static.
 * 
 * 
 *
 */
public enum DaqConfigType {

	/** DYNAMIC. */
	DAQ_DYNAMIC,
	/** STATIC. */
	DAQ_STATIC;
}
