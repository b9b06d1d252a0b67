/*
 * Stand-in for the host tool's AUTOSAR model type ISwAxisIndividual.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;

import java.util.ArrayList;
import java.util.List;

public class ISwAxisIndividual extends ISwCalprmAxisTypeProps {

	private long swMaxAxisPoints;
	private IDataConstr dataConstr;
	private IApplicationPrimitiveDataType inputVariableType;
	private final List<IMcDataInstance> mcDataInstanceVars = new ArrayList<>();

	public long getSwMaxAxisPoints() {
		return swMaxAxisPoints;
	}

	public void setSwMaxAxisPoints(long swMaxAxisPoints) {
		this.swMaxAxisPoints = swMaxAxisPoints;
	}

	public IDataConstr getDataConstr() {
		return dataConstr;
	}

	public void setDataConstr(IDataConstr dataConstr) {
		this.dataConstr = dataConstr;
	}

	public IApplicationPrimitiveDataType getInputVariableType() {
		return inputVariableType;
	}

	public List<IMcDataInstance> getMcDataInstanceVars() {
		return mcDataInstanceVars;
	}
}
