/*
 * Stand-in for the host tool's memento: the wizard's stored values, by key.
 */
package dreisoft.tresos.guidedconfig.api.memento;

import java.util.HashMap;
import java.util.Map;

public class Memento {

	private final Map<String, String> values = new HashMap<>();

	public Memento(String name, AbstractMementoFactory factory) {
	}

	public void setBoolean(String key, boolean value) {
		values.put(key, String.valueOf(value));
	}

	public String getString(String key) {
		return values.get(key);
	}
}
