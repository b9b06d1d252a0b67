/*
 * Stand-in for the host tool's AUTOSAR model type ISwBitRepresentation.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties;

public class ISwBitRepresentation {

	private long numberOfBits;
	private long bitPosition;

	public long getNumberOfBits() {
		return numberOfBits;
	}

	public void setNumberOfBits(long numberOfBits) {
		this.numberOfBits = numberOfBits;
	}

	public long getBitPosition() {
		return bitPosition;
	}

	public void setBitPosition(long bitPosition) {
		this.bitPosition = bitPosition;
	}
}
