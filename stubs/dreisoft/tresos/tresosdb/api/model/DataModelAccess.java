/*
 * Stand-in for the host tool's model queries: an entity's AUTOSAR path and the entities of a type
 * under a root.
 */
package dreisoft.tresos.tresosdb.api.model;

import dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DataModelAccess {

	private DataModelAccess() {
	}

	public static String getASPath(IEntity entity) {
		return entity == null ? null : entity.asPath;
	}

	/** The elements of an IAUTOSAR root that are of the given type, in the root's order. */
	public static Set<IEntity> getEntitiesByType(IEntity root, Class<? extends IEntity> type) {
		Set<IEntity> result = new LinkedHashSet<>();
		if (root instanceof IAUTOSAR) {
			for (IEntity element : ((IAUTOSAR) root).getElements()) {
				if (type.isInstance(element)) {
					result.add(element);
				}
			}
		}
		return result;
	}
}
