/*
 * Stand-in for the host tool's AUTOSAR model type IDataConstrRule.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints;

public class IDataConstrRule {

	private IPhysConstrs physConstrs;
	private IInternalConstrs internalConstrs;

	public IPhysConstrs getPhysConstrs() {
		return physConstrs;
	}

	public void setPhysConstrs(IPhysConstrs physConstrs) {
		this.physConstrs = physConstrs;
	}

	public IInternalConstrs getInternalConstrs() {
		return internalConstrs;
	}

	public void setInternalConstrs(IInternalConstrs internalConstrs) {
		this.internalConstrs = internalConstrs;
	}

	public boolean isPhysConstrsValid() {
		return physConstrs != null;
	}
}
