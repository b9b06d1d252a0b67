/*
 * Stand-in for the host tool's AUTOSAR model type IApplicationPrimitiveDataType.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;

public class IApplicationPrimitiveDataType {

	private String shortName;
	private ISwDataDefProps swDataDefProps;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public ISwDataDefProps getSwDataDefProps() {
		return swDataDefProps;
	}

	public void setSwDataDefProps(ISwDataDefProps swDataDefProps) {
		this.swDataDefProps = swDataDefProps;
	}
}
