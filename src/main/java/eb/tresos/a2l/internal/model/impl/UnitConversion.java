package eb.tresos.a2l.internal.model.impl;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

/**
 * Class holds information about {@link UnitConversion}.
 * 
 *
 */
public class UnitConversion {
	/**
	 * Holds unit factor value.
	 */
	private Numerical unitFactor;
	/**
	 * Holds unit offset.
	 */
	private Numerical unitOffSet;

	/**
	 * @return the unitFactor
	 */
	public Numerical getUnitFactor() {
		// Factor and offset start null; neither is defaulted to a neutral value.
		return unitFactor;
	}

	/**
	 * @param unitFactor
	 *            the unitFactor to set
	 */
	public void setUnitFactor(final Numerical unitFactor) {
		this.unitFactor = unitFactor;
	}

	/**
	 * @return the unitOffSet
	 */
	public Numerical getUnitOffSet() {
		return unitOffSet;
	}

	/**
	 * @param unitOffSet
	 *            the unitOffSet to set
	 */
	public void setUnitOffSet(final Numerical unitOffSet) {
		this.unitOffSet = unitOffSet;
	}
	
	/**
	 * @return the instance
	 */
	public static UnitConversion getInstance() {
		// Each call returns a new, unfilled instance.
		return new UnitConversion();
	}
}
