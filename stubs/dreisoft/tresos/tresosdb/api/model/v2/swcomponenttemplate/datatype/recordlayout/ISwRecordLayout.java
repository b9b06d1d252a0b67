/*
 * Stand-in for the host tool's AUTOSAR model type ISwRecordLayout.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout;

public class ISwRecordLayout {

	private String shortName;
	private ISwRecordLayoutGroup swRecordLayoutGroup;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public ISwRecordLayoutGroup getSwRecordLayoutGroup() {
		return swRecordLayoutGroup;
	}

	public void setSwRecordLayoutGroup(ISwRecordLayoutGroup swRecordLayoutGroup) {
		this.swRecordLayoutGroup = swRecordLayoutGroup;
	}
}
