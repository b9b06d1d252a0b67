/*
 * Stand-in for the host tool's registry of resource bundles, by name.
 */
package dreisoft.tresos.lib2.util;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class ResourceHandler {

	private static final Map<String, ResourceBundle> BUNDLES = new HashMap<>();

	public static void registerResourceBundle(String name, String bundleBaseName, ClassLoader loader) {
		BUNDLES.put(name, ResourceBundle.getBundle(bundleBaseName, java.util.Locale.ROOT, loader));
	}

	/** The bundle registered under the name, or null. */
	public static ResourceBundle getResourceBundle(String name) {
		return BUNDLES.get(name);
	}
}
