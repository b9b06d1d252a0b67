/*
 * Stand-in for the host tool's AUTOSAR model type IUnit.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units;

public class IUnit {

	private String shortName;
	private String category;
	private IPhysicalDimension physicalDimension;
	private Double factorSiToUnit;
	private Double offsetSiToUnit;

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

	public IPhysicalDimension getPhysicalDimension() {
		return physicalDimension;
	}

	public void setPhysicalDimension(IPhysicalDimension physicalDimension) {
		this.physicalDimension = physicalDimension;
	}

	public Double getFactorSiToUnit() {
		return factorSiToUnit;
	}

	public void setFactorSiToUnit(Double factorSiToUnit) {
		this.factorSiToUnit = factorSiToUnit;
	}

	public Double getOffsetSiToUnit() {
		return offsetSiToUnit;
	}

	public void setOffsetSiToUnit(Double offsetSiToUnit) {
		this.offsetSiToUnit = offsetSiToUnit;
	}
}
