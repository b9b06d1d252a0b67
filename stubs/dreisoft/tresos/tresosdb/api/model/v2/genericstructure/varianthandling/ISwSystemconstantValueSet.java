/*
 * Stand-in for the host tool's AUTOSAR model type ISwSystemconstantValueSet.
 */
package dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling;

import java.util.ArrayList;
import java.util.List;

public class ISwSystemconstantValueSet {

	private String shortName;
	private final List<ISwSystemconstValue> swSystemconstantValues = new ArrayList<>();

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public List<ISwSystemconstValue> getSwSystemconstantValues() {
		return swSystemconstantValues;
	}
}
