/*
 * Defines the status codes that A2L generation can report, and creates status objects for them.
 * When the class loads, the static block registers a resource bundle and then 38 codes with
 * OperationStatusRegistry, each with a prefixed identifier and a severity number, and stores the
 * returned strings in constants. The named static factory methods build statuses with a hard-coded
 * severity that matches each code's registration. The nested factory instead looks the severity up
 * in the registry by code. Both paths finish in the two constructors, which pass everything to
 * APIOperationStatus with userStatus false.
 */
package eb.tresos.a2lgenerator.generated.internal.operationstatus;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.IOperationStatusFactory;
import dreisoft.tresos.lib2.util.ResourceHandler;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

/**
 * Status type for A2L generation; every instance carries one of the codes registered below, a
 * severity and a parameter array.
 */
public class A2lGenerationOperationStatus extends APIOperationStatus {

	/**
	 * Prefix for every registered identifier; joined with "_" and a running number, it gives
	 * "A2L_1" through "A2L_38".
	 */
	public static final String CODEPREFIX = "A2L";

	/**
	 * Each CODE_ constant is a blank final, so Java requires it to be assigned exactly once, in
	 * the static block. A new code needs both a declaration here and an assignment there, or the
	 * class will not compile.
	 */
	public static final String CODE_A2L_GEN_NO_SYSTEM_MODEL;
	public static final String CODE_A2L_GENERATION_SUCCESS;
	public static final String CODE_A2L_GEN_NO_MC_INSTANCES;
	public static final String CODE_A2L_GEN_ERROR_WRITING_A2LFILE;
	public static final String CODE_A2L_GEN_WARN_NO_LOWERLIMIT;
	public static final String CODE_A2L_GEN_WARN_NO_UPPERLIMIT;
	public static final String CODE_A2L_GEN_WARN_INVALID_MCDATA_INSTANCE;
	public static final String CODE_A2L_GEN_WARN_INVALID_NATIVE_DECLARATION;
	public static final String CODE_A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES;
	public static final String CODE_A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR;
	public static final String CODE_A2L_GEN_WARN_INVALID_CATEGORY;
	public static final String CODE_A2L_GEN_WARN_INVALID_ARRAY;
	public static final String CODE_A2L_FILE_NOT_GENERATED;
	public static final String CODE_A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS;
	public static final String CODE_A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS;
	public static final String CODE_A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS;
	public static final String CODE_A2L_GEN_ERROR_INVALID_XCP_PARAMETER;
	public static final String CODE_A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER;
	public static final String CODE_A2L_GEN_ERROR_INVALID_DERIVED_UNIT;

	//compu method constraints
	public static final String CODE_A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE;
	/**
	 * Assigned from the registration with number 21 and severity 2; the factory method of the same
	 * name uses the same severity.
	 */
	public static final String CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE;
	public static final String CODE_A2L_GEN_WARN_SIZE_OF_COMPU_SCALE;
	//internal physical constraints
	public static final String CODE_A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS;
	/**
	 * Registered with number 24 and severity 4; both this group and the compu-scale group use the
	 * compu method name as their only parameter.
	 */
	public static final String CODE_A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL;
	public static final String CODE_A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR;
	//physical values for compu methods
	public static final String CODE_A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED;
	public static final String CODE_A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD;
	
	/**
	 * The matching factory takes three parameters, unlike most codes here, which take one or none.
	 */
	public static final String CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS;
	public static final String CODE_A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET;
	public static final String CODE_A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT;
	
	public static final String CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT;
	public static final String CODE_A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED;
	public static final String CODE_A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF;
	public static final String CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS;
	public static final String CODE_A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA;
	
	/**
	 * The codes from 36 to 38 are the last registrations, so the next free number is 39.
	 */
	public static final String CODE_A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED;
	public static final String CODE_A2L_XCP_OVER_CDD_NOT_SUPPORTED;
	public static final String CODE_A2L_GEN_WARN_XCPTIMEOUT_PARAMETER;

