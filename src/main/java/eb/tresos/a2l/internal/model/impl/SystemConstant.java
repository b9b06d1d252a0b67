package eb.tresos.a2l.internal.model.impl;

/**
 * Class holds information about system constant.
 * 
 *
 */
public final class SystemConstant {
	/**
	 * Name of the System Constant.
	 */
	private String sysConstName;
	/**
	 * Value of System Constant.
	 */
	private String sysConstValue;

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            name of the parameter.
	 * @param value
	 *            value of the constant.
	 */
	private SystemConstant(final String name, final String value) {
		// Fields are written only here and have no setters, so a constant cannot change after
		// construction.
		sysConstName = name;
		sysConstValue = value;
	}

	/**
	 * @return the sysConstName
	 */
	public String getSysConstName() {
		return sysConstName;
	}

	/**
	 * @return the sysConstValue
	 */
	public String getSysConstValue() {
		return sysConstValue;
	}

	/**
	 * @param sysConstName
	 *            name of the constant to set
	 * @param sysConstValue
	 *            value of the constant to set
	 * @return instance of {@link SystemConstant}
	 */
	public static final SystemConstant getInstance(final String sysConstName,
			final String sysConstValue) {
		// This is the only way to build an instance because the constructor is private; null
		// arguments are accepted.
		return new SystemConstant(sysConstName, sysConstValue);
	}
}
