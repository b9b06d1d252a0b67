/*
 * Builds small AUTOSAR models, mostly with the DemoModel factories, and runs
 * A2LPushOperation.doInvoke on each into a fresh subfolder of a temporary folder. It then reads
 * swc.a2l or bsw.a2l back as text. Assertions look up "/begin KIND NAME … /end KIND" blocks and
 * single trimmed lines by regular expression. They also read the status codes recorded on the push
 * event of the latest run, so generateFolder must run before codes() or event are read.
 */
package eb.tresos.a2lgenerator.wizard;

import static eb.tresos.a2lgenerator.example.DemoModel.*;
import static org.junit.Assert.*;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisGrouped;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisIndividual;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap.IFlatInstanceDescriptor;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling.ISwSystemconstantValueSet;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompu;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IPhysicalDimension;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation.ISwcImplementation;

import eb.tresos.a2lgenerator.example.DemoModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The A2L files that the push operation writes from the model's implementations.
 */
public class A2LPushOperationTest {

	/**
	 * Serves both as the implementation path and as the prefix of instance paths.
	 */
	private static final String IMPL = "/Test/Impl";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Replaced by every generateFolder call; in tests with several runs, codes() and the messages
	 * describe only the last one.
	 */
	private A2LGeneratorPushEvent event;

	@Test
	public void measurementsOfValuesStructuresArraysAndBooleans() throws IOException {
		IAUTOSAR model = DemoModel.create();
		// A member with a symbol of its own: its symbol wins over the structure's.
		((ISwcImplementation) model.getElements().get(0)).getMcSupport().getMcVariableInstances().get("Status")
				.getSubElements().get("Counter").setSymbol("Rte_Counter");
		ISwSystemconstantValueSet spare = systemConstant("Spare", 0);
		// A system constant with its values cleared; the last assertion expects no trace of it in
		// the file.
		spare.getSwSystemconstantValues().clear();
		((ISwcImplementation) model.getElements().get(0)).getMcSupport().getMeasurableSystemConstantValuess().add(spare);
		String a2l = generate(model);

		String speed = block(a2l, "MEASUREMENT", "EngineSpeed");
		assertLines(speed, "UWORD", "CM.LINEAR.SPEED", "0.0", "64000.0", "PHYS_UNIT \"Rpm\"");
		assertLines(block(a2l, "COMPU_METHOD", "CM.LINEAR.SPEED"), "COEFFS_LINEAR 0.125 0.0", "\"Rpm\"");
		// The link follows Helper.getCSymbol: the deepest symbol on the path, then the short names
		// below it.
		assertLines(block(a2l, "MEASUREMENT", "Status.Mode"), "UBYTE", "BIT_MASK 0x30", "READ_WRITE", "SYMBOL_LINK \"Rte_EngineCtrl_Status.Mode\" 0");
		assertFalse(block(a2l, "MEASUREMENT", "Status.Counter").contains("READ_"));
		// Counter is the last entry on its path and has its own symbol, so getCSymbol starts there
		// and appends nothing.
		assertLines(block(a2l, "MEASUREMENT", "Status.Counter"), "SYMBOL_LINK \"Rte_Counter\" 0");
		// Four primitive elements transformed as one entity; the unused dimensions are written as
		// 1.
		assertLines(block(a2l, "MEASUREMENT", "Samples"), "UBYTE", "MATRIX_DIM 4 1 1");
		// The boolean has no compu method, so CompuMethodTransformer.run yields NO_COMPU_METHOD.
		assertLines(block(a2l, "MEASUREMENT", "Enabled"), "SBYTE", "NO_COMPU_METHOD");
		assertTrue(a2l.contains("SYSTEM_CONSTANT \"NumCylinders\" \"4.0\""));
		assertFalse(a2l.contains("Spare"));
	}

