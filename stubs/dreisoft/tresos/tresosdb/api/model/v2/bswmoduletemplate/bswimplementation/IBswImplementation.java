/*
 * Stand-in for the host tool's AUTOSAR model type IBswImplementation.
 */
package dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation;

import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswbehavior.IBswInternalBehavior;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.implementation.IImplementation;

public class IBswImplementation extends IImplementation {

	private IBswInternalBehavior behavior;

	public IBswInternalBehavior getBehavior() {
		return behavior;
	}

	public void setBehavior(IBswInternalBehavior behavior) {
		this.behavior = behavior;
	}
}
