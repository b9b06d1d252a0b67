/*
 * Stand-in for the host tool's AUTOSAR model type ISwcImplementation.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.implementation.IImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;

public class ISwcImplementation extends IImplementation {

	private ISwcInternalBehavior behavior;

	public ISwcInternalBehavior getBehavior() {
		return behavior;
	}

	public void setBehavior(ISwcInternalBehavior behavior) {
		this.behavior = behavior;
	}
}