	static{
		// The bundle is registered before any code, under the same key that getResourceBundleName
		// returns. Message lookup for any status of this class therefore depends on this first
		// line having run. The bundle's base name is a fully qualified resource path, loaded
		// through this class's own class loader.
		ResourceHandler.registerResourceBundle("A2lGenerationOperationStatus", "eb.tresos.a2lgenerator.generated.internal.resources.OperationStatus", A2lGenerationOperationStatus.class.getClassLoader());

		// register receives the class, a key name, the prefixed identifier and a severity. For
		// example, CODEPREFIX+"_"+1 gives "A2L_1", and the call pairs it with severity 2. Whatever
		// string register returns becomes the code that the factories below pass on.
		CODE_A2L_GEN_NO_SYSTEM_MODEL = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_NO_SYSTEM_MODEL", CODEPREFIX+"_"+1, 2);
		// The only registration with severity 1, matched by A2L_GENERATION_SUCCESS, which also
		// passes 1.
		CODE_A2L_GENERATION_SUCCESS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GENERATION_SUCCESS", CODEPREFIX+"_"+2, 1);
		CODE_A2L_GEN_NO_MC_INSTANCES = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_NO_MC_INSTANCES", CODEPREFIX+"_"+3, 2);
		CODE_A2L_GEN_ERROR_WRITING_A2LFILE = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_WRITING_A2LFILE", CODEPREFIX+"_"+4, 4);
		CODE_A2L_GEN_WARN_NO_LOWERLIMIT = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_NO_LOWERLIMIT", CODEPREFIX+"_"+5, 2);
		CODE_A2L_GEN_WARN_NO_UPPERLIMIT = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_NO_UPPERLIMIT", CODEPREFIX+"_"+6, 2);
		CODE_A2L_GEN_WARN_INVALID_MCDATA_INSTANCE = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_MCDATA_INSTANCE", CODEPREFIX+"_"+7, 2);
		CODE_A2L_GEN_WARN_INVALID_NATIVE_DECLARATION = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_NATIVE_DECLARATION", CODEPREFIX+"_"+8, 2);
		CODE_A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES", CODEPREFIX+"_"+9, 2);
		// Registered with severity 4 although its key starts with WARN. The factory of the same
		// name also passes 4, so the key prefix does not determine the severity.
		CODE_A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR", CODEPREFIX+"_"+10, 4);
		CODE_A2L_GEN_WARN_INVALID_CATEGORY = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_CATEGORY", CODEPREFIX+"_"+11, 2);
		CODE_A2L_GEN_WARN_INVALID_ARRAY = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_ARRAY", CODEPREFIX+"_"+12, 2);
		// The key here has no GEN_ segment, unlike its neighbours. The running number still
		// continues without gaps, with 13 following 12.
		CODE_A2L_FILE_NOT_GENERATED = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_FILE_NOT_GENERATED", CODEPREFIX+"_"+13, 2);
		CODE_A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS", CODEPREFIX+"_"+14, 2);
		CODE_A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS", CODEPREFIX+"_"+15, 2);
		CODE_A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS", CODEPREFIX+"_"+16, 2);
		CODE_A2L_GEN_ERROR_INVALID_XCP_PARAMETER = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_XCP_PARAMETER", CODEPREFIX+"_"+17, 4);
		CODE_A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER", CODEPREFIX+"_"+18, 2);
		CODE_A2L_GEN_ERROR_INVALID_DERIVED_UNIT = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_DERIVED_UNIT", CODEPREFIX+"_"+19, 4);
		//compu method constraints
		CODE_A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE", CODEPREFIX+"_"+20, 2);
		CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_WARN_INVALID_COMPU_SCALE", CODEPREFIX+"_"+21, 2);
		CODE_A2L_GEN_WARN_SIZE_OF_COMPU_SCALE=OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_SIZE_OF_COMPU_SCALE", CODEPREFIX+"_"+22, 2);
		//internal physical constraints
		CODE_A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS", CODEPREFIX+"_"+23, 4);
		CODE_A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL", CODEPREFIX+"_"+24, 4);
		CODE_A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR", CODEPREFIX+"_"+25, 4);
		//physical values for compu methods
		CODE_A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED=OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED", CODEPREFIX+"_"+26, 2);
		CODE_A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD = OperationStatusRegistry.register(A2lGenerationOperationStatus.class,"A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD", CODEPREFIX+"_"+27, 2);
		// From here on, severity 4 is used for every code whose key contains ERROR, the same value
		// those keys get elsewhere in the block.
		CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS", CODEPREFIX+"_"+28, 4);
		CODE_A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET", CODEPREFIX+"_"+29, 4);
		CODE_A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT", CODEPREFIX+"_"+30, 4);
	
		// The numbering continues at 31 after 30. Reusing a number would give two codes the same
		// identifier string.
		CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT=OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT", CODEPREFIX+"_"+31, 2);
		CODE_A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED", CODEPREFIX+"_"+32, 4);
		CODE_A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF", CODEPREFIX+"_"+33, 4);
		CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS", CODEPREFIX+"_"+34, 4);
		CODE_A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA", CODEPREFIX+"_"+35, 4);
	
		CODE_A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED", CODEPREFIX+"_"+36, 2);
		// This key has no GEN_ segment; it is registered with severity 2 and has a parameterless
		// factory method.
		CODE_A2L_XCP_OVER_CDD_NOT_SUPPORTED = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_XCP_OVER_CDD_NOT_SUPPORTED", CODEPREFIX+"_"+37, 2);
		CODE_A2L_GEN_WARN_XCPTIMEOUT_PARAMETER = OperationStatusRegistry.register(A2lGenerationOperationStatus.class, "A2L_GEN_WARN_XCPTIMEOUT_PARAMETER", CODEPREFIX+"_"+38, 2);
	}

