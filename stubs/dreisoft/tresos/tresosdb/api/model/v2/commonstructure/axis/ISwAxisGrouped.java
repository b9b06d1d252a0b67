/*
 * Stand-in for the host tool's AUTOSAR model type ISwAxisGrouped.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;

public class ISwAxisGrouped extends ISwCalprmAxisTypeProps {

	private IApplicationPrimitiveDataType sharedAxisType;

	public IApplicationPrimitiveDataType getSharedAxisType() {
		return sharedAxisType;
	}

	public void setSharedAxisType(IApplicationPrimitiveDataType sharedAxisType) {
		this.sharedAxisType = sharedAxisType;
	}
}
