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
		optionalCommands.add(optionalCmd);
	}

	/**
	 * @return the optional commands
	 */
	public Collection<OptionalCmd> getOptionalCommand() {
		return optionalCommands;
	}

	/**
	 * @param communicationMode
	 *            the communication mode to add
	 */
	public void addCommunicationMode(final CommunicationMode communicationMode) {
		communicationModes.add(communicationMode);
	}

	/**
	 * @return the communication modes
	 */
	public Collection<CommunicationMode> getCommunicationMode() {
		return communicationModes;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public String getT1() {
		return t1;
	}

	public void setT1(final String t1) {
		this.t1 = t1;
	}

	public String getT2() {
		return t2;
	}

	public void setT2(final String t2) {
		this.t2 = t2;
	}

	public String getT3() {
		return t3;
	}

	public void setT3(final String t3) {
		this.t3 = t3;
	}

	public String getT4() {
		return t4;
	}

	public void setT4(final String t4) {
		this.t4 = t4;
	}

	public String getT5() {
		return t5;
	}

	public void setT5(final String t5) {
		this.t5 = t5;
	}

	public String getT6() {
		return t6;
	}

	public void setT6(final String t6) {
		this.t6 = t6;
	}

	public String getT7() {
		return t7;
	}

	public void setT7(final String t7) {
		this.t7 = t7;
	}

	public String getMaxCTO() {
		return maxCTO;
	}

	public void setMaxCTO(final String maxCTO) {
		this.maxCTO = maxCTO;
	}

	public String getMaxDTO() {
		return maxDTO;
	}

	public void setMaxDTO(final String maxDTO) {
		this.maxDTO = maxDTO;
	}

	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	public void setByteOrder(final ByteOrder byteOrder) {
		this.byteOrder = byteOrder;
	}

	public AddressGranularity getAddressGranularity() {
		return addressGranularity;
	}

	public void setAddressGranularity(final AddressGranularity addressGranularity) {
		this.addressGranularity = addressGranularity;
	}

	public String getMaxBS() {
		return maxBS;
	}

	public void setMaxBS(final String maxBS) {
		this.maxBS = maxBS;
	}

	public String getMinST() {
		return minST;
	}

	public void setMinST(final String minST) {
		this.minST = minST;
	}
}
