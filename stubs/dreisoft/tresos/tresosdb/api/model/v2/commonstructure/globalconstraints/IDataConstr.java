/*
 * Stand-in for the host tool's AUTOSAR model type IDataConstr.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints;

import java.util.LinkedHashSet;
import java.util.Set;

public class IDataConstr {

	private final Set<IDataConstrRule> dataConstrRules = new LinkedHashSet<>();

	public Set<IDataConstrRule> getDataConstrRules() {
		return dataConstrRules;
	}
}
