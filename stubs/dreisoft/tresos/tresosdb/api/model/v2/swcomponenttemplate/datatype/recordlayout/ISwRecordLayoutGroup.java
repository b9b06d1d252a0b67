/*
 * Stand-in for the host tool's AUTOSAR model type ISwRecordLayoutGroup.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class ISwRecordLayoutGroup {

	private String swRecordLayoutGroupAxis;
	private String category;
	private final Set<ISwRecordLayoutGroup> swRecordLayoutGroups = new LinkedHashSet<>();
	private final Set<ISwRecordLayoutV> swRecordLayoutVs = new LinkedHashSet<>();

	public String getSwRecordLayoutGroupAxis() {
		return swRecordLayoutGroupAxis;
	}

	public void setSwRecordLayoutGroupAxis(String swRecordLayoutGroupAxis) {
		this.swRecordLayoutGroupAxis = swRecordLayoutGroupAxis;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Set<ISwRecordLayoutGroup> getSwRecordLayoutGroups() {
		return swRecordLayoutGroups;
	}

	public Set<ISwRecordLayoutV> getSwRecordLayoutVs() {
		return swRecordLayoutVs;
	}
}
