/*
 * Stand-in for the host tool's wizard backend base: it holds the wizard's contexts and makes the
 * memento with the backend's own factory, as the host does.
 */
package dreisoft.tresos.guidedconfig.api.backend;

import dreisoft.tresos.guidedconfig.api.memento.AbstractMementoFactory;
import dreisoft.tresos.guidedconfig.api.memento.Memento;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBackend {

	private final Map<String, Object> contexts = new HashMap<>();
	private Memento memento;

	public abstract List<APIOperationStatus> doRun();

	public abstract AbstractMementoFactory doGetMementoFactory();

	public Memento getMemento() {
		if (memento == null) {
			memento = doGetMementoFactory().getMemento(null, getClass().getSimpleName());
		}
		return memento;
	}

	public Map<String, Object> getContexts() {
		return contexts;
	}
}