	/**
	 * Builds statuses from a code and parameters alone. Unlike the named methods below, it takes
	 * the severity from OperationStatusRegistry at creation time, so it depends on the static
	 * block having registered the code. The generic parameter ties it to this status class.
	 */
	public static class A2lGenerationOperationStatusFactory implements IOperationStatusFactory<A2lGenerationOperationStatus>{

		@Override
		public A2lGenerationOperationStatus newStatus(String code, Object[] params) {
			// The severity comes from the registry entry for this class and code, so it stays
			// consistent with the static block. userStatus is always false here.
			return new A2lGenerationOperationStatus(code, OperationStatusRegistry.getSeverity(A2lGenerationOperationStatus.class, code), params, false);
		}

		@Override
		public A2lGenerationOperationStatus newStatus(String code, Object[] params, Date timestamp) {
			// Same as the overload above, but the caller's timestamp goes to the five-argument
			// constructor instead of the one the superclass would otherwise use.
			return new A2lGenerationOperationStatus(code, OperationStatusRegistry.getSeverity(A2lGenerationOperationStatus.class, code), params, false, timestamp);
		}

		/**
		 * Reports which status class this factory produces, matching its generic parameter.
		 */
		public Class<A2lGenerationOperationStatus> getOperationStatusClass() {
			return A2lGenerationOperationStatus.class;
		}
	}

