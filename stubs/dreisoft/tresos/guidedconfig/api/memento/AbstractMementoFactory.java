/*
 * Stand-in for the host tool's memento factory base.
 */
package dreisoft.tresos.guidedconfig.api.memento;

public abstract class AbstractMementoFactory {

	public abstract Memento getMemento(Memento parent, String name);
}
