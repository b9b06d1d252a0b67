/*
 * Stand-in for the host tool's AUTOSAR model type ISwCalprmAxisSet.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter;

import java.util.LinkedHashSet;
import java.util.Set;

public class ISwCalprmAxisSet {

	private final Set<ISwCalprmAxis> swCalprmAxiss = new LinkedHashSet<>();

	public Set<ISwCalprmAxis> getSwCalprmAxiss() {
		return swCalprmAxiss;
	}
}
