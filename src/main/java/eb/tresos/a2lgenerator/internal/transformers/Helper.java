package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap.IFlatInstanceDescriptor;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.impl.ArrayDimensions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Path of the MC data instance being transformed: the instances and array indices pushed from the
 * top-level instance down, from which the A2L names are built.
 */
public class Helper {

	/**
	 * Each entry is an IMcDataInstance or a Long array index.
	 */
	private final List<Object> path = new ArrayList<>();

	private ArrayDimensions arrayDimensions;

	/** Empties the path and drops the array dimensions, for a new top-level instance. */
	public void reset() {
		path.clear();
		arrayDimensions = null;
	}

	/** Appends an instance to the path. */
	public void push(IMcDataInstance dataInstance) {
		path.add(dataInstance);
	}

	/** Appends an array index to the path. */
	public void push(long index) {
		// Boxed as Long so that getName tells an index from an instance by its type.
		path.add(Long.valueOf(index));
	}

	/** Removes the last entry of the path. */
	public void pop() {
		// Throws IndexOutOfBoundsException on an empty path, so every pop must follow its own
		// push.
		path.remove(path.size() - 1);
	}

	/** Sets the dimensions of the array of primitives transformed as one entity. */
	public void setArrayDimension(ArrayDimensions arrayDimensions) {
		this.arrayDimensions = arrayDimensions;
	}

	/** Drops the array dimensions. */
	public void resetArrayDimensions() {
		arrayDimensions = null;
	}

	/**
	 * Null unless an array of primitives is transformed as one entity.
	 */
	public ArrayDimensions getArrayDimensions() {
		return arrayDimensions;
	}

	/**
	 * Short names joined by dots, indices in brackets, e.g. "Arr[1].Member".
	 */
	public String getShortName() {
		return getName(0, "");
	}

	/**
	 * Starts at the deepest instance that has a symbol; short names where none has one.
	 */
	public String getCSymbol() {
		return getNameFrom(IMcDataInstance::getSymbol, getShortName());
	}

	/**
	 * Starts at the flat-map name of the deepest instance that has a flat-map entry; null where
	 * none has one.
	 */
	public String getFlatMapBasedName() {
		return getNameFrom(instance -> {
			IFlatInstanceDescriptor flatMapEntry = instance.getFlatMapEntry();
			return flatMapEntry == null ? null : flatMapEntry.getShortName();
		}, null);
	}

	private String getNameFrom(Function<IMcDataInstance, String> base, String fallback) {
		// Walks from the deepest entry upward, so a member's own symbol wins over its parent's.
		// For example, path [Grid, 1, 0, Cell] with a symbol only on Grid gives
		// "Rte_Grid[1][0].Cell".
		for (int i = path.size() - 1; i >= 0; i--) {
			if (path.get(i) instanceof IMcDataInstance) {
				String name = base.apply((IMcDataInstance) path.get(i));
				// An empty name counts as none, and the walk goes on upward.
				if (name != null && !name.isEmpty()) {
					// Only the entries below the match are appended; the match contributes its
					// base name instead of its short name.
					return getName(i + 1, name);
				}
			}
		}
		return fallback;
	}

	private String getName(int from, String start) {
		StringBuilder name = new StringBuilder(start);
		for (Object entry : path.subList(from, path.size())) {
			if (entry instanceof Long) {
				name.append('[').append(entry).append(']');
			} else {
				// No dot goes before the first name or before an index.
				name.append(name.length() == 0 ? "" : ".").append(((IMcDataInstance) entry).getShortName());
			}
		}
		return name.toString();
	}
}
