/*
 * Supplies the A2L generator's user-visible texts from a resource bundle that the static block
 * registers when the class is initialized. The bundle is registered under a short name, and every
 * accessor passes that same short name and this class's loader. Each message key has two accessors
 * that pass the same matching ID_ constant: the plain one calls NLS.getLocalizedMessage and the
 * NONLS_ one calls NLS.getMessage. Class initialization runs the static block before any accessor
 * can run, so the bundle is always registered first.
 */
package eb.tresos.a2lgenerator.generated.internal.nls;

import dreisoft.tresos.lib2.nls.NLS;
import dreisoft.tresos.lib2.util.ResourceHandler;

public class A2LGeneratorNLS extends NLS {
	
	private static final String RESOURCE_BUNDLE = "A2LGeneratorNLS";
	
	static {
		// Maps the short name RESOURCE_BUNDLE to the fully qualified bundle path. The accessors
		// only ever name the short form.
		ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE,
			"eb.tresos.a2lgenerator.generated.internal.resources.A2LGeneratorNLS",
			A2LGeneratorNLS.class.getClassLoader());
	}
	
	public static final String TXT_A2L_GENERATOR() {
		return NLS.getLocalizedMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR);
	}
	
	public static final String NONLS_TXT_A2L_GENERATOR() {
		return NLS.getMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR);	
	}
	
	public static final String TXT_A2L_GENERATOR_DESCRIPTION() {
		return NLS.getLocalizedMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR_DESCRIPTION);
	}
	
	public static final String NONLS_TXT_A2L_GENERATOR_DESCRIPTION() {
		return NLS.getMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR_DESCRIPTION);	
	}	
		
	public static final String TXT_A2L_GENERATOR_DESCRIPTION_LONG() {
		return NLS.getLocalizedMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR_DESCRIPTION_LONG);
	}
	
	public static final String NONLS_TXT_A2L_GENERATOR_DESCRIPTION_LONG() {
		return NLS.getMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_TXT_A2L_GENERATOR_DESCRIPTION_LONG);	
	}
		
	public static final String MSG_A2L_GENERATION() {
		return NLS.getLocalizedMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_MSG_A2L_GENERATION);
	}
	
	public static final String NONLS_MSG_A2L_GENERATION() {
		return NLS.getMessage(RESOURCE_BUNDLE, A2LGeneratorNLS.class.getClassLoader(), ID_MSG_A2L_GENERATION);	
	}
		
	/**
	 * Each key equals its constant name without the ID_ prefix. These are compile-time constants,
	 * so the accessors above can use them even though they are declared later.
	 */
	public static final String ID_TXT_A2L_GENERATOR = "TXT_A2L_GENERATOR";
	public static final String ID_TXT_A2L_GENERATOR_DESCRIPTION = "TXT_A2L_GENERATOR_DESCRIPTION";
	public static final String ID_TXT_A2L_GENERATOR_DESCRIPTION_LONG = "TXT_A2L_GENERATOR_DESCRIPTION_LONG";
	public static final String ID_MSG_A2L_GENERATION = "MSG_A2L_GENERATION";

	/**
	 * A call with exactly one argument binds to this overload rather than the varargs one. A null
	 * argument throws NullPointerException.
	 */
	public static final String DUMMY(Object arg1) {
		return arg1.toString();
	}
	
	/**
	 * Joins the arguments' toString values with ", ". For example, DUMMY("a", 1, "b") gives "a, 1,
	 * b", and no arguments gives "". A null element throws NullPointerException.
	 */
	public static final String DUMMY(Object ... args) {
		StringBuffer sb = new StringBuffer();
		if (args.length > 0) {
			sb.append(args[0].toString());
			for (int i=1;i<args.length;i++) {
				sb.append(", ");
				sb.append(args[i].toString());
			}			
		}
		return sb.toString();
	}	
}
