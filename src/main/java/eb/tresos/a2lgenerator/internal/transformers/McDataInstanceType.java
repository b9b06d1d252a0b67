package eb.tresos.a2lgenerator.internal.transformers;

/**
 * Categories of MC data instances; toString() gives the AUTOSAR category text.
 */
public enum McDataInstanceType {

	/**
	 * The constant names are the category texts, since toString() returns the name.
	 */
	VALUE, BOOLEAN, STRUCTURE, ARRAY, CURVE, MAP, CUBOID;
}
