package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <code>ProtocolLayer</code> keeps the XCP protocol layer parameters: version, timeouts, MAX_CTO,
 * MAX_DTO, byte order, address granularity, optional commands and communication modes. Numeric
 * values are kept as strings and stay null until set.
 */
public class ProtocolLayer {
	/** protocol layer version. */
	private String version;
	/** timeouts T1..T7 [ms]. */
	private String t1;
	/**
	 * T2 to T7 follow T1: they are strings in ms and null until set.
	 */
	private String t2;
	private String t3;
	private String t4;
	private String t5;
	private String t6;
	private String t7;
	/** MAX_CTO. */
	private String maxCTO;
	/** MAX_DTO. */
	private String maxDTO;
	/** byte order. */
	private ByteOrder byteOrder;
	/** address granularity. */
	private AddressGranularity addressGranularity;
	/** optional commands, in the order they were added. */
	private Collection<OptionalCmd> optionalCommands = new ArrayList<OptionalCmd>();
	/** supported communication modes, in the order they were added. */
	private Collection<CommunicationMode> communicationModes = new ArrayList<CommunicationMode>();
	/** MAX_BS of the master block mode. */
	private String maxBS;
	/** MIN_ST of the master block mode. */
	private String minST;

	/**
	 * @param optionalCmd
	 *            the optional command to add
	 */
	public void addOptionalCommand(final OptionalCmd optionalCmd) {
		// Commands are not checked for duplicates, so adding one twice lists it twice.
		optionalCommands.add(optionalCmd);
	}

	/**
	 * @return the optional commands
	 */
	public Collection<OptionalCmd> getOptionalCommand() {
		// This returns the live list, so callers can add or remove through it.
		return optionalCommands;
	}

	/**
	 * @param communicationMode
	 *            the communication mode to add
	 */
	public void addCommunicationMode(final CommunicationMode communicationMode) {
		// Modes are kept in insertion order and are not checked for duplicates.
		communicationModes.add(communicationMode);
	}

	/**
	 * @return the communication modes
	 */
	public Collection<CommunicationMode> getCommunicationMode() {
		// This returns the live list, not a copy.
		return communicationModes;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(final String version) {
		// No value here is parsed or range-checked. A non-numeric string is stored as given.
		this.version = version;
	}

	/**
	 * @return the t1
	 */
	public String getT1() {
		return t1;
	}

	/**
	 * @param t1
	 *            the t1 to set
	 */
	public void setT1(final String t1) {
		this.t1 = t1;
	}

	/**
	 * @return the t2
	 */
	public String getT2() {
		return t2;
	}

	/**
	 * @param t2
	 *            the t2 to set
	 */
	public void setT2(final String t2) {
		this.t2 = t2;
	}

	/**
	 * @return the t3
	 */
	public String getT3() {
		return t3;
	}

	/**
	 * @param t3
	 *            the t3 to set
	 */
	public void setT3(final String t3) {
		this.t3 = t3;
	}

	/**
	 * @return the t4
	 */
	public String getT4() {
		return t4;
	}

	/**
	 * @param t4
	 *            the t4 to set
	 */
	public void setT4(final String t4) {
		this.t4 = t4;
	}

	/**
	 * @return the t5
	 */
	public String getT5() {
		return t5;
	}

	/**
	 * @param t5
	 *            the t5 to set
	 */
	public void setT5(final String t5) {
		this.t5 = t5;
	}

	/**
	 * @return the t6
	 */
	public String getT6() {
		return t6;
	}

	/**
	 * @param t6
	 *            the t6 to set
	 */
	public void setT6(final String t6) {
		this.t6 = t6;
	}

	/**
	 * @return the t7
	 */
	public String getT7() {
		return t7;
	}

	/**
	 * @param t7
	 *            the t7 to set
	 */
	public void setT7(final String t7) {
		this.t7 = t7;
	}

	/**
	 * @return the maxCTO
	 */
	public String getMaxCTO() {
		return maxCTO;
	}

	/**
	 * @param maxCTO
	 *            the maxCTO to set
	 */
	public void setMaxCTO(final String maxCTO) {
		// The A2ML definitions declare MAX_CTO as uchar, so the value written must fit 0..255.
		this.maxCTO = maxCTO;
	}

	/**
	 * @return the maxDTO
	 */
	public String getMaxDTO() {
		return maxDTO;
	}

	/**
	 * @param maxDTO
	 *            the maxDTO to set
	 */
	public void setMaxDTO(final String maxDTO) {
		// The A2ML definitions declare MAX_DTO as uint.
		this.maxDTO = maxDTO;
	}

	/**
	 * @return the byteOrder
	 */
	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	/**
	 * @param byteOrder
	 *            the byteOrder to set
	 */
	public void setByteOrder(final ByteOrder byteOrder) {
		this.byteOrder = byteOrder;
	}

	/**
	 * @return the addressGranularity
	 */
	public AddressGranularity getAddressGranularity() {
		return addressGranularity;
	}

	/**
	 * @param addressGranularity
	 *            the addressGranularity to set
	 */
	public void setAddressGranularity(final AddressGranularity addressGranularity) {
		this.addressGranularity = addressGranularity;
	}

	/**
	 * @return the maxBS
	 */
	public String getMaxBS() {
		return maxBS;
	}

	/**
	 * @param maxBS
	 *            the maxBS to set
	 */
	public void setMaxBS(final String maxBS) {
		// MAX_BS and MIN_ST are uchar in the A2ML definitions. They belong to the MASTER block
		// communication mode.
		this.maxBS = maxBS;
	}

	/**
	 * @return the minST
	 */
	public String getMinST() {
		return minST;
	}

	/**
	 * @param minST
	 *            the minST to set
	 */
	public void setMinST(final String minST) {
		this.minST = minST;
	}
}
