/*
 * Stand-in for the host tool's message lookup: texts come from the bundles registered with
 * ResourceHandler.
 */
package dreisoft.tresos.lib2.nls;

import dreisoft.tresos.lib2.util.ResourceHandler;

public class NLS {

	public static String getLocalizedMessage(String bundle, ClassLoader loader, String key) {
		return ResourceHandler.getResourceBundle(bundle).getString(key);
	}

	public static String getMessage(String bundle, ClassLoader loader, String key) {
		return ResourceHandler.getResourceBundle(bundle).getString(key);
	}
}
