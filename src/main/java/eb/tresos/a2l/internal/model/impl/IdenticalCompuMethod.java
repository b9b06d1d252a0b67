package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * Instances of {@link CompuMethod} that holds additional information for
 * identical type.
 * 
 *
 */
public class IdenticalCompuMethod extends CompuMethod {
	/**
	 * Constructor
	 */
	public IdenticalCompuMethod() {
		// The category is fixed to IDENTICAL and this subclass carries no fields of its own.
		super();
		setCategory(CompuMethodType.IDENTICAL);
	}

}
