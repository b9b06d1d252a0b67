/*
 * Stand-in for the host tool's AUTOSAR coefficient list of a rational function (numerator or
 * denominator): the coefficients v0, v1, ... in order.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

import java.util.ArrayList;
import java.util.List;

public class ICompuCoefficients {

	private final List<Numerical> vs = new ArrayList<>();

	public List<Numerical> getVs() {
		return vs;
	}
}
