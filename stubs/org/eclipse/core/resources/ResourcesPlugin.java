/*
 * Stand-in for the platform workspace, which exists only inside the running platform: projects
 * and folders are handles with no state of their own.
 */
package org.eclipse.core.resources;

public class ResourcesPlugin {

	public static IWorkspace getWorkspace() {
		// Each call builds a new workspace object, unlike the platform's ResourcesPlugin, which
		// returns its one shared workspace.
		return () -> projectName -> folderName -> new IFolder() {
		};
	}
}
