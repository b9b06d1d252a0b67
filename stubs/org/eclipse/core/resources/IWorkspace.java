/*
 * Stand-in for the platform workspace type of that name.
 */
package org.eclipse.core.resources;

public interface IWorkspace {
	IWorkspaceRoot getRoot();
}
