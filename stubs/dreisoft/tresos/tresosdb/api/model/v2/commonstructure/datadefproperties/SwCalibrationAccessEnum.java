/*
 * Stand-in for the host tool's AUTOSAR calibration access values, with their AUTOSAR text.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties;

public enum SwCalibrationAccessEnum {

	NOTACCESSIBLE("NOT-ACCESSIBLE"),
	READONLY("READ-ONLY"),
	READWRITE("READ-WRITE");

	private final String stringValue;

	SwCalibrationAccessEnum(String stringValue) {
		this.stringValue = stringValue;
	}

	public String getStringValue() {
		return stringValue;
	}
}
