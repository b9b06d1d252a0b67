/*
 * Stand-in for the host tool's AUTOSAR model type ICompuScale.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

public class ICompuScale {

	private String lowerLimit;
	private String upperLimit;
	private String symbol;
	private ICompuConst compuConst;
	private ICompuConst compuInverseValue;
	private Long mask;
	private ICompuRationalCoeffs compuRationalCoeffs;

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public boolean isLowerLimitValid() {
		return lowerLimit != null;
	}

	public boolean isUpperLimitValid() {
		return upperLimit != null;
	}

	public boolean isCompuConstValid() {
		return compuConst != null;
	}

	public boolean isCompuInverseValueValid() {
		return compuInverseValue != null;
	}

	public ICompuConst getCompuConst() {
		return compuConst;
	}

	public void setCompuConst(ICompuConst compuConst) {
		this.compuConst = compuConst;
	}

	public ICompuConst getCompuInverseValue() {
		return compuInverseValue;
	}

	public void setCompuInverseValue(ICompuConst compuInverseValue) {
		this.compuInverseValue = compuInverseValue;
	}

	public Long getMask() {
		return mask;
	}

	public void setMask(Long mask) {
		this.mask = mask;
	}

	public ICompuRationalCoeffs getCompuRationalCoeffs() {
		return compuRationalCoeffs;
	}

	public void setCompuRationalCoeffs(ICompuRationalCoeffs compuRationalCoeffs) {
		this.compuRationalCoeffs = compuRationalCoeffs;
	}
}
