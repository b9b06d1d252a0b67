/*
 * Stand-in for the host tool's AUTOSAR model type IMcSupportData:
 * the instances are keyed by short name, in insertion order.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport;

import dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling.ISwSystemconstantValueSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IMcSupportData {

	private final Map<String, IMcDataInstance> mcVariableInstances = new LinkedHashMap<>();
	private final Map<String, IMcDataInstance> mcParameterInstances = new LinkedHashMap<>();
	private final List<ISwSystemconstantValueSet> measurableSystemConstantValuess = new ArrayList<>();

	public Map<String, IMcDataInstance> getMcVariableInstances() {
		return mcVariableInstances;
	}

	public Map<String, IMcDataInstance> getMcParameterInstances() {
		return mcParameterInstances;
	}

	public List<ISwSystemconstantValueSet> getMeasurableSystemConstantValuess() {
		return measurableSystemConstantValuess;
	}
}
