/*
 * Part of the example that stands in for the host tool: it builds the AUTOSAR model that the host
 * would load from the project's ARXML files.
 */
package eb.tresos.a2lgenerator.example;

import dreisoft.tresos.tresosdb.api.model.IEntity;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswbehavior.IBswInternalBehavior;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswoverview.IBswModuleDescription;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisGrouped;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisIndividual;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes.ISwBaseType;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxis;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisSet;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.SwCalprmAxisCategory;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwBitRepresentation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.SwCalibrationAccessEnum;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap.IFlatInstanceDescriptor;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IInternalConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IPhysConstrs;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.implementation.IImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcSupportData;
import dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling.ISwSystemconstValue;
import dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling.ISwSystemconstantValueSet;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuCoefficients;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuConst;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuRationalCoeffs;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayout;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutGroup;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutV;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IPhysicalDimension;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation.ISwcImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Static builders only, with a private constructor. create() assembles one model from them, and
 * named() sets the AUTOSAR path on each object that needs one.
 */
public final class DemoModel {

	/**
	 * Every instance path in create() starts with IMPL, and the last path segment becomes the
	 * short name, so IMPL + /EngineSpeed gives EngineSpeed.
	 */
	private static final String IMPL = "/Demo/Implementations/EngineCtrl_Impl";

	private DemoModel() {
	}

	/**
	 * One SWC implementation with a few variables and parameters, compu methods, a unit, a curve and
	 * a system constant.
	 */
	public static IAUTOSAR create() {
		// phys = 0 + 0.125 * internal in Rpm, so internal 800 gives 100. The physical upper limit
		// of 8000 needs internal 64000, which still fits an unsigned short (at most 65535).
		ICompuMethod speedCompu = linear("/Demo/CompuMethods/Speed", 0, 0.125, rpm());
		// The four-argument props makes 0 and 8000 physical limits, converted by speedCompu, and
		// takes the unit from it.
		IMcDataInstance speed = instance(IMPL + "/EngineSpeed", "VALUE", props("unsigned short", "0", "8000", speedCompu));
		// A STRUCTURE has no properties of its own; its members are sub-elements keyed by short
		// name, here Mode and Counter.
		IMcDataInstance status = instance(IMPL + "/Status", "STRUCTURE", null,
				instance(IMPL + "/Status/Mode", "VALUE", props("unsigned char", "0", "3")),
				instance(IMPL + "/Status/Counter", "VALUE", props("unsigned short", "0", "65535")));
		status.setSymbol("Rte_EngineCtrl_Status");
		// The lookup by "Mode" works because instance() keys sub-elements by their short name.
		ISwDataDefProps modeProps = status.getSubElements().get("Mode").getResultingProperties();
		// Mode takes two bits from bit position 4, that is bits 4 and 5 of the containing value,
		// and is marked read-write.
		modeProps.setSwBitRepresentation(new ISwBitRepresentation());
		modeProps.getSwBitRepresentation().setBitPosition(4);
		modeProps.getSwBitRepresentation().setNumberOfBits(2);
		modeProps.setSwCalibrationAccess(SwCalibrationAccessEnum.READWRITE);
		// Gear's internal limits of 0 to 2 cover exactly the three texts of its text table: 0 is
		// NEUTRAL, 1 is FIRST and 2 is SECOND.
		IMcDataInstance gear = instance(IMPL + "/Gear", "VALUE", props("unsigned char", "0", "2"));
		gear.getResultingProperties().setCompuMethod(textTable("/Demo/CompuMethods/Gear", "NEUTRAL", "FIRST", "SECOND"));
		IMcDataInstance enabled = instance(IMPL + "/Enabled", "BOOLEAN", props("boolean", "0", "1"));
		// The first list becomes the variables and the second the parameters. TorqueCurve takes
		// EngineSpeed as the input quantity of its axis, and the two arrays hold 4 and 3 elements.
		IMcSupportData mcSupport = mcSupport(List.of(speed, status, array(IMPL + "/Samples", 4, "unsigned char"), enabled),
				List.of(gear, array(IMPL + "/Gains", 3, "unsigned short"), curve(IMPL + "/TorqueCurve", speed)));
		// NumCylinders = 4 is added as a measurable system constant value set.
		mcSupport.getMeasurableSystemConstantValuess().add(systemConstant("NumCylinders", 4));
		// The project's flat map names each instance after its component.
		List<IMcDataInstance> instances = new ArrayList<>(mcSupport.getMcVariableInstances().values());
		instances.addAll(mcSupport.getMcParameterInstances().values());
		for (IMcDataInstance instance : instances) {
			instance.setFlatMapEntry(new IFlatInstanceDescriptor());
			instance.getFlatMapEntry().setShortName("EngineCtrl_" + instance.getShortName());
		}
		return root(swc(IMPL, mcSupport));
	}

