/*
 * Gives a computation method a numeric suffix when its name is already used in a module, keeping
 * per-name counts in static state until clearCompuMethodMap empties it.
 */
package eb.tresos.a2lgenerator.internal.utils;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.CompuMethod;

import java.util.HashMap;

public final class UniqueCompuMethodNameGen {

	private static HashMap<String, Integer> nameCounts = new HashMap<String, Integer>();

	private UniqueCompuMethodNameGen() {

	}

	/**
	 * Each module method with the same name adds one to that name's count, and a name counted in
	 * any call gets "_" plus the count; e.g. one existing "CM" gives "CM_1", and a later call
	 * against the same module gives "CM_2".
	 */
	public static void checkCompuMethodNameExists(
	        final CompuMethod compuMethod, final A2LModule module) {
		String name = compuMethod.getName();

		for (CompuMethod mthd : module.getCompuMethods()) {
			if (name.equals(mthd.getName())) {
				if (!nameCounts.containsKey(name)) {
					nameCounts.put(name, 1);
				} else {
					nameCounts.put(name, nameCounts.get(name) + 1);
				}
			}
		}

		if (nameCounts.containsKey(name)) {
			int occuranceofMethod = nameCounts.get(name);
			compuMethod.setName(name + "_" + occuranceofMethod);
		}
	}

	public static void clearCompuMethodMap() {
		nameCounts.clear();
	}
}
