/*
 * Stand-in for the host tool's AUTOSAR model type ICompuMethod.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

import dreisoft.tresos.tresosdb.api.model.IEntity;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;

public class ICompuMethod extends IEntity {

	private String shortName;
	private String category;
	private IUnit unit;
	private ICompu compuInternalToPhys;
	private ICompu compuPhysToInternal;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public IUnit getUnit() {
		return unit;
	}

	public void setUnit(IUnit unit) {
		this.unit = unit;
	}

	public ICompu getCompuInternalToPhys() {
		return compuInternalToPhys;
	}

	public void setCompuInternalToPhys(ICompu compuInternalToPhys) {
		this.compuInternalToPhys = compuInternalToPhys;
		compuInternalToPhys.compuMethodOfCompuInternalToPhysValid = true;
	}

	public ICompu getCompuPhysToInternal() {
		return compuPhysToInternal;
	}

	public void setCompuPhysToInternal(ICompu compuPhysToInternal) {
		this.compuPhysToInternal = compuPhysToInternal;
		compuPhysToInternal.compuMethodOfCompuPhysToInternalValid = true;
	}
}
