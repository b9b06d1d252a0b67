/*
 * Stand-in for the host tool's AUTOSAR model type IPhysicalDimension.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

public class IPhysicalDimension {

	private String shortName;
	private Numerical lengthExp;
	private Numerical massExp;
	private Numerical timeExp;
	private Numerical currentExp;
	private Numerical temperatureExp;
	private Numerical molarAmountExp;
	private Numerical luminousIntensityExp;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public Numerical getLengthExp() {
		return lengthExp;
	}

	public void setLengthExp(Numerical lengthExp) {
		this.lengthExp = lengthExp;
	}

	public Numerical getMassExp() {
		return massExp;
	}

	public Numerical getTimeExp() {
		return timeExp;
	}

	public void setTimeExp(Numerical timeExp) {
		this.timeExp = timeExp;
	}

	public Numerical getCurrentExp() {
		return currentExp;
	}

	public Numerical getTemperatureExp() {
		return temperatureExp;
	}

	public Numerical getMolarAmountExp() {
		return molarAmountExp;
	}

	public Numerical getLuminousIntensityExp() {
		return luminousIntensityExp;
	}
}