	/**
	 * List.of throws a NullPointerException on a null element; with no elements the root is empty.
	 */
	public static IAUTOSAR root(IEntity... elements) {
		IAUTOSAR root = new IAUTOSAR();
		root.getElements().addAll(List.of(elements));
		return root;
	}

	/**
	 * The behavior is an empty ISwcInternalBehavior; the measurement data hangs on the
	 * implementation itself.
	 */
	public static ISwcImplementation swc(String path, IMcSupportData mcSupport) {
		ISwcImplementation implementation = named(new ISwcImplementation(), path);
		implementation.setBehavior(new ISwcInternalBehavior());
		implementation.setMcSupport(mcSupport);
		return implementation;
	}

	/** A BSW implementation of the module named; "Rte" makes it go with the SWC implementations. */
	public static IBswImplementation bsw(String path, String module, IMcSupportData mcSupport) {
		// The module name goes only into the description's short name, reached through a fresh
		// IBswInternalBehavior, while path names the implementation.
		IBswImplementation implementation = named(new IBswImplementation(), path);
		IBswModuleDescription description = new IBswModuleDescription();
		description.setShortName(module);
		implementation.setBehavior(new IBswInternalBehavior());
		implementation.getBehavior().setBswModuleDescription(description);
		implementation.setMcSupport(mcSupport);
		return implementation;
	}

	/**
	 * Both maps are keyed by short name, so a later instance with the same short name replaces an
	 * earlier one in its map.
	 */
	public static IMcSupportData mcSupport(List<IMcDataInstance> variables, List<IMcDataInstance> parameters) {
		IMcSupportData mcSupport = new IMcSupportData();
		variables.forEach(variable -> mcSupport.getMcVariableInstances().put(variable.getShortName(), variable));
		parameters.forEach(parameter -> mcSupport.getMcParameterInstances().put(parameter.getShortName(), parameter));
		return mcSupport;
	}

	/** The short name is the last part of the path. */
	public static IMcDataInstance instance(String path, String category, ISwDataDefProps props,
			IMcDataInstance... subElements) {
		IMcDataInstance instance = named(new IMcDataInstance(), path);
		// Everything after the last slash becomes the short name, for example "Mode" for IMPL +
		// /Status/Mode. A path with no slash gives lastIndexOf -1, so the whole path is used.
		instance.setShortName(path.substring(path.lastIndexOf('/') + 1));
		instance.setCategory(category);
		instance.setResultingProperties(props);
		for (IMcDataInstance subElement : subElements) {
			instance.getSubElements().put(subElement.getShortName(), subElement);
		}
		return instance;
	}

	/** An array of anonymous values: one element stands for all. */
	public static IMcDataInstance array(String path, long size, String nativeDeclaration) {
		// The single element has the path + /0, so its short name is 0, and it shares the base
		// type. Array and element both get internal limits of 0 to 255 whatever the base type, so
		// Gains, an unsigned short, is also limited to 0 to 255.
		IMcDataInstance array = instance(path, "ARRAY", props(nativeDeclaration, "0", "255"),
				instance(path + "/0", "VALUE", props(nativeDeclaration, "0", "255")));
		array.setArraySize(size);
		return array;
	}

	/** Properties with a base type and internal limits. */
	public static ISwDataDefProps props(String nativeDeclaration, String lower, String upper) {
		ISwDataDefProps props = new ISwDataDefProps();
		ISwBaseType baseType = new ISwBaseType();
		baseType.setNativeDeclaration(nativeDeclaration);
		props.setBaseType(baseType);
		IInternalConstrs limits = new IInternalConstrs();
		limits.setLowerLimit(lower);
		limits.setUpperLimit(upper);
		// Internal limits only; the physical side of the rule stays null.
		props.setDataConstr(dataConstr(limits, null));
		return props;
	}

