/*
 * Stand-in for the host tool's AUTOSAR model type ISwRecordLayoutV.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes.ISwBaseType;

public class ISwRecordLayoutV {

	private String swRecordLayoutVAxis;
	private ISwBaseType baseType;

	public String getSwRecordLayoutVAxis() {
		return swRecordLayoutVAxis;
	}

	public void setSwRecordLayoutVAxis(String swRecordLayoutVAxis) {
		this.swRecordLayoutVAxis = swRecordLayoutVAxis;
	}

	public ISwBaseType getBaseType() {
		return baseType;
	}

	public void setBaseType(ISwBaseType baseType) {
		this.baseType = baseType;
	}
}
