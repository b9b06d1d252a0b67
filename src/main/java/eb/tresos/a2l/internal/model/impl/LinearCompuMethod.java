package eb.tresos.a2l.internal.model.impl;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * Instances of {@link CompuMethod} that holds additional information for
 * linear type.
 * 
 *
 */
public class LinearCompuMethod extends CompuMethod {
	/**
	 * Holds value of coefficient A.
	 */
	private Numerical coefficientA;
	/**
	 * Holds value of coefficient B.
	 */
	private Numerical coefficientB;
	/**
	 * Holds value of coefficient Denominator.
	 */
	private Numerical coefficientDenominator;
	/**
	 * Holds value of connection to compu_vtab, if applicable.
	 */
	private AbstractCompuTab vTabRef;
	/**
	 *We set this to TRUE if physical constraints were calculated.
	 */
	private boolean physConstrsConfigured;
	/**
	 * We set this to TRUE if internal constraints were calculated.
	 */
	private boolean internalConstrsConfigured;

	
	/**
	 * @return coefficientDenominator
	 */
	public Numerical getCoefficientDenominator() {
		return coefficientDenominator;
	}

	/**
	 * @param coefficientDenominator
	 *            the coefficientDenominator to set
	 */
	public void setCoefficientDenominator(final Numerical coefficientDenominator) {
		// The denominator is stored as given; nothing here guards against null or zero.
		this.coefficientDenominator = coefficientDenominator;
	}
	/**
	 * Default Constructor.
	 */
	public LinearCompuMethod() {
		super();
		// The category is set after super() runs, so LINEAR wins over any default the base
		// constructor assigns.
		setCategory(CompuMethodType.LINEAR);
	}

	/**
	 * @return the physConstrsConfigured
	 */
	public boolean isPhysConstrsConfigured() {
		// Defaults to false until a caller records that physical constraints were calculated.
		return physConstrsConfigured;
	}

	/**
	 * @param physConstrsConfigured
	 *            the physConstrsConfigured to set
	 */
	public void setPhysConstrsConfigured(final boolean physConstrsConfigured) {
		this.physConstrsConfigured = physConstrsConfigured;
	}

	/**
	 * @return the coefficientA
	 */
	public Numerical getCoefficientA() {
		return coefficientA;
	}

	/**
	 * @param coefficientA
	 *            the coefficientA to set
	 */
	public void setCoefficientA(final Numerical coefficientA) {
		this.coefficientA = coefficientA;
	}

	/**
	 * @return the coefficientB
	 */
	public Numerical getCoefficientB() {
		return coefficientB;
	}

	/**
	 * @param coefficientB
	 *            the coefficientB to set
	 */
	public void setCoefficientB(final Numerical coefficientB) {
		this.coefficientB = coefficientB;
	}

	/**
	 * @return the vTabRef
	 */
	public AbstractCompuTab getvTabRef() {
		return vTabRef;
	}

	/**
	 * @param vTabRef
	 *            the vTabRef to set
	 */
	public void setvTabRef(final AbstractCompuTab vTabRef) {
		// The text table link is optional and may stay null for a plain linear method.
		this.vTabRef = vTabRef;
	}

	/**
	 * @return the internalConstrsConfigured
	 */
	public boolean isInternalConstrsConfigured() {
		return internalConstrsConfigured;
	}

	/**
	 * @param internalConstrsConfigured
	 *            the internalConstrsConfigured to set
	 */
	public void setInternalConstrsConfigured(final boolean internalConstrsConfigured) {
		this.internalConstrsConfigured = internalConstrsConfigured;
	}
}
