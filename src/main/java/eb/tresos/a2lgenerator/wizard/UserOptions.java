/*
 * Holds the four naming and BSW switches chosen in the wizard. A2LGeneratorBackend fills it from
 * the memento and A2LGeneratorPushEvent carries it to the push operation. Each flag stays false
 * until its setter runs.
 */
package eb.tresos.a2lgenerator.wizard;

/**
 * This class depicts user options selected while calling A2L generation wizard.
 */

public class UserOptions {

	/**
	 * Set from the memento key use_shortname_only.
	 */
	private boolean useShortNameOfMcDataInstance;

	/**
	 * Set from the memento key use_shortname_in_flatmap.
	 */
	private boolean useUserDefinedFlatMapEntryName;

	/**
	 * Set from the memento key use_position.
	 */
	private boolean useCalculatedNameBasedOnFlatMapEntry; // Name will be
															// calculated
															// according to
															// position
															// based on flat
															// map

	private boolean useBsw;

	public boolean isUseShortNameOfMcDataInstance() {
		return useShortNameOfMcDataInstance;
	}

	public void setUseShortNameOfMcDataInstance(boolean useShortNameOfMcDataInstance) {
		this.useShortNameOfMcDataInstance = useShortNameOfMcDataInstance;
	}

	public boolean isUseUserDefinedFlatMapEntryName() {
		return useUserDefinedFlatMapEntryName;
	}

	public void setUseUserDefinedFlatMapEntryName(boolean useUserDefinedFlatMapEntryName) {
		this.useUserDefinedFlatMapEntryName = useUserDefinedFlatMapEntryName;
	}

	public boolean isUseCalculatedNameBasedOnFlatMapEntry() {
		return useCalculatedNameBasedOnFlatMapEntry;
	}

	public void setUseCalculatedNameBasedOnFlatMapEntry(boolean useCalculatedNameBasedOnFlatMapEntry) {
		this.useCalculatedNameBasedOnFlatMapEntry = useCalculatedNameBasedOnFlatMapEntry;
	}

	public boolean isUseBsw() {
		return useBsw;
	}

	public void setUseBsw(boolean useBsw) {
		this.useBsw = useBsw;
	}

}
