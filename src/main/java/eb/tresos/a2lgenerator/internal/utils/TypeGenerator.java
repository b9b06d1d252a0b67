/*
 * Translates C native type declarations into A2L data types through one fixed lookup table that is
 * built once when the class loads. Both getType overloads read that table, one taking the
 * declaration text directly and one taking it from a data instance's resulting base type.
 */
package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.A2LType;

import java.util.LinkedHashMap;

public final class TypeGenerator {

	private TypeGenerator() {

	}

	/**
	 * Filled by getA2LType during class initialization and only read afterwards.
	 */
	private static final LinkedHashMap<Object, A2LType> A2L_TYPE = getA2LType();

	/**
	 * Keys must match exactly, with no trimming or case folding, so "INT" or "unsigned  int" with
	 * two spaces finds nothing. Several spellings share one type; for example "long", "signed
	 * long", "signed long int" and "int" all map to SLONG.
	 */
	private static LinkedHashMap<Object, A2LType> getA2LType() {
		final LinkedHashMap<Object, A2LType> ret = new LinkedHashMap<Object, A2LType>();
		ret.put("void", A2LType.ULONG);
		ret.put("signed char", A2LType.SBYTE);
		ret.put("signed short", A2LType.SWORD);
		ret.put("signed short int", A2LType.SWORD);
		ret.put("short", A2LType.SWORD);
		ret.put("signed long", A2LType.SLONG);
		ret.put("signed long int", A2LType.SLONG);
		ret.put("long", A2LType.SLONG);
		ret.put("signed int", A2LType.SLONG);
		ret.put("int", A2LType.SLONG);
		ret.put("unsigned char", A2LType.UBYTE);
		ret.put("unsigned short", A2LType.UWORD);
		ret.put("unsigned short int", A2LType.UWORD);
		ret.put("unsigned long", A2LType.ULONG);
		ret.put("unsigned int", A2LType.ULONG);
		ret.put("unsigned long int", A2LType.ULONG);
		ret.put("float", A2LType.FLOAT32_IEEE);
		ret.put("double", A2LType.FLOAT64_IEEE);
		ret.put("float64", A2LType.FLOAT64_IEEE);
		ret.put("float32", A2LType.FLOAT32_IEEE);
		ret.put("boolean", A2LType.SBYTE);
		ret.put("unsigned long long int", A2LType.A_UINT64);
		ret.put("unsigned long long", A2LType.A_UINT64);
		ret.put("signed long long int", A2LType.A_INT64);
		ret.put("signed long long", A2LType.A_INT64);
		ret.put("long long int", A2LType.A_INT64);
		ret.put("long long", A2LType.A_INT64);
		return ret;
	}

	/**
	 * Returns null when the declaration is not a key. Every call in the chain must return
	 * non-null, or a NullPointerException follows.
	 */
	public static A2LType getType(final IMcDataInstance dataInstance) {
		return A2L_TYPE.get(dataInstance.getResultingProperties()
		        .getBaseType().getNativeDeclaration());
	}

	public static A2LType getType(final String nativeDeclaration) {
		return A2L_TYPE.get(nativeDeclaration);
	}

}
