/*
 * Stand-in for the host tool's project access: the model root of each project, registered by
 * project name with setRootEntity.
 */
package dreisoft.tresos.tresosdb.api.model;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import java.util.HashMap;
import java.util.Map;

public final class ProjectAccess {

	private static final Map<String, IEntity> ROOTS = new HashMap<>();

	private ProjectAccess() {
	}

	/** Registers the root of a project; null removes it. */
	public static void setRootEntity(String project, IEntity root) {
		if (root == null) {
			ROOTS.remove(project);
		} else {
			ROOTS.put(project, root);
		}
	}

	/** The project's root; null, with the status marked failed, for an unknown project or a root of another type. */
	public static <T extends IEntity> T getRootEntity(String project, Class<T> type, APIOperationStatus status) {
		IEntity root = ROOTS.get(project);
		if (!type.isInstance(root)) {
			status.setSeverity(4);
			return null;
		}
		return type.cast(root);
	}
}
