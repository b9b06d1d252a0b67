package eb.tresos.a2l.internal.model.impl;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * Instances of {@link CompuMethod} that holds additional information for
 * rational function type.
 * 
 *
 */
public class RatFuncCompuMethod extends CompuMethod {
	/**
	 * Holds coefficient A.
	 */
	private Numerical coefficientA;
	/**
	 * Holds coefficient B.
	 */
	private Numerical coefficientB;
	/**
	 * Holds coefficient C.
	 */
	private Numerical coefficientC;
	/**
	 * Holds coefficient D.
	 */
	private Numerical coefficientD;
	/**
	 * Holds coefficient E.
	 */
	private Numerical coefficientE;
	/**
	 * Holds coefficient F.
	 */
	private Numerical coefficientF;
	/**
	 * Holds name of display format.
	 */
	private String displayFormat;
	/**
	 *We set this to TRUE if physical constraints were calculated.
	 */
	private boolean physConstrsConfigured;

	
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

	/** Default Constructor */
	public RatFuncCompuMethod() {
		super();
		// The category is set after super() runs, so RAT_FUNC wins over any default the base
		// constructor assigns.
		setCategory(CompuMethodType.RAT_FUNC);
	}

	/**
	 * @return the coefficientA
	 */
	public Numerical getCoefficientA() {
		// All six coefficients start null; nothing here checks that a full set was supplied.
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
	 * @return the coefficientC
	 */
	public Numerical getCoefficientC() {
		return coefficientC;
	}

	/**
	 * @param coefficientC
	 *            the coefficientC to set
	 */
	public void setCoefficientC(final Numerical coefficientC) {
		this.coefficientC = coefficientC;
	}

	/**
	 * @return the coefficientD
	 */
	public Numerical getCoefficientD() {
		return coefficientD;
	}

	/**
	 * @param coefficientD
	 *            the coefficientD to set
	 */
	public void setCoefficientD(final Numerical coefficientD) {
		this.coefficientD = coefficientD;
	}

	/**
	 * @return the coefficientE
	 */
	public Numerical getCoefficientE() {
		return coefficientE;
	}

	/**
	 * @param coefficientE
	 *            the coefficientE to set
	 */
	public void setCoefficientE(final Numerical coefficientE) {
		this.coefficientE = coefficientE;
	}

	/**
	 * @return the coefficientF
	 */
	public Numerical getCoefficientF() {
		return coefficientF;
	}

	/**
	 * @param coefficientF
	 *            the coefficientF to set
	 */
	public void setCoefficientF(final Numerical coefficientF) {
		this.coefficientF = coefficientF;
	}

	/**
	 * @return the displayFormat
	 */
	public String getDisplayFormat() {
		return displayFormat;
	}

	/**
	 * @param displayFormat
	 *            the displayFormat to set
	 */
	public void setDisplayFormat(final String displayFormat) {
		// The display format is stored as text without any format check.
		this.displayFormat = displayFormat;
	}
}
