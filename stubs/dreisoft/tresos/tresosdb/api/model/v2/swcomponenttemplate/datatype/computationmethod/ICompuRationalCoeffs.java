/*
 * Stand-in for the host tool's AUTOSAR model type ICompuRationalCoeffs.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

public class ICompuRationalCoeffs {

	private ICompuCoefficients compuNumerator;
	private ICompuCoefficients compuDenominator;

	public boolean isCompuNumeratorValid() {
		return compuNumerator != null;
	}

	public boolean isCompuDenominatorValid() {
		return compuDenominator != null;
	}

	public ICompuCoefficients getCompuNumerator() {
		return compuNumerator;
	}

	public void setCompuNumerator(ICompuCoefficients compuNumerator) {
		this.compuNumerator = compuNumerator;
	}

	public ICompuCoefficients getCompuDenominator() {
		return compuDenominator;
	}

	public void setCompuDenominator(ICompuCoefficients compuDenominator) {
		this.compuDenominator = compuDenominator;
	}
}
