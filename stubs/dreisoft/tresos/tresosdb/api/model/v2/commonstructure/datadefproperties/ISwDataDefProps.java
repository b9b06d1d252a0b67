/*
 * Stand-in for the host tool's AUTOSAR model type ISwDataDefProps.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes.ISwBaseType;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisSet;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayout;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;

public class ISwDataDefProps {

	private IUnit unit;
	private SwCalibrationAccessEnum swCalibrationAccess;
	private IApplicationPrimitiveDataType valueAxisDataType;
	private ICompuMethod compuMethod;
	private IDataConstr dataConstr;
	private ISwCalprmAxisSet swCalprmAxisSet;
	private ISwBaseType baseType;
	private ISwBitRepresentation swBitRepresentation;
	private ISwRecordLayout swRecordLayout;

	public IUnit getUnit() {
		return unit;
	}

	public void setUnit(IUnit unit) {
		this.unit = unit;
	}

	public SwCalibrationAccessEnum getSwCalibrationAccess() {
		return swCalibrationAccess;
	}

	public void setSwCalibrationAccess(SwCalibrationAccessEnum swCalibrationAccess) {
		this.swCalibrationAccess = swCalibrationAccess;
	}

	public IApplicationPrimitiveDataType getValueAxisDataType() {
		return valueAxisDataType;
	}

	public void setValueAxisDataType(IApplicationPrimitiveDataType valueAxisDataType) {
		this.valueAxisDataType = valueAxisDataType;
	}

	public ICompuMethod getCompuMethod() {
		return compuMethod;
	}

	public void setCompuMethod(ICompuMethod compuMethod) {
		this.compuMethod = compuMethod;
	}

	public IDataConstr getDataConstr() {
		return dataConstr;
	}

	public void setDataConstr(IDataConstr dataConstr) {
		this.dataConstr = dataConstr;
	}

	public ISwCalprmAxisSet getSwCalprmAxisSet() {
		return swCalprmAxisSet;
	}

	public void setSwCalprmAxisSet(ISwCalprmAxisSet swCalprmAxisSet) {
		this.swCalprmAxisSet = swCalprmAxisSet;
	}

	public ISwBaseType getBaseType() {
		return baseType;
	}

	public void setBaseType(ISwBaseType baseType) {
		this.baseType = baseType;
	}

	public ISwBitRepresentation getSwBitRepresentation() {
		return swBitRepresentation;
	}

	public void setSwBitRepresentation(ISwBitRepresentation swBitRepresentation) {
		this.swBitRepresentation = swBitRepresentation;
	}

	public ISwRecordLayout getSwRecordLayout() {
		return swRecordLayout;
	}

	public void setSwRecordLayout(ISwRecordLayout swRecordLayout) {
		this.swRecordLayout = swRecordLayout;
	}
}
