/*
 * Stand-in for one value of the host tool's AUTOSAR system constant value set
 * (the element type of ISwSystemconstantValueSet.getSwSystemconstantValues()).
 */
package dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

public class ISwSystemconstValue {

	private Numerical value;

	public Numerical getValue() {
		return value;
	}

	public void setValue(Numerical value) {
		this.value = value;
	}
}
