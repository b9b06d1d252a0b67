/*
 * Stand-in for the category of the host tool's AUTOSAR calibration axis (the type of
 * ISwCalprmAxis.getCategory()): its text, e.g. "COM-AXIS" or "STD-AXIS".
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter;

public class SwCalprmAxisCategory {

	private final String stringValue;

	public SwCalprmAxisCategory(String stringValue) {
		this.stringValue = stringValue;
	}

	public String getStringValue() {
		return stringValue;
	}
}
