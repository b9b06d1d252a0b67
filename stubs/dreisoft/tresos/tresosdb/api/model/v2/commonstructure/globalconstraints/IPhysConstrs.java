/*
 * Stand-in for the host tool's AUTOSAR model type IPhysConstrs.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints;

import dreisoft.tresos.tresosdb.api.model.IEntity;

public class IPhysConstrs extends IEntity {

	private String lowerLimit;
	private String upperLimit;

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public boolean isLowerLimitValid() {
		return lowerLimit != null;
	}

	public boolean isUpperLimitValid() {
		return upperLimit != null;
	}
}
