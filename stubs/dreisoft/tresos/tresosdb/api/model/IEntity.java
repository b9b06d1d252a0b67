/*
 * Stand-in for the host tool's AUTOSAR model entity: the base of every model element that has an
 * AUTOSAR path (e.g. "/Pkg/Impls/MyImpl"), read through DataModelAccess.getASPath.
 */
package dreisoft.tresos.tresosdb.api.model;

public abstract class IEntity {

	String asPath;

	public void setASPath(String asPath) {
		this.asPath = asPath;
	}
}
