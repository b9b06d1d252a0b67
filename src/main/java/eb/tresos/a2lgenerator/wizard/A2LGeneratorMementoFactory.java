/*
 * Supplies one shared memento factory for the wizard. A root memento (null parent) starts with
 * short-name off and position, user-defined-name and BSW on, while any child memento starts with
 * no values.
 */
package eb.tresos.a2lgenerator.wizard;

import dreisoft.tresos.guidedconfig.api.memento.AbstractMementoFactory;
import dreisoft.tresos.guidedconfig.api.memento.Memento;

/**
 * Class defines Memento Factory. Memento is used to share user defined values
 * across wizard.
 */

public class A2LGeneratorMementoFactory extends AbstractMementoFactory {

	public final static A2LGeneratorMementoFactory INSTANCE = new A2LGeneratorMementoFactory();

	public Memento getMemento(Memento parent, String name) {

		Memento memento = new Memento(name, this);

		// Only the root gets defaults, so nested mementos do not carry their own copies of the
		// options.
		if (parent == null) {
			memento.setBoolean(A2LGeneratorBackend.MEMENTOID_USE_SHORT_NAME, false);
			memento.setBoolean(A2LGeneratorBackend.MEMENTOID_USE_POSITION, true);
			memento.setBoolean(A2LGeneratorBackend.MEMENTOID_USE_USER_DEFINED_NAME, true);
			memento.setBoolean(A2LGeneratorBackend.MEMENTOID_USE_BSW_SHORT_NAME, true);
		}
		return memento;
	}

}
