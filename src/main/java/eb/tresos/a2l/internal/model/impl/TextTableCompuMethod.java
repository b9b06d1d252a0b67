package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * Instances of {@link CompuMethod} that holds additional information for
 * text table type.
 * 
 *
 */
public class TextTableCompuMethod extends CompuMethod {
	/**
	 * Reference to {@link AbstractCompuTab}.
	 */
	private AbstractCompuTab vTabRef;

	/** Default Constructor */
	public TextTableCompuMethod() {
		super();
		// The category is set after super() runs; this text table method uses TAB_VERB.
		setCategory(CompuMethodType.TAB_VERB);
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
		// The reference may be null; no link back from the table is kept.
		this.vTabRef = vTabRef;
	}
}
