/*
 * Stand-in for the host tool's data model of a project: its module configurations by module name,
 * one each. A configuration's root node has the path "/Module/Module".
 */
package dreisoft.tresos.datamodel2.api.model;

import java.util.HashMap;
import java.util.Map;

public class DataModel {

	private final Map<String, DCtxt> configurations = new HashMap<>();

	/** Adds (or replaces) the configuration of module and returns its root container. */
	public DCtxt addModule(String module) {
		DCtxt root = DCtxt.newConfiguration(this, module);
		configurations.put(module, root);
		return root;
	}

	/** The index-th configuration of module, counted from 1, or null. */
	DCtxt getModuleConfiguration(String module, int index) {
		return index == 1 ? configurations.get(module) : null;
	}

	/** The node at path in any configuration, or null. */
	DCtxt resolve(String path) {
		for (DCtxt root : configurations.values()) {
			DCtxt node = root.find(path);
			if (node != null) {
				return node;
			}
		}
		return null;
	}
}