	/**
	 * Protected, so code outside the package and subclasses reach statuses through the static
	 * factory methods or the nested factory. The nested factory can call it because it is a member
	 * of this class.
	 */
	protected A2lGenerationOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
		super(code, severity, parameters, userStatus);
	}

	/**
	 * Public overload that also takes the timestamp and passes it to APIOperationStatus; only the
	 * nested factory uses it in the code shown.
	 */
	public A2lGenerationOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
		super(code, severity, parameters, userStatus, timestamp);
	}

	/**
	 * Returns the same key the static block registered with ResourceHandler, linking every
	 * instance to that bundle.
	 */
	public String getResourceBundleName() {
		return "A2lGenerationOperationStatus";
	}


	/**
	 * Each named factory passes its constant, a literal severity equal to that code's
	 * registration, and its arguments wrapped in a new Object array in declaration order. If a
	 * severity in the static block changes, the matching literal here must change too, because
	 * these methods never ask the registry.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_NO_SYSTEM_MODEL(String projectName){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_NO_SYSTEM_MODEL, 2, new Object[]{projectName}, false);
	}
	/**
	 * The file path is the single parameter; severity 1 matches the registration with number 2.
	 */
	public static final A2lGenerationOperationStatus A2L_GENERATION_SUCCESS(String pathToFile){
		return new A2lGenerationOperationStatus(CODE_A2L_GENERATION_SUCCESS, 1, new Object[]{pathToFile}, false);
	}
	/**
	 * Takes no arguments and passes an empty array rather than null, so the status always has a
	 * parameter array.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_NO_MC_INSTANCES(){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_NO_MC_INSTANCES, 2, new Object[]{}, false);
	}
	/**
	 * Severity 4 matches registration number 4; the output path is the only parameter.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_WRITING_A2LFILE(String outFilePath){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_WRITING_A2LFILE, 4, new Object[]{outFilePath}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_NO_LOWERLIMIT(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_NO_LOWERLIMIT, 2, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_NO_UPPERLIMIT(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_NO_UPPERLIMIT, 2, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_MCDATA_INSTANCE(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_MCDATA_INSTANCE, 2, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_NATIVE_DECLARATION(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_NATIVE_DECLARATION, 2, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES, 2, new Object[]{mcDataInstance}, false);
	}
	/**
	 * Uses severity 4 to match its registration, unlike the other WARN methods around it, which
	 * use 2.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR, 4, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_CATEGORY(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_CATEGORY, 2, new Object[]{mcDataInstance}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_ARRAY(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_ARRAY, 2, new Object[]{mcDataInstance}, false);
	}
	/**
	 * The file argument is the only parameter; severity 2 as registered under number 13.
	 */
	public static final A2lGenerationOperationStatus A2L_FILE_NOT_GENERATED(String file){
		return new A2lGenerationOperationStatus(CODE_A2L_FILE_NOT_GENERATED, 2, new Object[]{file}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_NUMERATOR_COEFFICIENTS, 2, new Object[]{compuMethod}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_DENOMINATOR_COEFFICIENTS, 2, new Object[]{compuMethod}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_LINEAR_COEFFICIENTS, 2, new Object[]{compuMethod}, false);
	}
	/**
	 * Severity 4 pairs with registration 17, while the optional-parameter variant below uses 2.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_XCP_PARAMETER(String xcpParameter){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_XCP_PARAMETER, 4, new Object[]{xcpParameter}, false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER(String xcpParameter){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER, 2, new Object[]{xcpParameter}, false);
	}
	/**
	 * Opens its brace on the next line, unlike its neighbours; it behaves the same way, with
	 * severity 4 and the unit as the only parameter.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_DERIVED_UNIT(String derivedUnit)
	{
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_DERIVED_UNIT, 4, new Object[]{derivedUnit}, false);
	}
	//compu method constraints
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_NO_COMPU_DEFAULT_VALUE, 2, new Object[]{compuMethod},false);
	}

	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_COMPU_SCALE(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE, 2, new Object[]{compuMethod},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_SIZE_OF_COMPU_SCALE(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_SIZE_OF_COMPU_SCALE, 2, new Object[]{compuMethod},false);
	}
	//internal physical constraints
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS(String dataConstr){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INTERNAL_PHYSICAL_CONSTRS, 4, new Object[]{dataConstr},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_COMPUPHYSTOINTERNAL, 4, new Object[]{compuMethod},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_VALID_UPPERORLOWERLIMITS_FROM_PHYCONSTR, 4, new Object[]{compuMethod},false);
	}
	//physical values for compu methods
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_NO_COMPUPHYSTOINTERNAL_COMPUINTERNALTOPHYS_PROVIDED, 2, new Object[]{compuMethod},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_PHYSICALCONSTRAINTS_PROVIDED_FOR_COMPUMETHOD, 2, new Object[]{compuMethod},false);
	}
	
	/**
	 * The parameter order axisType, expectedcount, inputcount is fixed by the array, and the
	 * counts are passed as strings. Any message template for this code receives them in that
	 * position order.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS(String axisType,String expectedcount,String inputcount){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS, 4, new Object[]{axisType,expectedcount,inputcount},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET(String swCalprmAxisSet){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET, 4, new Object[]{swCalprmAxisSet},false);
	}
	/**
	 * Severity 4 as registered under number 30; the MC data instance name is the only parameter.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_UNICODEFORMAT_FORUPPERORLOWERLIMIT, 4, new Object[]{mcDataInstance},false);
	}
	
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT(String compuMethod){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT, 2, new Object[]{compuMethod},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED(String xcpParameter){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED, 4, new Object[]{xcpParameter},false);
	}
	/**
	 * No parameter is passed; the empty array keeps the parameter list non-null for this severity
	 * 4 status.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF(){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF, 4, new Object[]{},false);
	}
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS, 4,new Object[]{mcDataInstance},false);
	}
	/**
	 * The constant name repeats the spelling of its registered key, so both must change together
	 * if either is renamed.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA(String mcDataInstance){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA, 4,new Object[]{mcDataInstance},false);
	}
	/**
	 * Severity 2 with an empty parameter array, matching registration number 36.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED(){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_GET_DAQ_ID_NOT_ENABLED, 2, new Object[]{},false);
	}
	
	/**
	 * Parameterless like the method above; severity 2 as registered under number 37.
	 */
	public static final A2lGenerationOperationStatus A2L_XCP_OVER_CDD_NOT_SUPPORTED(){
		return new A2lGenerationOperationStatus(CODE_A2L_XCP_OVER_CDD_NOT_SUPPORTED, 2, new Object[]{},false);
	}
	/**
	 * The last factory, for the last registered code, number 38; the XCP parameter name is the
	 * single array entry.
	 */
	public static final A2lGenerationOperationStatus A2L_GEN_WARN_XCPTIMEOUT_PARAMETER(String xcpParameter){
		return new A2lGenerationOperationStatus(CODE_A2L_GEN_WARN_XCPTIMEOUT_PARAMETER, 2, new Object[]{xcpParameter},false);
	}

}