	@Test
	public void characteristicsWithTheirRecordLayouts() throws IOException {
		String a2l = generate(DemoModel.create());

		// The layout name comes from RecordLayoutTransformer: "RL.FNC." + "UBYTE" + "." +
		// "ROW_DIR".
		assertLines(block(a2l, "CHARACTERISTIC", "Gear"), "VALUE", "RL.FNC.UBYTE.ROW_DIR", "CM.TAB_VERB.GEAR", "2.0");
		assertLines(block(a2l, "COMPU_VTAB", "CM.TAB_VERB.GEAR.REF"), "TAB_VERB 3", "1 \"FIRST\"");
		assertLines(block(a2l, "CHARACTERISTIC", "Gains"), "VAL_BLK", "RL.FNC.UWORD.ROW_DIR", "MATRIX_DIM 3 1 1");
		// Position 1 and DIRECT are RecordLayoutTransformer's constants; UWORD and ROW_DIR come
		// from the type branch.
		assertLines(block(a2l, "RECORD_LAYOUT", "RL.FNC.UWORD.ROW_DIR"), "FNC_VALUES 1 UWORD ROW_DIR DIRECT");
		// Captures the fifth whitespace-separated token after the CHARACTERISTIC keyword, which
		// this test treats as the record layout reference.
		Matcher layouts = Pattern.compile("/begin CHARACTERISTIC \\S+\\s+\\S+\\s+\\S+\\s+\\S+\\s+(\\S+)").matcher(a2l);
		int characteristics = 0;
		for (; layouts.find(); characteristics++) {
			// The trailing newline keeps a layout name from also matching a longer name with the
			// same prefix; each referenced layout must be written once.
			assertEquals(1, count(a2l, "/begin RECORD_LAYOUT " + layouts.group(1) + "\n"));
		}
		assertEquals(3, characteristics);
	}

