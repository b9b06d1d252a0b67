/*
 * Stand-in for the host tool's AUTOSAR numerical value: a double, printed as Double.toString
 * prints it (e.g. "2.5", "3.0", "1.0E-4").
 */
package dreisoft.tresos.tresosdb.api.model.types;

public final class Numerical {

	private final double value;

	private Numerical(double value) {
		this.value = value;
	}

	public static Numerical valueOf(double value) {
		return new Numerical(value);
	}

	/**
	 * Reads AUTOSAR numerical text: decimal ("-1.5", "2e3"), hexadecimal ("0x1F"), binary ("0b101"),
	 * octal ("017"), "INF", "-INF" and "NaN". Null, empty or unreadable text gives NaN.
	 */
	public static Numerical valueOf(String text) {
		if (text == null || text.trim().isEmpty()) {
			return new Numerical(Double.NaN);
		}
		try {
			return new Numerical(parse(text.trim()));
		} catch (NumberFormatException e) {
			return new Numerical(Double.NaN);
		}
	}

	private static double parse(String text) {
		boolean negative = text.startsWith("-");
		String digits = negative || text.startsWith("+") ? text.substring(1) : text;
		double magnitude;
		if (digits.startsWith("-") || digits.startsWith("+")) {
			throw new NumberFormatException(text);
		} else if (digits.equals("INF")) {
			magnitude = Double.POSITIVE_INFINITY;
		} else if (digits.startsWith("0x") || digits.startsWith("0X")) {
			magnitude = Long.parseLong(digits.substring(2), 16);
		} else if (digits.startsWith("0b") || digits.startsWith("0B")) {
			magnitude = Long.parseLong(digits.substring(2), 2);
		} else if (digits.matches("0[0-7]+")) {
			magnitude = Long.parseLong(digits.substring(1), 8);
		} else {
			magnitude = Double.parseDouble(digits);
		}
		return negative ? -magnitude : magnitude;
	}

	public double doubleValue() {
		return value;
	}

	public int intValue() {
		return (int) value;
	}

	public boolean isNaN() {
		return Double.isNaN(value);
	}

	public boolean isPositiveINF() {
		return value == Double.POSITIVE_INFINITY;
	}

	public boolean isNegativeINF() {
		return value == Double.NEGATIVE_INFINITY;
	}

	@Override
	public String toString() {
		return Double.toString(value);
	}
}
