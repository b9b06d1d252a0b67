/*
 * Stand-in for the host tool's AUTOSAR model type ICompu.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

import java.util.LinkedHashSet;
import java.util.Set;

public class ICompu {

	private ICompuConst compuDefaultValue;
	// Set by ICompuMethod when this compu is put into one of its two slots.
	boolean compuMethodOfCompuPhysToInternalValid;
	boolean compuMethodOfCompuInternalToPhysValid;
	private final Set<ICompuScale> compuScales = new LinkedHashSet<>();

	public boolean isCompuDefaultValueValid() {
		return compuDefaultValue != null;
	}

	public ICompuConst getCompuDefaultValue() {
		return compuDefaultValue;
	}

	public void setCompuDefaultValue(ICompuConst compuDefaultValue) {
		this.compuDefaultValue = compuDefaultValue;
	}

	public boolean isCompuMethodOfCompuPhysToInternalValid() {
		return compuMethodOfCompuPhysToInternalValid;
	}

	public boolean isCompuMethodOfCompuInternalToPhysValid() {
		return compuMethodOfCompuInternalToPhysValid;
	}

	public Set<ICompuScale> getCompuScales() {
		return compuScales;
	}
}
