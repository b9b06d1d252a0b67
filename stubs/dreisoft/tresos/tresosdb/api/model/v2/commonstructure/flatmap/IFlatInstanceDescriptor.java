/*
 * Stand-in for the host tool's AUTOSAR model type IFlatInstanceDescriptor:
 * a flat-map entry: its short name (the flat name) and its custom attributes by key.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap;

import java.util.HashMap;
import java.util.Map;

public class IFlatInstanceDescriptor {

	private String shortName;
	private final Map<String, String> customAttributes = new HashMap<>();

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getCustomAttribute(String key) {
		return customAttributes.get(key);
	}

	public void setCustomAttribute(String key, String value) {
		customAttributes.put(key, value);
	}
}