	@Test
	public void instancesSharingACompuMethodReferToOneCompuMethod() throws IOException {
		// One AUTOSAR compu method object is put on both instances below.
		ICompuMethod shared = linear("/Test/Compu", 0, 2, null);
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(
				instance(IMPL + "/A", "VALUE", props("unsigned char", "0", "10", shared)),
				instance(IMPL + "/B", "VALUE", props("unsigned char", "0", "10", shared))), List.of()))));

		// The second instance finds the method already bound in the module, so only one
		// COMPU_METHOD is written.
		assertEquals(1, count(a2l, "/begin COMPU_METHOD "));
		assertLines(block(a2l, "MEASUREMENT", "A"), "CM.LINEAR.COMPU", "5.0");
		assertLines(block(a2l, "MEASUREMENT", "B"), "CM.LINEAR.COMPU", "5.0");
	}

	@Test
	public void compuMethodOfEachCategory() throws IOException {
		ICompuMethod ratFunc = linear("/Test/Rat", 1, 2, null);
		ratFunc.setCategory("RAT_FUNC");
		ICompuMethod scaleLinearAndTextTable = linear("/Test/Mixed", 0, 2, null);
		scaleLinearAndTextTable.setCategory("SCALE_LINEAR_AND_TEXTTABLE");
		// Adds the text-table scales to the linear ones, so one method carries both a linear part
		// and a verbal table.
		scaleLinearAndTextTable.getCompuInternalToPhys().getCompuScales()
				.addAll(textTable("/Test/Mixed", "OFF").getCompuInternalToPhys().getCompuScales());
		ICompuMethod bitfield = textTable("/Test/Bits", "LOW", "HIGH");
		bitfield.setCategory("BITFIELD_TEXTTABLE");
		// Every scale gets the mask 0x3.
		bitfield.getCompuInternalToPhys().getCompuScales().forEach(scale -> scale.setMask(0x3L));
		// The text of a bit field entry is its value, not its symbol.
		bitfield.getCompuInternalToPhys().getCompuScales().forEach(scale -> scale.setSymbol("BIT_" + scale.getLowerLimit()));
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(), List.of(
				parameter("Identical", compuMethod("/Test/Same", "IDENTICAL")), parameter("Rat", ratFunc),
				parameter("Mixed", scaleLinearAndTextTable), parameter("Bits", bitfield), parameter("Form", form("/Test/Form")),
				parameter("Unknown", compuMethod("/Test/Odd", "TAB_NOINTP")))))));

		// The expected names pair a category word with the upper-cased short name of the compu
		// method.
		assertLines(block(a2l, "COMPU_METHOD", "CM.IDENTITY.SAME"), "IDENTICAL");
		// Given as phys = 1 + 2 * int, written as int = (phys - 1) / 2.
		assertLines(block(a2l, "COMPU_METHOD", "CM.RAT_FUNC.RAT"), "RAT_FUNC", "COEFFS  0.0 1.0 -1.0 0.0 0.0 2.0");
		// The mixed method is written as LINEAR and points to a separate COMPU_VTAB for its text
		// part.
		assertLines(block(a2l, "COMPU_METHOD", "CM.LINEAR.MIXED"), "LINEAR", "STATUS_STRING_REF CM.TAB_VERB.MIXED.REF");
		assertLines(block(a2l, "COMPU_VTAB", "CM.TAB_VERB.MIXED.REF"), "0 \"OFF\"");
		assertLines(block(a2l, "COMPU_METHOD", "CM.TAB_VERB.BITS"), "TAB_VERB");
		assertLines(block(a2l, "COMPU_VTAB", "CM.TAB_VERB.BITS.REF"), "1 \"HIGH\"");
		assertLines(block(a2l, "COMPU_METHOD", "CM.FORM.FORM"), "FORM", "/begin FORMULA \"X1/2\"", "FORMULA_INV \"X2*2\"");
		// TAB_NOINTP has no case in CompuMethodTransformer.getProvider, so the default branch
		// yields no compu method.
		assertLines(block(a2l, "CHARACTERISTIC", "Unknown"), "NO_COMPU_METHOD");
	}

	@Test
	public void compuMethodsGivenPhysicalToInternalAndNamedAlike() throws IOException {
		Locale locale = Locale.getDefault();
		// Limits are written with a decimal point in any locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			generatePhysicalToInternal();
		} finally {
			// Restored in finally so that later tests in the same JVM run under the original
			// locale even if this one fails.
			Locale.setDefault(locale);
		}
	}

	private void generatePhysicalToInternal() throws IOException {
		// Gives int = 80 + 2 * phys, so the inverse phys = 0.5 * int - 40 is expected as
		// COEFFS_LINEAR 0.5 -40.0.
		ICompuMethod linear = physToInternal("Temp", "LINEAR", 80, 2);
		ICompuMethod ratFunc = linear("/Test/Both", -1.5, 0.5, null);
		ratFunc.setCategory("RAT_FUNC");
		// Both directions exist: phys = -1.5 + 0.5 * int and int = 3 + 2 * phys. The expected
		// COEFFS 0 2 3 0 0 1 read int = (2 * phys + 3) / 1, which is the physical-to-internal one.
		ratFunc.setCompuPhysToInternal(physToInternal("Both", "RAT_FUNC", 3, 2).getCompuPhysToInternal());
		IAUTOSAR model = root(swc("/Test/A", mcSupport(List.of(instance("/Test/A/Temp", "VALUE", props("unsigned char", "-40", "87.5", linear)),
				instance("/Test/A/Pos", "VALUE", props("unsigned char", "0", "10", ratFunc))), List.of())));
		// Three implementations, each with a compu method named Speed and int = phys * (1 << i),
		// i.e. factors 1, 2, 4. Inverted, these give COEFFS_LINEAR 1.0, 0.5 and 0.25, and the
		// clashing names get the suffixes "", "_1" and "_2".
		for (int i = 0; i < 3; i++) {
			model.getElements().add(swc("/Test/" + i, mcSupport(List.of(instance("/Test/" + i + "/Speed" + i, "VALUE",
					props("unsigned char", "0", "10", physToInternal("Speed", "LINEAR", 0, 1 << i)))), List.of())));
		}
		String a2l = generate(model);

		assertLines(block(a2l, "COMPU_METHOD", "CM.LINEAR.TEMP"), "COEFFS_LINEAR 0.5 -40.0");
		// Equal to the given limits put through int = 80 + 2 * phys: -40 gives 0 and 87.5 gives
		// 255.
		assertLines(block(a2l, "MEASUREMENT", "Temp"), "0.0", "255.0");
		assertLines(block(a2l, "COMPU_METHOD", "CM.RAT_FUNC.BOTH"), "COEFFS  0.0 2.0 3.0 0.0 0.0 1.0");
		// 3 + 2 * 0 = 3 and 3 + 2 * 10 = 23, written with two decimals.
		assertLines(block(a2l, "MEASUREMENT", "Pos"), "3.00", "23.00");
		// The implementations come in no fixed order: each name holds one of the three methods.
		assertEquals(Set.of("1.0", "0.5", "0.25"), Set.of("", "_1", "_2").stream().map(suffix -> block(a2l, "COMPU_METHOD",
				"CM.LINEAR.SPEED" + suffix).replaceAll("(?s).*COEFFS_LINEAR (\\S+).*", "$1")).collect(Collectors.toSet()));
	}

	@Test
	public void flatMapVariantsOfCurvesAndOfPhysicallyLimitedTextTables() throws IOException {
		IMcDataInstance speed = value("Speed");
		IMcDataInstance curve = curve(IMPL + "/Curve", speed, "SpdAxis");
		// The value axis data type has empty data-def properties, so the curve carries no compu
		// method.
		curve.getResultingProperties().setValueAxisDataType(new IApplicationPrimitiveDataType());
		curve.getResultingProperties().getValueAxisDataType().setSwDataDefProps(new ISwDataDefProps());
		ICompuMethod gears = textTable("/Test/Gear", "N", "D");
		IMcDataInstance gear = instance(IMPL + "/Gear", "VALUE", props("unsigned char", "0", "1", gears));
		for (IMcDataInstance instance : List.of(curve, gear)) {
			instance.setFlatMapEntry(new IFlatInstanceDescriptor());
			// Entries "FlatCurve" and "FlatGear", taken from the instances' short names.
			instance.getFlatMapEntry().setShortName("Flat" + instance.getShortName());
		}
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(speed, instance(IMPL + "/Selected", "VALUE",
				props("unsigned char", "0", "1", gears))), List.of(curve, gear)))), options(true, true, false, false));

		// Of the three measurement candidates only Speed is written; Selected is absent.
		assertEquals(List.of("Speed"), measurementNames(a2l));
		assertEquals(2, count(a2l, "/begin CHARACTERISTIC "));
		assertLines(block(a2l, "CHARACTERISTIC", "FlatCurve"), "CURVE", "NO_COMPU_METHOD");
		// The axis is written once although the curve is emitted under two names.
		assertEquals(1, count(a2l, "/begin AXIS_PTS SpdAxis"));
		// Neither Gear nor Selected is written, so their text-table compu method does not appear
		// either.
		assertFalse(a2l.contains("CM.TAB_VERB.GEAR"));
	}

	@Test
	public void namingOptions() throws IOException {
		IMcDataInstance mode = instance(IMPL + "/Status/Mode", "VALUE", props("unsigned char", "0", "3"));
		IFlatInstanceDescriptor flatMapEntry = new IFlatInstanceDescriptor();
		flatMapEntry.setShortName("EngineCtrl_Status");
		IMcDataInstance status = instance(IMPL + "/Status", "STRUCTURE", null, mode);
		status.setFlatMapEntry(flatMapEntry);
		IAUTOSAR swcModel = root(swc(IMPL, mcSupport(List.of(status), List.of())));

		// Short-name option only: the name is built from short names down the path.
		assertEquals(List.of("Status.Mode"), measurementNames(generate(swcModel, options(true, false, false, false))));
		// With both options, the flat-map name comes first. It starts at the deepest instance with
		// an entry (Status) and appends the rest: "EngineCtrl_Status" + ".Mode".
		assertEquals(List.of("EngineCtrl_Status.Mode", "Status.Mode"),
				measurementNames(generate(swcModel, options(true, true, false, false))));
		// Without a flat-map entry, the position option names nothing.
		status.setFlatMapEntry(null);
		// With no name to give, no measurement results and swc.a2l is not written at all.
		assertFalse(new File(generateFolder(swcModel, options(false, true, false, false)), "swc.a2l").exists());
		// A user-defined flat-map entry keeps the short name, once, even with the short-name option.
		flatMapEntry.setCustomAttribute("AdminDataSd.EB:EcuExtractCreator0.UserDefined0", "TRUE");
		mode.setFlatMapEntry(flatMapEntry);
		// The entry now sits on Mode itself and is marked user-defined; the expected list holds
		// Status.Mode exactly once.
		assertEquals(List.of("Status.Mode"), measurementNames(generate(swcModel, options(true, false, true, false))));

		IAUTOSAR bswModel = root(bsw(IMPL, "Dem", mcSupport(List.of(status), List.of())));
		// With all naming options off but BSW on, the BSW implementation still gets its short-name
		// measurement in bsw.a2l.
		assertEquals(List.of("Status.Mode"), measurementNames(generate(bswModel, options(false, false, false, true), "bsw.a2l")));
		// BSW option off: no bsw.a2l is written, whatever the naming options.
		assertFalse(new File(generateFolder(bswModel, options(true, true, true, false)), "bsw.a2l").exists());
	}

	@Test
	public void bswImplementationsGoToBswA2lAndRteOnesToSwcA2l() throws IOException {
		IAUTOSAR model = root(swc("/Test/Swc", mcSupport(List.of(value("SwcSignal")), List.of())),
				bsw("/Test/Rte", "Rte", mcSupport(List.of(value("RteSignal")), List.of())),
				bsw("/Test/Dem", "Dem", mcSupport(List.of(value("DemSignal")), List.of())));
		File output = generateFolder(model, options(true, false, false, true));

		// The implementation named Rte is written into swc.a2l together with the SWC one, in this
		// order.
		assertEquals(List.of("RteSignal", "SwcSignal"), measurementNames(read(new File(output, "swc.a2l"))));
		assertEquals(List.of("DemSignal"), measurementNames(read(new File(output, "bsw.a2l"))));
		// The module name is built from the event's name "Test" and the suffix "bsw".
		assertTrue(read(new File(output, "bsw.a2l")).contains("/begin MODULE Test_bsw"));
	}

	@Test
	public void unknownCategoryIsSkippedWithAWarning() throws IOException {
		// COM_AXIS is not accepted as a top-level instance category.
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(value("Good"),
				instance(IMPL + "/Odd", "COM_AXIS", props("unsigned char", "0", "1"))), List.of()))));

		assertEquals(List.of("Good"), measurementNames(a2l));
		// A warning for the skipped instance, then success for the file that still holds Good.
		assertEquals(List.of("A2L_11", "A2L_2"), codes());
		assertEquals("WARNING", event.getMessages().get(0).getSeverityText());
		assertTrue(event.getMessages().get(0).getMessage().contains(IMPL + "/Odd"));
	}

	@Test
	public void implementationWithoutMcInstancesWritesNoFile() {
		File output = generateFolder(root(swc(IMPL, mcSupport(List.of(), List.of()))), options(true, false, false, false));

		// The only status is A2L_3, and no file is written.
		assertEquals(List.of("A2L_3"), codes());
		assertEquals(0, output.list().length);
	}

	@Test
	public void anErrorStopsTheFile() {
		IMcDataInstance speed = value("Speed");
		IUnit unit = new IUnit();
		unit.setShortName("Broken");
		// A DERIVED unit with no reference unit or conversion set here.
		unit.setCategory("DERIVED");
		speed.getResultingProperties().setUnit(unit);
		File output = generateFolder(root(swc(IMPL, mcSupport(List.of(speed), List.of()))), options(true, false, false, false));

		// The error comes first and is followed by A2L_13; the file is not written.
		assertEquals(List.of("A2L_19", "A2L_13"), codes());
		assertEquals("ERROR", event.getMessages().get(0).getSeverityText());
		assertFalse(new File(output, "swc.a2l").exists());
	}

	@Test
	public void namesAndSymbolsOfNestedArraysAndStructures() throws IOException {
		IMcDataInstance element = instance(IMPL + "/Grid/0", "STRUCTURE", null, value("Cell"));
		IMcDataInstance row = instance(IMPL + "/Grid/0", "ARRAY", null, element);
		// Grid is 2 × 2 arrays of a structure with one member, Cell.
		row.setArraySize(2);
		IMcDataInstance grid = instance(IMPL + "/Grid", "ARRAY", null, row);
		grid.setArraySize(2);
		// The symbol on the outer array becomes the start of every member's symbol link.
		grid.setSymbol("Rte_Grid");
		// An array of two arrays of three unsigned chars: a primitive array written as a single
		// measurement.
		IMcDataInstance matrix = instance(IMPL + "/Matrix", "ARRAY", null, array(IMPL + "/Matrix/0", 3, "unsigned char"));
		matrix.setArraySize(2);
		// Arrays whose inner array, on the second or the third level, has no elements.
		IMcDataInstance hollow = instance(IMPL + "/Hollow", "ARRAY", null, instance(IMPL + "/Hollow/0", "ARRAY", null));
		IMcDataInstance deep = instance(IMPL + "/Deep", "ARRAY", null, instance(IMPL + "/Deep/0", "ARRAY", null,
				instance(IMPL + "/Deep/0/0", "ARRAY", null)));
		for (IMcDataInstance array : List.of(hollow, deep, deep.getSubElements().get("0"))) {
			array.setArraySize(1);
		}
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(grid, matrix, hollow, deep), List.of()))));

		// Helper.getShortName puts each index in brackets after the array's short name; Hollow and
		// Deep yield nothing.
		assertEquals(List.of("Grid[0][0].Cell", "Grid[0][1].Cell", "Grid[1][0].Cell", "Grid[1][1].Cell", "Matrix"),
				measurementNames(a2l));
		assertLines(block(a2l, "MEASUREMENT", "Grid[1][0].Cell"), "SYMBOL_LINK \"Rte_Grid[1][0].Cell\" 0");
		// Dimensions 2 and 3 are followed by 1. Matrix has no symbol, so the link falls back to
		// its short name.
		assertLines(block(a2l, "MEASUREMENT", "Matrix"), "MATRIX_DIM 2 3 1", "SYMBOL_LINK \"Matrix\" 0");
		// One A2L_12 each for Hollow and Deep, then success.
		assertEquals(List.of("A2L_12", "A2L_12", "A2L_2"), codes());
	}

	@Test
	public void curveAndMapWithTheirAxes() throws IOException {
		IMcDataInstance speed = value("Speed");
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(speed),
				List.of(curve(IMPL + "/Curve", speed), curve(IMPL + "/Map", speed, "SpeedAxis", "LoadAxis"))))));

		String curve = block(a2l, "CHARACTERISTIC", "Curve");
		// The curve built without axis names refers to SpeedAxis, like the map's first axis.
		assertLines(curve, "CURVE", "RL_Curve_UBYTE", "AXIS_PTS_REF SpeedAxis");
		assertEquals(1, count(curve, "/begin AXIS_DESCR"));
		String map = block(a2l, "CHARACTERISTIC", "Map");
		assertLines(map, "MAP", "AXIS_PTS_REF SpeedAxis", "AXIS_PTS_REF LoadAxis");
		assertEquals(2, count(map, "/begin AXIS_DESCR"));
		for (String axis : List.of("SpeedAxis", "LoadAxis")) {
			assertLines(block(a2l, "AXIS_PTS", axis), "Speed", "RL_" + axis, "8", "0", "8000");
			// Both axes share one layout shape: point count as UBYTE at position 1, points as
			// UWORD at position 2.
			assertLines(block(a2l, "RECORD_LAYOUT", "RL_" + axis), "NO_AXIS_PTS_X 1 UBYTE", "AXIS_PTS_X 2 UWORD INDEX_INCR DIRECT");
		}
		// Referenced by both curve and map, the axis is still written once.
		assertEquals(1, count(a2l, "/begin AXIS_PTS SpeedAxis"));
		// The curve and the map share their layout: it is written once.
		assertEquals(1, count(a2l, "/begin RECORD_LAYOUT RL_Curve_UBYTE\n"));
		// COLUMN_DIR comes from getIndexMode, the text after the last colon of the value group's
		// category.
		assertLines(block(a2l, "RECORD_LAYOUT", "RL_Curve_UBYTE"), "FNC_VALUES 1 UBYTE COLUMN_DIR DIRECT");
	}

	@Test
	public void curveAxesWithoutConstraintRules() throws IOException {
		ICompuMethod bitfield = textTable("/Test/Bits", "LOW");
		bitfield.setCategory("BITFIELD_TEXTTABLE");
		bitfield.getCompuInternalToPhys().getCompuScales().forEach(scale -> scale.setMask(0x1L));
		List<IMcDataInstance> curves = new ArrayList<>();
		// One curve per compu method: a text table, a one-entry bit field and a formula.
		for (ICompuMethod compuMethod : List.of(textTable("/Test/Gear", "N"), bitfield, form("/Test/Form"))) {
			IMcDataInstance curve = curve(IMPL + "/" + compuMethod.getShortName(), value("Speed"));
			ISwDataDefProps props = new ISwDataDefProps();
			props.setSwCalprmAxisSet(curve.getResultingProperties().getSwCalprmAxisSet());
			props.setCompuMethod(compuMethod);
			// The axis element's data constraint has no rules: it has no physical constraints.
			props.setDataConstr(new IDataConstr());
			// The axis element carries the compu method under the key "Axis" of the curve's
			// sub-elements.
			curve.getSubElements().put("Axis", instance(IMPL + "/" + compuMethod.getShortName() + "/Axis", "COM_AXIS", props));
			curves.add(curve);
		}
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(), curves))));

		assertLines(block(a2l, "CHARACTERISTIC", "Gear"), "CM.TAB_VERB.GEAR");
		assertLines(block(a2l, "CHARACTERISTIC", "Bits"), "CM.TAB_VERB.BITS");
		assertLines(block(a2l, "CHARACTERISTIC", "Form"), "CM.FORM.FORM");
		// Each curve's axis method is written once, three in all.
		assertEquals(3, count(a2l, "/begin COMPU_METHOD "));
	}

	@Test
	public void invalidAxesAreErrors() {
		IMcDataInstance map = curve(IMPL + "/Map", value("Speed"));
		// Turned into a MAP while still describing only the one axis of a curve.
		map.setCategory("MAP");
		File output = generateFolder(root(swc(IMPL, mcSupport(List.of(), List.of(map)))), options(true, false, false, false));

		assertEquals("A2L_28", codes().get(0));
		// Two axes needed, one found; A2L_28 stops the file.
		assertEquals("A characteristic of type MAP needs 2 axis description(s), but 1 were found.", event.getMessages().get(0).getMessage());
		assertFalse(new File(output, "swc.a2l").exists());

		// A curve whose axis element has no properties has no axis set.
		IMcDataInstance curve = curve(IMPL + "/Curve", value("Speed"));
		// A COM_AXIS element without properties: A2L_29 is expected.
		curve.getSubElements().put("Axis", instance(IMPL + "/Curve/Axis", "COM_AXIS", null));
		generateFolder(root(swc(IMPL, mcSupport(List.of(), List.of(curve)))), options(true, false, false, false));
		assertEquals("A2L_29", codes().get(0));

		// An axis without an upper limit has invalid limits.
		ISwCalprmAxisTypeProps sharedAxis = curve.getResultingProperties().getSwCalprmAxisSet().getSwCalprmAxiss().iterator()
				.next().getSwCalprmAxisTypeProps();
		((ISwAxisIndividual) ((ISwAxisGrouped) sharedAxis).getSharedAxisType().getSwDataDefProps().getSwCalprmAxisSet()
				.getSwCalprmAxiss().iterator().next().getSwCalprmAxisTypeProps()).getDataConstr().getDataConstrRules()
				.iterator().next().getInternalConstrs().setUpperLimit(null);
		// Drops the property-less axis element so this run reports the missing upper limit as its
		// first message.
		curve.getSubElements().clear();
		generateFolder(root(swc(IMPL, mcSupport(List.of(), List.of(curve)))), options(true, false, false, false));
		assertEquals("A2L_34", codes().get(0));
	}

	@Test
	public void unitWithPhysicalDimension() throws IOException {
		IPhysicalDimension acceleration = new IPhysicalDimension();
		acceleration.setShortName("Acceleration");
		// Exponents length 1 and time -2.
		acceleration.setLengthExp(Numerical.valueOf("1"));
		acceleration.setTimeExp(Numerical.valueOf("-2"));
		IUnit unit = rpm();
		unit.setShortName("MilliG");
		unit.setPhysicalDimension(acceleration);
		// The offset is left null; the expected conversion writes it as 0.0.
		unit.setFactorSiToUnit(101.97);
		unit.setOffsetSiToUnit(null);
		IMcDataInstance value = value("Accel");
		value.getResultingProperties().setUnit(unit);
		IUnit same = rpm();
		same.setShortName("Same");
		same.setFactorSiToUnit(null);
		IMcDataInstance other = value("Other");
		other.getResultingProperties().setUnit(same);
		String a2l = generate(root(swc(IMPL, mcSupport(List.of(value, other), List.of()))));

		// SI_EXPONENTS lists length, mass, time, current, temperature, amount of substance and
		// luminous intensity, so 1 0 -2 0 0 0 0.
		assertLines(block(a2l, "UNIT", "Acceleration"), "EXTENDED_SI", "SI_EXPONENTS 1 0 -2 0 0 0 0");
		assertLines(block(a2l, "UNIT", "MilliG"), "DERIVED", "REF_UNIT Acceleration", "UNIT_CONVERSION 101.97 0.0");
		assertLines(block(a2l, "MEASUREMENT", "Accel"), "PHYS_UNIT \"MilliG\"");
		// A unit without a factor converts by 1.
		assertLines(block(a2l, "UNIT", "Same"), "UNIT_CONVERSION 1.0 0.0");
	}

	/**
	 * A VALUE of type unsigned short with limits 0 to 100 under IMPL.
	 */
	private static IMcDataInstance value(String name) {
		return instance(IMPL + "/" + name, "VALUE", props("unsigned short", "0", "100"));
	}

	/** A compu method with only the physical-to-internal direction: int = offset + factor * phys. */
	private static ICompuMethod physToInternal(String name, String category, double offset, double factor) {
		ICompuMethod compuMethod = new ICompuMethod();
		compuMethod.setASPath("/Test/" + name);
		compuMethod.setShortName(name);
		compuMethod.setCategory(category);
		compuMethod.setCompuPhysToInternal(new ICompu());
		// Reuses the scales that linear builds for the internal-to-physical direction, placed in
		// the physical-to-internal direction.
		compuMethod.getCompuPhysToInternal().getCompuScales().addAll(linear("/x", offset, factor, null).getCompuInternalToPhys().getCompuScales());
		return compuMethod;
	}

	/** A FORM compu method: the formula X1/2 and its inverse X2*2. */
	private static ICompuMethod form(String path) {
		ICompuMethod form = compuMethod(path, "FORM", linear(path, 0, 1, null).getCompuInternalToPhys().getCompuScales().iterator().next());
		// The inverse formula is the compu const that a one-entry text table builds for the text
		// "X2*2".
		form.getCompuInternalToPhys().getCompuScales().iterator().next().setCompuInverseValue(textTable("/x", "X2*2")
				.getCompuInternalToPhys().getCompuScales().iterator().next().getCompuConst());
		// The formula itself is stored as the default value of the internal-to-physical direction.
		form.getCompuInternalToPhys().setCompuDefaultValue(textTable("/x", "X1/2")
				.getCompuInternalToPhys().getCompuScales().iterator().next().getCompuConst());
		return form;
	}

	private static IMcDataInstance parameter(String name, ICompuMethod compuMethod) {
		// Starts from value(name) and replaces only the compu method.
		IMcDataInstance parameter = value(name);
		parameter.getResultingProperties().setCompuMethod(compuMethod);
		return parameter;
	}

	/**
	 * Flags in order: short names, flat-map position names, user-defined flat-map names, BSW
	 * output.
	 */
	static UserOptions options(boolean shortName, boolean position, boolean userDefined, boolean bsw) {
		UserOptions options = new UserOptions();
		options.setUseShortNameOfMcDataInstance(shortName);
		options.setUseCalculatedNameBasedOnFlatMapEntry(position);
		options.setUseUserDefinedFlatMapEntryName(userDefined);
		options.setUseBsw(bsw);
		return options;
	}

	/**
	 * Defaults to the short-name option alone, reading swc.a2l.
	 */
	private String generate(IAUTOSAR root) throws IOException {
		return generate(root, options(true, false, false, false));
	}

	private String generate(IAUTOSAR root, UserOptions options) throws IOException {
		return generate(root, options, "swc.a2l");
	}

	private String generate(IAUTOSAR root, UserOptions options, String file) throws IOException {
		return read(new File(generateFolder(root, options), file));
	}

	private File generateFolder(IAUTOSAR root, UserOptions options) {
		// Names the subfolder after the number of entries already present: run0, run1, and so on,
		// so several runs in one test never share a folder.
		File output = new File(folder.getRoot(), "run" + folder.getRoot().list().length);
		output.mkdirs();
		event = new A2LGeneratorPushEvent(root, "Test", output, options);
		// Runs synchronously; the messages and files can be read as soon as doInvoke returns.
		new A2LPushOperation().doInvoke(event);
		return output;
	}

	private List<String> codes() {
		return event.getMessages().stream().map(APIOperationStatus::getCode).collect(Collectors.toList());
	}

	private static String read(File file) throws IOException {
		// Turns CRLF into LF so the "\n" in the block patterns matches on any platform.
		return new String(Files.readAllBytes(file.toPath())).replace("\r\n", "\n");
	}

	/** The block "/begin KIND NAME ... /end KIND". */
	private static String block(String a2l, String kind, String name) {
		// The quoted name must be followed directly by a newline, so "Status.Mode" does not match
		// "Status.Mode2". The lazy match stops at the first "/end KIND" after it.
		Matcher block = Pattern.compile("/begin " + kind + " " + Pattern.quote(name) + "\n.*?/end " + kind, Pattern.DOTALL)
				.matcher(a2l);
		// On failure, the message shows the whole file.
		assertTrue(kind + " " + name + " in\n" + a2l, block.find());
		return block.group();
	}

	private static List<String> measurementNames(String a2l) {
		Matcher names = Pattern.compile("/begin MEASUREMENT (\\S+)").matcher(a2l);
		List<String> result = new java.util.ArrayList<>();
		while (names.find()) {
			result.add(names.group(1));
		}
		return result;
	}

	private static void assertLines(String block, String... lines) {
		// Lines are trimmed and compared whole, so an expected line must equal a block line
		// exactly, not just occur in it.
		List<String> blockLines = block.lines().map(String::trim).collect(Collectors.toList());
		for (String line : lines) {
			assertTrue(line + " in\n" + block, blockLines.contains(line));
		}
	}

	private static int count(String text, String part) {
		// The limit -1 keeps trailing empty parts, so a match at the very end still counts: "a,b,"
		// split on "," gives three parts, i.e. two matches.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
