package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * Instances of {@link CompuMethod} that holds additional information for form
 * type.
 * 
 *
 */
public class FormCompuMethod extends CompuMethod {
	/**
	 * Holds formula function value.
	 */
	private String formulaValue;
	/**
	 * Holds inverse formula value.
	 */
	private String inverseFormulaValue;

	/**
	 * Constructor
	 */
	public FormCompuMethod() {
		// The category is set after the superclass constructor runs, so a FORM category here
		// overrides anything the base constructor assigns.
		super();
		setCategory(CompuMethodType.FORM);
	}

	/**
	 * @return the formulaValue
	 */
	public String getFormulaValue() {
		return formulaValue;
	}

	/**
	 * @param formulaValue the formulaValue to set
	 */
	public void setFormulaValue(String formulaValue) {
		this.formulaValue = formulaValue;
	}

	/**
	 * @return the inverseFormulaValue
	 */
	public String getInverseFormulaValue() {
		return inverseFormulaValue;
	}

	/**
	 * @param inverseFormulaValue the inverseFormulaValue to set
	 */
	public void setInverseFormulaValue(String inverseFormulaValue) {
		this.inverseFormulaValue = inverseFormulaValue;
	}

	/**
	 * @return the instance
	 */
	public static FormCompuMethod getInstance() {
		// Each call returns a new instance with both formula strings null until set.
		return new FormCompuMethod();
	}
}