	/** Properties with a base type, physical limits and the compu method that converts them. */
	public static ISwDataDefProps props(String nativeDeclaration, String lower, String upper, ICompuMethod compuMethod) {
		// The constraint from the first call is replaced, so the result carries only physical
		// limits, named after them, for example /Demo/DataConstrs/0_8000.
		ISwDataDefProps props = props(nativeDeclaration, lower, upper);
		IPhysConstrs limits = named(new IPhysConstrs(), "/Demo/DataConstrs/" + lower + "_" + upper);
		limits.setLowerLimit(lower);
		limits.setUpperLimit(upper);
		props.setDataConstr(dataConstr(null, limits));
		props.setCompuMethod(compuMethod);
		// compuMethod must not be null, because its unit is read here; the props always get the
		// compu method's unit.
		props.setUnit(compuMethod.getUnit());
		return props;
	}

	private static IDataConstr dataConstr(IInternalConstrs internalLimits, IPhysConstrs physicalLimits) {
		// One rule holds whichever limit kind is passed; the other kind is null.
		IDataConstrRule rule = new IDataConstrRule();
		rule.setInternalConstrs(internalLimits);
		rule.setPhysConstrs(physicalLimits);
		IDataConstr dataConstr = new IDataConstr();
		dataConstr.getDataConstrRules().add(rule);
		return dataConstr;
	}

	/** phys = offset + factor * internal. */
	public static ICompuMethod linear(String path, double offset, double factor, IUnit unit) {
		ICompuScale scale = new ICompuScale();
		ICompuRationalCoeffs coeffs = new ICompuRationalCoeffs();
		// The numerator (offset, factor) over a denominator of (1) gives offset + factor *
		// internal.
		coeffs.setCompuNumerator(coefficients(offset, factor));
		coeffs.setCompuDenominator(coefficients(1));
		scale.setCompuRationalCoeffs(coeffs);
		ICompuMethod compuMethod = compuMethod(path, "LINEAR", scale);
		compuMethod.setUnit(unit);
		return compuMethod;
	}

	/** Internal value i stands for texts[i]. */
	public static ICompuMethod textTable(String path, String... texts) {
		// Each internal value i gets a scale whose lower and upper limits both equal i, with the
		// text as both symbol and constant. With no texts, the method has no scales.
		ICompuScale[] scales = new ICompuScale[texts.length];
		for (int i = 0; i < texts.length; i++) {
			scales[i] = new ICompuScale();
			scales[i].setLowerLimit(String.valueOf(i));
			scales[i].setUpperLimit(String.valueOf(i));
			scales[i].setSymbol(texts[i]);
			scales[i].setCompuConst(new ICompuConst());
			scales[i].getCompuConst().setVt(texts[i]);
		}
		return compuMethod(path, "TEXTTABLE", scales);
	}

	public static ICompuMethod compuMethod(String path, String category, ICompuScale... scales) {
		ICompuMethod compuMethod = named(new ICompuMethod(), path);
		// The short name is the last path segment, for example Speed for /Demo/CompuMethods/Speed;
		// all scales go into one internal-to-physical compu, in the order given.
		compuMethod.setShortName(path.substring(path.lastIndexOf('/') + 1));
		compuMethod.setCategory(category);
		compuMethod.setCompuInternalToPhys(new ICompu());
		compuMethod.getCompuInternalToPhys().getCompuScales().addAll(List.of(scales));
		return compuMethod;
	}

	private static ICompuCoefficients coefficients(double... values) {
		ICompuCoefficients coefficients = new ICompuCoefficients();
		for (double value : values) {
			// The values keep their order, which decides which coefficient linear() treats as the
			// offset and which as the factor.
			coefficients.getVs().add(Numerical.valueOf(value));
		}
		return coefficients;
	}

	/** Revolutions per minute: a unit of frequency (time exponent -1) in 1/60 of the SI unit. */
	public static IUnit rpm() {
		IPhysicalDimension frequency = new IPhysicalDimension();
		frequency.setShortName("Frequency");
		// Only the time exponent is set, to -1; no other exponent of the dimension is set.
		frequency.setTimeExp(Numerical.valueOf(-1));
		IUnit unit = new IUnit();
		unit.setShortName("Rpm");
		unit.setCategory("DERIVED");
		unit.setPhysicalDimension(frequency);
		unit.setFactorSiToUnit(60.0);
		return unit;
	}

