/*
 * Builds A2L characteristics from the MC data instance held by the base transformer and adds them
 * to the collection that the base transformer passes in. Both creation methods fill a new
 * characteristic through setProperties. It applies the common properties, picks the type, and
 * attaches a record layout and a max-diff value. For curve, map and cuboid categories it also
 * attaches axis descriptions, after checking the axis set and the axis count. Invalid data is
 * reported as a message on the shared push event, and the characteristic is still produced. A
 * characteristic reaches the result only when isCheckPhysicalConstr is false.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisSet;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.A2LType;
import eb.tresos.a2l.internal.model.CharacteristicType;
import eb.tresos.a2l.internal.model.SwCalibrationAccessType;
import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AxisDescription;
import eb.tresos.a2l.internal.model.impl.Characteristic;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.RecordLayout;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.CharacteristicTypeGenerator;
import eb.tresos.a2lgenerator.internal.utils.MinMaxGenerator;
import eb.tresos.a2lgenerator.internal.utils.TypeGenerator;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Characteristic representation of {@see AbstractMCTransformer}
 *
 */
class CharacteristicTransformer extends AbstractMCTransformer<Characteristic> {
	/**
	 * Maps a characteristic type name to the number of axis descriptions it must carry. Type names
	 * missing from the map skip the count check entirely.
	 */
	private static Map<String, Integer> charTypeMaps = getMap();

	private static Map<String, Integer> getMap() {
		Map<String, Integer> charMap = new HashMap<String, Integer>();
		charMap.put(CharacteristicType.VALUE.name(), 0);
		charMap.put(CharacteristicType.VAL_BLK.name(), 0);
		charMap.put(CharacteristicType.ASCII.name(), 0);
		charMap.put(CharacteristicType.CURVE.name(), 1);
		charMap.put(CharacteristicType.MAP.name(), 2);
		charMap.put(CharacteristicType.CUBOID.name(), 3);
		return charMap;
	}

	CharacteristicTransformer(A2LModule module, IMcDataInstance dataInstance, Helper helper, A2LGeneratorPushEvent event, A2LTransformer.ImplementationType type) {
		super(module, dataInstance, helper, event, type);
	}

	@Override
	void createShortNameBasedMCElement(Collection<Characteristic> result) {
		Characteristic characteristic = new Characteristic();
		setProperties(characteristic);
		// A characteristic flagged by isCheckPhysicalConstr is still fully built, but it is
		// dropped instead of added.
		if (!characteristic.isCheckPhysicalConstr()) {
			result.add(characteristic);
		}
	}

	/**
	 * As the short-name variant, with name and display identifier replaced by the flat-map name.
	 */
	@Override
	void createFlatMapNameBasedMCElement(Collection<Characteristic> result, String flatMapBasedName) {
		Characteristic characteristicWithNameBasedOnFlatMap = new Characteristic();
		setProperties(characteristicWithNameBasedOnFlatMap);
		characteristicWithNameBasedOnFlatMap.setName(flatMapBasedName);
		characteristicWithNameBasedOnFlatMap.setDisplayIdentifier(flatMapBasedName);
		if (!characteristicWithNameBasedOnFlatMap.isCheckPhysicalConstr()) {
			result.add(characteristicWithNameBasedOnFlatMap);
		}
	}

	private void setProperties(Characteristic to) {
		setCommonProperties(to);
		to.setType(getType());
		// A flagged characteristic gets no record layout at all. For an unflagged one, an
		// incomplete layout is reported and left unset rather than attached.
		if(!to.isCheckPhysicalConstr()) {
			final RecordLayout recordLayout = getRecordLayout();
			if (isrecordLayoutValid(recordLayout)) {
				to.setRecordLayout(recordLayout);	
			} else {
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_RECORDLAYOYTDATA(DataModelAccess.getASPath(getMcDataInstance())));
			}
		}
				
