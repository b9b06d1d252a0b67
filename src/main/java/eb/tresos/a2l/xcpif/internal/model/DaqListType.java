package eb.tresos.a2l.xcpif.internal.model;

/**
 * DaqListType can be exclusively DAQ, STIM or can support both in a single DAQ
 * list (DAQ_STIM).
 * 
 * 
 *
 */
public enum DaqListType {

	/** DAQ. */
	DAQ,
	/** STIM. */
	STIM,
	/** DAQ_STIM. */
	DAQ_STIM;
}
