/*
 * Stand-in for the host tool's AUTOSAR model type IAUTOSAR:
 * the model root, holding the top-level elements.
 */
package dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure;

import dreisoft.tresos.tresosdb.api.model.IEntity;

import java.util.ArrayList;
import java.util.List;

public class IAUTOSAR extends IEntity {

	private final List<IEntity> elements = new ArrayList<>();

	public List<IEntity> getElements() {
		return elements;
	}
}
