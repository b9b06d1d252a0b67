/*
 * Stand-in for the host tool's workspace refresh: outside the platform there is no workspace
 * cache, so files written through java.io are already visible and there is nothing to refresh.
 */
package dreisoft.tresos.lib2.platform;

import org.eclipse.core.resources.IFolder;

public class ResourceUtils {

	public static void refreshResource(IFolder folder) {
	}
}
