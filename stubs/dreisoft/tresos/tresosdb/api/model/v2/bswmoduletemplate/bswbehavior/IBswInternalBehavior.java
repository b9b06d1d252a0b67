/*
 * Stand-in for the host tool's AUTOSAR model type IBswInternalBehavior.
 */
package dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswbehavior;

import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswoverview.IBswModuleDescription;

public class IBswInternalBehavior {

	private IBswModuleDescription bswModuleDescription;

	public IBswModuleDescription getBswModuleDescription() {
		return bswModuleDescription;
	}

	public void setBswModuleDescription(IBswModuleDescription bswModuleDescription) {
		this.bswModuleDescription = bswModuleDescription;
	}
}