	/**
	 * A CURVE over a COM_AXIS: the axis is a shared type with its own record layout (the number of
	 * axis points, then the points), fed by the input quantity.
	 */
	public static IMcDataInstance curve(String path, IMcDataInstance inputQuantity, String... axisNames) {
		ISwDataDefProps props = props("unsigned char", "0", "255");
		props.setSwCalprmAxisSet(new ISwCalprmAxisSet());
		// With no axis names, one axis named SpeedAxis is made. Each name adds one COM_AXIS fed by
		// the same input quantity, and more than one name makes the category MAP instead of CURVE.
		for (String axisName : axisNames.length == 0 ? new String[] { "SpeedAxis" } : axisNames) {
			props.getSwCalprmAxisSet().getSwCalprmAxiss().add(comAxis(axisName, inputQuantity));
		}
		// The curve values are unsigned char in COLUMN_DIR order, in a group with no axis.
		props.setSwRecordLayout(recordLayout("RL_Curve_UBYTE", group(null, "COLUMN_DIR", "unsigned char")));
		return instance(path, axisNames.length > 1 ? "MAP" : "CURVE", props);
	}

	private static ISwCalprmAxis comAxis(String name, IMcDataInstance inputQuantity) {
		ISwAxisIndividual points = new ISwAxisIndividual();
		points.getMcDataInstanceVars().add(inputQuantity);
		// Up to 8 axis points, with internal limits of 0 to 8000; only the constraint of the
		// temporary props is kept.
		points.setSwMaxAxisPoints(8);
		points.setDataConstr(props("unsigned short", "0", "8000").getDataConstr());
		IApplicationPrimitiveDataType axisType = new IApplicationPrimitiveDataType();
		axisType.setShortName(name);
		axisType.setSwDataDefProps(new ISwDataDefProps());
		axisType.getSwDataDefProps().setSwCalprmAxisSet(new ISwCalprmAxisSet());
		// The shared type carries a STD_AXIS with the individual points, while the curve itself
		// gets a COM_AXIS that refers to this type through ISwAxisGrouped.
		axisType.getSwDataDefProps().getSwCalprmAxisSet().getSwCalprmAxiss().add(axis("STD_AXIS", points));
		ISwRecordLayoutGroup layout = new ISwRecordLayoutGroup();
		// Two groups for axis 1: first the unsigned char count of points, with no category, then
		// the unsigned short points, with INDEX_INCR.
		layout.getSwRecordLayoutGroups().add(group("1", null, "unsigned char"));
		layout.getSwRecordLayoutGroups().add(group("1", "INDEX_INCR", "unsigned short"));
		axisType.getSwDataDefProps().setSwRecordLayout(recordLayout("RL_" + name, layout));
		ISwAxisGrouped grouped = new ISwAxisGrouped();
		grouped.setSharedAxisType(axisType);
		return axis("COM_AXIS", grouped);
	}

	private static ISwCalprmAxis axis(String category, ISwCalprmAxisTypeProps typeProps) {
		ISwCalprmAxis axis = new ISwCalprmAxis();
		axis.setCategory(new SwCalprmAxisCategory(category));
		axis.setSwCalprmAxisTypeProps(typeProps);
		return axis;
	}

	private static ISwRecordLayout recordLayout(String name, ISwRecordLayoutGroup group) {
		ISwRecordLayout recordLayout = new ISwRecordLayout();
		recordLayout.setShortName(name);
		recordLayout.setSwRecordLayoutGroup(group);
		return recordLayout;
	}

	/** A group of one value of the base type, for the axis given. */
	private static ISwRecordLayoutGroup group(String axis, String category, String nativeDeclaration) {
		ISwRecordLayoutV value = new ISwRecordLayoutV();
		// The axis name is set on both the value and its group; null leaves both without an axis,
		// as for the curve's own values.
		value.setSwRecordLayoutVAxis(axis);
		value.setBaseType(new ISwBaseType());
		value.getBaseType().setNativeDeclaration(nativeDeclaration);
		ISwRecordLayoutGroup group = new ISwRecordLayoutGroup();
		group.setSwRecordLayoutGroupAxis(axis);
		group.setCategory(category);
		group.getSwRecordLayoutVs().add(value);
		return group;
	}

	public static ISwSystemconstantValueSet systemConstant(String name, double value) {
		ISwSystemconstValue constant = new ISwSystemconstValue();
		// One value set per constant, holding a single value, for example NumCylinders with 4.
		constant.setValue(Numerical.valueOf(value));
		ISwSystemconstantValueSet valueSet = new ISwSystemconstantValueSet();
		valueSet.setShortName(name);
		valueSet.getSwSystemconstantValues().add(constant);
		return valueSet;
	}

	/**
	 * Sets only the AUTOSAR path and returns the same object with its own subtype, so calls can be
	 * chained.
	 */
	private static <T extends IEntity> T named(T entity, String path) {
		entity.setASPath(path);
		return entity;
	}
}
