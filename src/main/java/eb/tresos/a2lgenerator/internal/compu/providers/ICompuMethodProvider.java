/*
 * Common contract of the compu method providers, each building one A2L compu method on request.
 */
package eb.tresos.a2lgenerator.internal.compu.providers;

import eb.tresos.a2l.internal.model.impl.CompuMethod;

/**
 * 
 * Interface for CompuMethod providers.
 */

public interface ICompuMethodProvider {

	CompuMethod getCompuMethod();

}
