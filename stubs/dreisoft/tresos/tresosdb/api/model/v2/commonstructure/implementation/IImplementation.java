/*
 * Stand-in for the host tool's AUTOSAR model type IImplementation:
 * an implementation with its measurement and calibration support data.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.implementation;

import dreisoft.tresos.tresosdb.api.model.IEntity;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcSupportData;

public class IImplementation extends IEntity {

	private IMcSupportData mcSupport;

	public IMcSupportData getMcSupport() {
		return mcSupport;
	}

	public void setMcSupport(IMcSupportData mcSupport) {
		this.mcSupport = mcSupport;
	}
}
