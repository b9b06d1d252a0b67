package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.lib2.api.util.Pair;
import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcSupportData;
import dreisoft.tresos.tresosdb.api.model.v2.genericstructure.varianthandling.ISwSystemconstantValueSet;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation.ISwcImplementation;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.A2LProject;
import eb.tresos.a2l.internal.model.impl.ArrayDimensions;
import eb.tresos.a2l.internal.model.impl.Characteristic;
import eb.tresos.a2l.internal.model.impl.Header;
import eb.tresos.a2l.internal.model.impl.Measurement;
import eb.tresos.a2l.internal.model.impl.ModuleParameters;
import eb.tresos.a2l.internal.model.impl.SystemConstant;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.McDataInstanceVerifier;
import eb.tresos.a2lgenerator.internal.utils.UniqueCompuMethodNameGen;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class A2LTransformer {

	public enum ImplementationType {

		SWC, BSW
	}

	private Set<IBswImplementation> bswImpls;
	private Set<ISwcImplementation> swcImpls;
	
	private Helper helper;
	private A2LGeneratorPushEvent event;
	private ImplementationType type;

	public A2LTransformer(A2LGeneratorPushEvent event, Set<IBswImplementation> bswImpls, Set<ISwcImplementation> swcImpls, ImplementationType type) {
		this.helper = new Helper();
		this.event = event;
		this.bswImpls = bswImpls;
		this.swcImpls = swcImpls;
		this.type = type;
	}

	/**
	 * Builds one project holding a single module named projName. BSW implementations are added
	 * before SWC ones, and a null set is skipped.
	 */
	public A2LProject run(final String projName) {

		// The compu method name map is cleared once per module, so names stay unique in it.
		UniqueCompuMethodNameGen.clearCompuMethodMap();
		final A2LProject project = A2LProject.createDefaultInstance(projName, "");
		project.setHeader(Header.createDefaultInstance(projName));

		final A2LModule module = A2LModule.createDefaultInstance(projName, "");
		final ModuleParameters params = ModuleParameters.createDefaultInstance("", "");
		module.setModuleParameters(params);

		// All implementations write into the same module and parameters, so their measurements,
		// characteristics and system constants end up side by side.
		if (bswImpls != null) {
			for (IBswImplementation bswImpl : bswImpls) {
				final IMcSupportData mcsupport = bswImpl.getMcSupport();
				/** Convert a Component AutosarML input to its corresponding A2L output */
				if (mcsupport != null) {
					createMcData(module, params, mcsupport);
				}
			}
		}
		if (swcImpls != null) {
			for (ISwcImplementation swcImpl : swcImpls) {
				final IMcSupportData mcsupport = swcImpl.getMcSupport();
				/** Convert a Component AutosarML input to its corresponding A2L output */
				if (mcsupport != null) {
					createMcData(module, params, mcsupport);
				}
			}
		}
		project.add(module);
		return project;
	}

	/**
	 * Creates the measurement and characteristic instances for A2L file based
	 * on data instances present in the Autosar ML implementation model.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param moduleParameters ModuleParameters contains systems constants and parameters.
	 * @param mcsupport Measurement values or parameter values from autosar ML model. 
	 */
	private void createMcData(A2LModule module, ModuleParameters moduleParameters, IMcSupportData mcsupport) {

		final Collection<? extends IMcDataInstance> variableInstances = mcsupport.getMcVariableInstances().values();
		final Collection<? extends IMcDataInstance> parameterInstances = mcsupport.getMcParameterInstances().values();
		/*
		 * Creates the measurement and characteristic instances for A2L
		 * file based on data instances present in the Autosar ML
		 * implementation model.
		 */
		for(IMcDataInstance dataInstance :variableInstances){
			// Resets the helper so that each top-level instance starts with an empty path and no
			// leftover array dimensions.
			helper.reset();
			createMeasurements(module, dataInstance);
		}
		for(IMcDataInstance dataInstance : parameterInstances)
		{
			helper.reset();
			createCharacteristics(module, dataInstance);
		}
		// System constants are added after all measurements and characteristics of this support
		// data have been created.
		configureModuleParameters(moduleParameters, mcsupport);
	}

	/** 
	 * Configures the module parameters by using the system constant values.
	 *
	 * @param moduleParameters Module parameters to which system constants has to be added.
	 * @param mcSupport Measurement values or parameter values from autosar ML model. 
	 */
	private void configureModuleParameters(ModuleParameters moduleParameters,
			IMcSupportData mcSupport)
	{
		// Each value set yields at most one system constant, and sets without a short name are
		// skipped.
		final Iterator<? extends ISwSystemconstantValueSet> constantValuesIterator = mcSupport
				.getMeasurableSystemConstantValuess().iterator();
		while (constantValuesIterator.hasNext()) {
			final ISwSystemconstantValueSet swSystemconstantValueSet = constantValuesIterator
					.next();
			if (swSystemconstantValueSet.getShortName() != null
					&& !swSystemconstantValueSet.getSwSystemconstantValues().isEmpty()) {
				// only the first value of each value set is used; a set without values is skipped
				final Numerical value = swSystemconstantValueSet
						.getSwSystemconstantValues().iterator().next()
						.getValue();
				// A null value is written as "0.0", the string form of a Double zero.
				final SystemConstant sysConst = SystemConstant.getInstance(
						swSystemconstantValueSet.getShortName(),
						value == null ? String.valueOf(new Double(0))
								: String.valueOf(value));
				moduleParameters.addSysConstant(sysConst);
			}
		}
	}

	/**
	 * Create measurement instances from data instance.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Measurement data instance of Autosar ML model.
	 */
	protected void createMeasurements(A2LModule module, final IMcDataInstance dataInstance) {

		// VALUE and BOOLEAN categories share the atomic path. The comparison is case-sensitive; a
		// null category ends in the invalid-category warning.
		if ((isAtomic(dataInstance)) || (isBoolean(dataInstance))) {
			handleMeasurementAtomicInstance(module, dataInstance);
		} else if (isStructure(dataInstance)) {
			handleMeasurementStructureInstance(module, dataInstance, true);
		} else if (isArray(dataInstance)) {
			// An array of up to three nested levels ending in primitives becomes one measurement
			// with dimensions. Any other array is expanded element by element.
			Pair<IMcDataInstance, ArrayDimensions> pair = getArrayDimensions(dataInstance);
			if (pair != null) {
				handleMeasurementArrayOfPrimitiveTypes(module, dataInstance, pair);
			} else {
				handleMeasurementArrayInstance(module, dataInstance, true);
			}
		} else {
			// An unknown category only adds a warning. The instance is skipped and generation goes
			// on.
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_CATEGORY(DataModelAccess
					.getASPath(dataInstance)));
		}
	}

	/**
	 * Creates a characteristic instance from data instance.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Parameter data instance of Autosar ML model.
	 */
	protected void createCharacteristics(A2LModule module, final IMcDataInstance dataInstance) {
		if ((isAtomic(dataInstance)) || (isBoolean(dataInstance))) {
			handleCharacteristicAtomicInstance(module, dataInstance);
		} else if (isStructure(dataInstance)) {
			handleCharacteristicStructureInstance(module, dataInstance, true);
		} else if (isArray(dataInstance)) {
			Pair<IMcDataInstance, ArrayDimensions> pair = getArrayDimensions(dataInstance);
			if (pair != null) {
				handleCharacteristicArrayOfPrimitiveTypes(module, dataInstance, pair);
			} else {
				handleCharacteristicArrayInstance(module, dataInstance, true);
			}
		} else if(isAxisType(dataInstance)) {
			handleCharacteristicAxisInstance(module, dataInstance);
		} else {
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_CATEGORY(DataModelAccess
					.getASPath(dataInstance)));
		}
	}

	/**
	 * When an Axis instance in the model is encountered, it creates the corresponding A2L
	 * characteristic instance and adds it to the module.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Parameter data instance of Autosar ML model.
	 */
	private void handleCharacteristicAxisInstance(A2LModule module, IMcDataInstance dataInstance) {
		// A non-null status means verification failed. The status is reported and nothing is
		// pushed, so the helper stack stays balanced.
		A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(dataInstance);
		if (status == null) {
			// Push and pop must pair up. The transformer reads the current path from the helper
			// while it runs.
			helper.push(dataInstance);
			final ITransformer<Characteristic> transformer = new CharacteristicTransformer(module, dataInstance, helper,
					event, type);
			Collection<Characteristic> characteristics = transformer.run();
			characteristics.forEach(c -> module.addCharacteristic(c));
			helper.pop();
		} else {
			event.addMessage(status);
		}
	}

	/**
	 * identifies whether the given data instance category is of type boolean.
	 * 
	 * @param dataInstance data instance from autosarML model.
	 * @return true when the category is a boolean.
	 */
	private boolean  isBoolean(IMcDataInstance dataInstance) {
		return McDataInstanceType.BOOLEAN.toString().equals(dataInstance.getCategory());
	}
	/**
	 * identifies whether the given data instance category is of type atomic.
	 * 
	 * @param dataInstance data instance from autosarML model.
	 * @return true when the category is a VALUE(atomic).
	 */
	private boolean isAtomic(IMcDataInstance dataInstance) {
		return McDataInstanceType.VALUE.toString().equals(dataInstance.getCategory());
	}
	/**
	 * identifies whether the given data instance category is of type structure.
	 * 
	 * @param dataInstance data instance from autosarML model.
	 * @return true when the category is a STRUCTURE.
	 */
	private boolean isStructure(IMcDataInstance dataInstance) {
		return McDataInstanceType.STRUCTURE.toString().equals(dataInstance.getCategory());
	}
	
	/**
	 * identifies whether the given data instance category is of type array.
	 * 
	 * @param dataInstance data instance from autosarML model.
	 * @return true when the category is a ARRAY.
	 */
	private boolean isArray(IMcDataInstance dataInstance) {
		return McDataInstanceType.ARRAY.toString().equals(dataInstance.getCategory());
	}

	/**
	 * Transforms mc data instance of atomic type into A2L measurement instance.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Measurement data instance of Autosar ML model.
	 */
	protected void handleMeasurementAtomicInstance(A2LModule module, final IMcDataInstance dataInstance) {

		A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(dataInstance);
		if (status == null) {
			helper.push(dataInstance);
			final ITransformer<Measurement> transformer = new MeasurementTransformer(module, dataInstance, helper,
					event, type);
			Collection<Measurement> measurements = transformer.run();
			measurements.forEach(m -> module.addMeasurement(m));
			helper.pop();
		} else {
			event.addMessage(status);
		}
	}

	/**
	 * Transforms an array of primitive elements (up to three dimensions) into A2L measurement instances
	 * using the element instance and the array dimensions given by the pair.
	 */
	protected void handleMeasurementArrayOfPrimitiveTypes(A2LModule module, IMcDataInstance dataInstance,
			Pair<IMcDataInstance, ArrayDimensions> pair) {
		// The leaf element is verified, not the array itself, because the leaf carries the data
		// type.
		A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(pair.getFirst());
		if (status == null) {
			// The array instance goes onto the path, but the transformer gets the leaf element.
			// The dimensions tell it how many elements there are.
			helper.push(dataInstance);
			helper.setArrayDimension(pair.getLast());
			final ITransformer<Measurement> transformer = new MeasurementTransformer(module, pair.getFirst(), helper,
					event, type);
			Collection<Measurement> measurements = transformer.run();
			measurements.forEach(m -> module.addMeasurement(m));
			// Dimensions are reset before the pop so they do not leak into the next instance
			// handled by this helper.
			helper.resetArrayDimensions();
			helper.pop();
		} else {
			event.addMessage(status);
		}
	}

	/**
	 * Transforms mc data instance of type structure into corresponding A2L
	 * measurement instances and adds the measurement instances to A2L module.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Measurement data instance of Autosar ML model.
	 * @param isParentNonArray true if the parent of the data instance is not an array.
	 */
	protected void handleMeasurementStructureInstance(A2LModule module, final IMcDataInstance dataInstance,
			boolean isParentNonArray) {

		// When the parent is an array, the caller has already pushed the array and the index.
		// Pushing this structure too would add an extra level to the path.
		if (isParentNonArray) {
			helper.push(dataInstance);
		}
		// recursively handle all its sub elements
		for (IMcDataInstance subElement : dataInstance.getSubElements().values()) {
			createMeasurements(module, subElement);
		}
		if (isParentNonArray) {
			helper.pop();
		}
	}
	/**
	 * Transforms mc data instance of type array into corresponding A2L measurement instances.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Measurement data instance of Autosar ML model.
	 * @param isParentNonArray true if the parent of the data instance is not an array.
	 */
	protected void handleMeasurementArrayInstance(A2LModule module, final IMcDataInstance dataInstance,
			boolean isParentNonArray) {

		// An array without sub elements gets a warning and an early return. The iterator().next()
		// below would throw on it.
		if (dataInstance.getSubElements().isEmpty()) {
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_ARRAY(DataModelAccess
					.getASPath(dataInstance)));
			return;
		}

		// The loop runs getArraySize() times, not once per sub element, because one representative
		// element stands for all entries.
		final long arrySize = dataInstance.getArraySize();
		final IMcDataInstance arrayElementRepresentation = dataInstance.getSubElements().values().iterator().next();
		// When no sub element has a symbol, the first sub element is taken as the template for
		// every index. If any sub element has a symbol, each one is handled on its own in the else
		// branch.
		if (arrayElementRepresentation != null && getNumberofSymbols(dataInstance) == 0) {
			if (isAtomic(arrayElementRepresentation) || isBoolean(arrayElementRepresentation)) {
				A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(arrayElementRepresentation);
				if (status == null) {
					// The array is pushed only at the outermost level. Nested arrays add just
					// their index, so a 2x3 array produces paths like array, 1, 2.
					if (isParentNonArray) {
						helper.push(dataInstance);
					}
					for (long i = 0; i < arrySize; i++) {
						// The index is pushed as a long and popped after each element. This gives
						// every generated measurement its own indexed path.
						helper.push(i);
						final ITransformer<Measurement> transformer = new MeasurementTransformer(module,
								arrayElementRepresentation, helper, event, type);
						transformer.run().forEach(measurement -> module.addMeasurement(measurement));
						helper.pop();
					}
					if (isParentNonArray) {
						helper.pop();
					}
				} else {
					event.addMessage(status);
				}
			} else if (isArray(arrayElementRepresentation)) {
				if (isParentNonArray) {
					helper.push(dataInstance);
				}
				for (long i = 0; i < arrySize; i++) {
					helper.push(i);
					// Passes false so the inner array does not push itself again. Only the index
					// pushed above is added.
					handleMeasurementArrayInstance(module, arrayElementRepresentation, false);
					helper.pop();
				}
				if (isParentNonArray) {
					helper.pop();
				}
			} else if (isStructure(arrayElementRepresentation)) {
				if (isParentNonArray) {
					helper.push(dataInstance);
				}
				for (long i = 0; i < arrySize; i++) {
					helper.push(i);
					handleMeasurementStructureInstance(module, arrayElementRepresentation, false);
					helper.pop();
				}
				if (isParentNonArray) {
					helper.pop();
				}
			} else {
				// The warning names the element instance, not the array, because it is the
				// element's category that is unsupported.
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_CATEGORY(DataModelAccess
						.getASPath(arrayElementRepresentation)));
			}
		} else {
			// The array is pushed here whatever isParentNonArray says, so the symbol-carrying sub
			// elements always sit under the array in the path.
			helper.push(dataInstance);
			// generate variable instances for all elements of the array
			for (IMcDataInstance subElement : dataInstance.getSubElements().values()) {
				createMeasurements(module, subElement);
			}
			helper.pop();
		}
		
	}

	
	/**
	 * Transforms mc data instance of atomic type into corresponding A2L characteristic instance.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Parameter data instance of Autosar ML model.
	 */
	protected void handleCharacteristicAtomicInstance(A2LModule module, final IMcDataInstance dataInstance) {

		A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(dataInstance);
		if (status == null) {
			helper.push(dataInstance);
			final ITransformer<Characteristic> transformer = new CharacteristicTransformer(module, dataInstance, helper,
					event, type);
			Collection<Characteristic> characteristics = transformer.run();
			characteristics.forEach(c -> module.addCharacteristic(c));
			helper.pop();
		} else {
			event.addMessage(status);
		}
	}

	/**
	 * Transforms an array of primitive elements (up to three dimensions) into A2L characteristic instances
	 * using the element instance and the array dimensions given by the pair.
	 */
	protected void handleCharacteristicArrayOfPrimitiveTypes(A2LModule module, IMcDataInstance dataInstance,
			Pair<IMcDataInstance, ArrayDimensions> pair) {
		A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(pair.getFirst());
		if (status == null) {
			helper.push(dataInstance);
			helper.setArrayDimension(pair.getLast());
			final ITransformer<Characteristic> transformer = new CharacteristicTransformer(module, pair.getFirst(),
					helper, event, type);
			Collection<Characteristic> characteristics = transformer.run();
			characteristics.forEach(m -> module.addCharacteristic(m));
			helper.resetArrayDimensions();
			helper.pop();
		} else {
			event.addMessage(status);
		}
	}

	/**
	 * Transforms mc data instance of type STRUCTURE into corresponding A2L characteristic instance
	 * and adds them to A2L module.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Parameter data instance of Autosar ML model.
	 * @param isParentNonArray true if the parent of the data instance is not an array.
	 */
	protected void handleCharacteristicStructureInstance(A2LModule module, final IMcDataInstance dataInstance,
			boolean isParentNonArray) {

		if (isParentNonArray) {
			helper.push(dataInstance);
		}
		// recursively handle all its sub elements
		for (IMcDataInstance subElement : dataInstance.getSubElements().values()) {
			createCharacteristics(module, subElement);
		}
		if (isParentNonArray) {
			helper.pop();
		}
	}

	/**
	 * Transforms mc data instance of type ARRAY into corresponding A2L characteristic instance
	 * and adds them to A2L module.
	 * 
	 * @param module A2L module to which data instances need to be added.
	 * @param dataInstance Parameter data instance of Autosar ML model.
	 * @param isParentNonArray true if the parent of the data instance is not an array.
	 */
	protected void handleCharacteristicArrayInstance(A2LModule module, final IMcDataInstance dataInstance,
			boolean isParentNonArray) {

		// This mirrors the measurement array handling, with characteristics as output. The same
		// push/pop and template rules apply.
		if (dataInstance.getSubElements().isEmpty()) {
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_ARRAY(DataModelAccess
					.getASPath(dataInstance)));
			return;
		}

		final long arrySize = dataInstance.getArraySize();
		final IMcDataInstance arrayElementRepresentation = dataInstance.getSubElements().values().iterator().next();

		// When no sub element has a symbol, the first sub element stands for every index.
		// Otherwise each sub element is processed separately.
		if (arrayElementRepresentation != null && getNumberofSymbols(dataInstance) == 0) {
			if (isAtomic(arrayElementRepresentation) || isBoolean(arrayElementRepresentation)) {
				A2lGenerationOperationStatus status = McDataInstanceVerifier.verify(arrayElementRepresentation);
				if (status == null) {
					if (isParentNonArray) {
						helper.push(dataInstance);
					}
					for (long i = 0; i < arrySize; i++) {
						helper.push(i);
						final ITransformer<Characteristic> transformer = new CharacteristicTransformer(module,
								arrayElementRepresentation, helper, event, type);
						transformer.run().forEach(characteristic -> module.addCharacteristic(characteristic));
						helper.pop();
					}
					if (isParentNonArray) {
						helper.pop();
					}
				} else {
					event.addMessage(status);
				}
			} else if (isArray(arrayElementRepresentation)) {
				if (isParentNonArray) {
					helper.push(dataInstance);
				}
				for (long i = 0; i < arrySize; i++) {
					helper.push(i);
					// The recursive call gets false because the enclosing array and the current
					// index are already on the helper stack.
					handleCharacteristicArrayInstance(module, arrayElementRepresentation, false);
					helper.pop();
				}
				if (isParentNonArray) {
					helper.pop();
				}
			} else if (isStructure(arrayElementRepresentation)) {
				if (isParentNonArray) {
					helper.push(dataInstance);
				}
				for (long i = 0; i < arrySize; i++) {
					helper.push(i);
					handleCharacteristicStructureInstance(module, arrayElementRepresentation, false);
					helper.pop();
				}
				if (isParentNonArray) {
					helper.pop();
				}
			} else {
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_CATEGORY(DataModelAccess
						.getASPath(arrayElementRepresentation)));
			}
		} else {
			helper.push(dataInstance);
			// generate instances for all elements of the array
			for (IMcDataInstance subElement : dataInstance.getSubElements().values()) {
				createCharacteristics(module, subElement);
			}
			helper.pop();
		}
	}

	/**
	 * Counts the sub elements of the data instance that carry a non-empty symbol.
	 */
	private long getNumberofSymbols(IMcDataInstance dataInstance) {
		// Null and empty symbols are both left out of the count. A result of 0 means every element
		// is an anonymous array slot.
		long count = 0L;
		for (IMcDataInstance subElement : dataInstance.getSubElements().values()) {
			if (subElement.getSymbol() != null && !subElement.getSymbol().isEmpty()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the primitive element instance and the dimensions of an array of up to three dimensions,
	 * or null if the array is not such an array of primitive elements.
	 */
	private Pair<IMcDataInstance, ArrayDimensions> getArrayDimensions(IMcDataInstance dataInstance) {

		// Only arrays with anonymous, non-empty sub elements can be collapsed. Everything else
		// returns null and is expanded element by element.
		if (getNumberofSymbols(dataInstance) != 0 || dataInstance.getSubElements().isEmpty()) {
			return null;
		}

		final IMcDataInstance firstDimension = dataInstance.getSubElements().values().iterator().next();
		// Only the first sub element is inspected on each level, on the assumption that all
		// elements of an array share its shape.
		if (McDataInstanceType.VALUE.toString().equalsIgnoreCase(firstDimension.getCategory())
				|| (McDataInstanceType.BOOLEAN.toString().equalsIgnoreCase(firstDimension.getCategory()))) {
			// Dimensions are listed from the outermost level inward, and unused levels are 1. An
			// array of 4 values gives (4, 1, 1).
			return new Pair<>(firstDimension, new ArrayDimensions(
					dataInstance.getArraySize(), 1L, 1L));
		} else if (McDataInstanceType.ARRAY.toString().equalsIgnoreCase(firstDimension.getCategory())
				&& !firstDimension.getSubElements().isEmpty()) {

			// An inner array without sub elements returns null, so the handlers report it.
			final IMcDataInstance secondDimension = firstDimension.getSubElements().values().iterator().next();

			if (McDataInstanceType.VALUE.toString().equalsIgnoreCase(secondDimension.getCategory())
					|| (McDataInstanceType.BOOLEAN.toString().equalsIgnoreCase(secondDimension.getCategory()))) {
				// For example, an array of 4 arrays of 3 values gives the leaf value and (4, 3,
				// 1).
				return new Pair<>(secondDimension, new ArrayDimensions(
						dataInstance.getArraySize(), firstDimension.getArraySize(), 1L));
			} else if (McDataInstanceType.ARRAY.toString().equalsIgnoreCase(secondDimension.getCategory())
					&& !secondDimension.getSubElements().isEmpty()) {

				final IMcDataInstance thirdDimension = secondDimension.getSubElements().values().iterator().next();

				if (McDataInstanceType.VALUE.toString().equalsIgnoreCase(thirdDimension.getCategory())
						|| (McDataInstanceType.BOOLEAN.toString().equalsIgnoreCase(thirdDimension.getCategory()))) {
					// For example, 2 x 4 x 3 nesting gives (2, 4, 3). A fourth level or a
					// structure anywhere returns null.
					return new Pair<>(thirdDimension, new ArrayDimensions(
							dataInstance.getArraySize(), firstDimension.getArraySize(), secondDimension.getArraySize()));
				}
			}
		}

		return null;
	}
	
	/**
	 * identifies whether the given data instance category is of type axis.
	 * @param dataInstance data instance from autosarML model.
	 * @return true when the data instance is CURVE or MAP or CUBOID.
	 */
	private boolean isAxisType (IMcDataInstance dataInstance)
	{
		// These comparisons ignore case, unlike the equals-based checks above; all tolerate a null
		// category.
		return McDataInstanceType.CURVE.toString().equalsIgnoreCase(dataInstance.getCategory())
				|| McDataInstanceType.MAP.toString().equalsIgnoreCase(dataInstance.getCategory())
				|| McDataInstanceType.CUBOID.toString().equalsIgnoreCase(dataInstance.getCategory());
	}
}
