/*
 * Builds a fresh placeholder compu method with category NO_COMPU_METHOD and a fixed name. The
 * other providers return it whenever they cannot build a real one.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.impl.CompuMethod;

/**
 * 
 * Provider for No compu Method
 */

public class NoCompuMethodProvider implements ICompuMethodProvider {

	@Override
	public CompuMethod getCompuMethod() {

		// A new object on every call, and it is not added to any module here.
		CompuMethod compMethod = new CompuMethod();

		compMethod.setCategory(CompuMethodType.NO_COMPU_METHOD);
		compMethod.setName("NO_COMPU_METHOD");

		return compMethod;
	}
}
