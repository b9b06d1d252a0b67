package eb.tresos.a2lgenerator.internal.transformers;

import eb.tresos.a2l.internal.model.IEntity;

import java.util.Collection;

/**
 * Turns one part of the AUTOSAR model into the A2L entities that stand for it.
 */
public interface ITransformer<T extends IEntity> {

	/**
	 * CompuMethodTransformer and RecordLayoutTransformer always return exactly one entity.
	 */
	Collection<T> run();
}