		// Uses whatever compu method is on the characteristic after setCommonProperties, so this
		// must run after that call.
		String maxDiff = getMaxDiff(to.getCompuMethod());
		to.setMaxDiff(maxDiff);
		// Only CURVE, MAP and CUBOID categories, compared ignoring case, get axis descriptions. An
		// empty axis set leaves them unset and reports an error. A count mismatch sets them to
		// null, with the error reported inside isValidAxisDescriptionCount.
		if (isAxisType(getMcDataInstance())) {
			if (checkCalPrmAxisIsValid(getMcDataInstance())) {
				final Collection<AxisDescription> axisDescriptors = getAxisDescriptors();
				to.setAxisDescriptions((isValidAxisDescriptionCount(axisDescriptors, getType().name())) ? axisDescriptors : null);
			} else {
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_SWCALPRMAXISSET(DataModelAccess.getASPath(getMcDataInstance())));
			}
			
		}
	}
	
	/**
	 * A layout counts as valid only when its function values carry all four of index mode, address
	 * type, type and position; getFncValues itself must be non-null.
	 */
	private boolean isrecordLayoutValid(RecordLayout recordLayout) { 
		if ((recordLayout.getFncValues().getIndexMode() == null) || recordLayout.getFncValues().getAddressType() == null || 
			recordLayout.getFncValues().getType() == null || recordLayout.getFncValues().getPosition() == null) {
				return false;
		} else {				
			return true;
		}
	}


	/**
	 * When sub-elements exist, only they are inspected and the instance's own properties are
	 * ignored; one sub-element with a non-empty axis set is enough, and one without properties
	 * counts as having none.
	 */
	private boolean checkCalPrmAxisIsValid(IMcDataInstance mcDataInstance) {
		boolean calprmAxisSet = false;
		if(isValidSubElement(mcDataInstance)) {
			final Collection<? extends IMcDataInstance> values = mcDataInstance.getSubElements().values();
			for (IMcDataInstance valueSubElement : values) {
				final ISwCalprmAxisSet swCalprmAxisSetSubElment = valueSubElement.getResultingProperties() == null ? null
						: valueSubElement.getResultingProperties().getSwCalprmAxisSet();
				if(swCalprmAxisSetSubElment != null && !swCalprmAxisSetSubElment.getSwCalprmAxiss().isEmpty()) {
					calprmAxisSet = true;
				}
			}
		} else if (isValidMcDataInstance(mcDataInstance)){
			final ISwCalprmAxisSet swCalprmAxisSet = mcDataInstance.getResultingProperties().getSwCalprmAxisSet();
			if(swCalprmAxisSet != null && !swCalprmAxisSet.getSwCalprmAxiss().isEmpty()) {
				calprmAxisSet = true;
			}
		}
		return calprmAxisSet;
	}



	
	/**
	 * Example: a MAP expects 2 descriptors, and with 1 present 2 - 1 is non-zero, so the message
	 * gets "MAP", "2", "1" and the method returns false.
	 */
	private boolean isValidAxisDescriptionCount(Collection<AxisDescription> axisDescriptors, String type) {
		final int size = axisDescriptors.size();
		final Integer expectedCount = charTypeMaps.get(type);
		if(expectedCount != null && (expectedCount - size) != 0) {
			event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS(type, String.valueOf(expectedCount), String.valueOf(size)));
			return false;
		}
		return true;
	}

	private String getMaxDiff(CompuMethod compuMethod) {
		return MinMaxGenerator.getMaxDiff(getMcDataInstance(), event, compuMethod);
	}

	CharacteristicType getType() {
		// Array dimensions take precedence: any instance with dimensions becomes VAL_BLK, whatever
		// its category says.
		return  (getArrayDimensions() != null) ? CharacteristicType.VAL_BLK : 
			CharacteristicTypeGenerator.getCharType(getMcDataInstance().getCategory());
	}

	RecordLayout getRecordLayout() {
		final Collection<RecordLayout> recordLayouts;
		// Unlike isAxisType, this comparison is case-sensitive. Axis categories pass a null A2L
		// type to the record layout transformer, while the others pass the type derived from the
		// instance.
		if(getMcDataInstance().getCategory().equals(CharacteristicType.CURVE.name()) || 
				getMcDataInstance().getCategory().equals(CharacteristicType.MAP.name()) ||
				getMcDataInstance().getCategory().equals(CharacteristicType.CUBOID.name())) {
			recordLayouts =  new RecordLayoutTransformer(null, getModule(), getMcDataInstance()).run();
		}
		else{
			A2LType type = TypeGenerator.getType(getMcDataInstance());
			recordLayouts =  new RecordLayoutTransformer(type, getModule(), getMcDataInstance()).run();
		}
		// Only the first layout returned by run is used, so run must return at least one.
		return recordLayouts.iterator().next();
	}

	@Override
	protected SwCalibrationAccessType getDefaultCalibrationAccessType() {
		return SwCalibrationAccessType.READ_WRITE;
	}

	private Collection<AxisDescription> getAxisDescriptors() {
		// A VALUE category yields no descriptors without consulting the axis helper.
		if(CharacteristicType.VALUE.name().equals(getMcDataInstance().getCategory())) {
			return Collections.emptySet();
		}
	    return new AxisDescriptionHelper(getModule(), getMcDataInstance(), getEvent()).create();
	}

	private boolean isAxisType(IMcDataInstance dataInstance) {
		return  McDataInstanceType.CURVE.toString().equalsIgnoreCase(dataInstance.getCategory()) ||
				McDataInstanceType.MAP.toString().equalsIgnoreCase(dataInstance.getCategory()) ||
				McDataInstanceType.CUBOID.toString().equalsIgnoreCase(dataInstance.getCategory());
	}
	
	private boolean isValidSubElement(IMcDataInstance mcDataInstance){
		// True when the instance has at least one sub-element; checkCalPrmAxisIsValid then looks
		// only at the sub-elements.
		return mcDataInstance.getSubElements().values() != null && !mcDataInstance.getSubElements().values().isEmpty();
	}
	
	private boolean isValidMcDataInstance(IMcDataInstance mcDataInstance) {
		return mcDataInstance.getResultingProperties() != null;
	}
}
