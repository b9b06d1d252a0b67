/*
 * Builds one axis description per calibration-parameter axis of an MC data instance, and registers
 * the record layouts and axis points it needs on the shared module. For each axis it reads a
 * record layout: the input variable type's for an individual axis, the shared axis type's for a
 * grouped one. With sub-groups, the first sub-group gives the number-of-axis-points entry and each
 * later one an axis-point property; without sub-groups, the group's first layout value gives a
 * single axis-point property. The position field numbers these entries in creation order and is
 * reset after every axis. Axes whose limits are NaN or infinite are dropped with an error message,
 * and the rest are returned and registered unless their names are already taken.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisGrouped;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.axis.ISwAxisIndividual;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes.ISwBaseType;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisTypeProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.datatypes.IApplicationPrimitiveDataType;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayout;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutGroup;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutV;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AxisDescParameters;
import eb.tresos.a2l.internal.model.impl.AxisDescription;
import eb.tresos.a2l.internal.model.impl.AxisPointProps;
import eb.tresos.a2l.internal.model.impl.AxisRecordLayout;
import eb.tresos.a2l.internal.model.impl.Characteristic;
import eb.tresos.a2l.internal.model.impl.Measurement;
import eb.tresos.a2l.internal.model.impl.NumberOfAxisPointsRecLayout;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.AxisTypeGenerator;
import eb.tresos.a2lgenerator.internal.utils.TypeGenerator;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class ComAxisDescription extends AbstractAxisDescriptionCreator<AxisDescription> {
	/**
	 * Shared running counter for createNumberOfAxisPoints and createAxisPointProperties. It is
	 * pre-incremented, so numbering starts at 1. Example: with three sub-groups, the
	 * number-of-axis-points entry gets 1 and the two axis-point properties get 2 and 3.
	 */
	private int position = 0;
	
	ComAxisDescription(A2LModule module, IMcDataInstance mcDataInstance, A2LGeneratorPushEvent event) {
		super(module, mcDataInstance, event);
	}

	@Override
	public Collection<AxisDescription> create() {
		final List<AxisDescription> descriptions = new LinkedList<AxisDescription>();

		final List<ISwCalprmAxisTypeProps> axiss = getCalprmAxis();
		for (ISwCalprmAxisTypeProps axis : axiss) {
			ISwRecordLayout inputRecordLayout = null;
			final List<NumberOfAxisPointsRecLayout> noOfAxisPoints = new LinkedList<NumberOfAxisPointsRecLayout>();
			final List<AxisPointProps> axisPointProps = new LinkedList<AxisPointProps>();
			final AxisDescParameters axisPoint = new AxisDescParameters();
			setCommonPropertiesofAxisDescr(axisPoint);
			AxisDescription description = new AxisDescription();
			

			// Individual axes take the layout from their input variable type and grouped axes from
			// their shared axis type. The layout read here is dereferenced right after the branch.
			if (axis instanceof ISwAxisIndividual) {
				final IApplicationPrimitiveDataType inputVariableType = ((ISwAxisIndividual) axis).getInputVariableType();
				inputRecordLayout = inputVariableType.getSwDataDefProps().getSwRecordLayout();
				setIndividualAxisPointData(axisPoint, axis);
			} else if (axis instanceof ISwAxisGrouped) {
				final IApplicationPrimitiveDataType inputVariableType = ((ISwAxisGrouped) axis).getSharedAxisType();
				inputRecordLayout = inputVariableType.getSwDataDefProps().getSwRecordLayout();
				setGroupedAxisPointData(axisPoint, axis);
			}

			final ISwRecordLayoutGroup swRecordLayoutGroup = inputRecordLayout.getSwRecordLayoutGroup();
			final Set<? extends ISwRecordLayoutGroup> subGroups = swRecordLayoutGroup.getSwRecordLayoutGroups();

			// The first sub-group in the set's iteration order is taken as the
			// number-of-axis-points entry. Each further sub-group becomes an axis-point property
			// built from its first layout value only, with the identifier taken from the
			// sub-group's axis.
			if (subGroups.size() >= 1) {
				int index = 0;
				for (ISwRecordLayoutGroup subGroup : subGroups) {
					if (index == 0) {
						final Set<? extends ISwRecordLayoutV> recordLayoutVs = subGroup.getSwRecordLayoutVs();
						final ISwRecordLayoutV nextRec = recordLayoutVs.iterator().next();
						noOfAxisPoints.add(createNumberOfAxisPoints(nextRec));
					} else {
						final String axisPropertyIdentifier = AxisTypeGenerator.getAxisPropIdentifier(subGroup.getSwRecordLayoutGroupAxis());
						final Set<? extends ISwRecordLayoutV> recordLayoutVs = subGroup.getSwRecordLayoutVs();
						axisPointProps.add(createAxisPointProperties(recordLayoutVs.iterator().next(), axisPropertyIdentifier, subGroup.getCategory()));
					}
					index ++;
				}
			} else {
				// A single-level layout produces no number-of-axis-points entry. Its one property
				// takes its identifier from the value's axis and its index mode from the group's
				// category.
				final Set<? extends ISwRecordLayoutV> swRecordLayoutVs = swRecordLayoutGroup.getSwRecordLayoutVs();
				final String swRecordLayoutGroupCategory = swRecordLayoutGroup.getCategory();
				final ISwRecordLayoutV recordLayoutv = swRecordLayoutVs.iterator().next();
				final String axisPropertyIdentifier = AxisTypeGenerator.getAxisPropIdentifier(recordLayoutv.getSwRecordLayoutVAxis());
				axisPointProps.add(createAxisPointProperties(recordLayoutv, axisPropertyIdentifier, swRecordLayoutGroupCategory));	
			}
			final AxisRecordLayout recordLayout = createAxisRecordLayout(axis, noOfAxisPoints, axisPointProps); 
			axisPoint.setRecordLayout(recordLayout);
			
			// The limits are parsed from the strings already set on the axis point by the common
			// and individual/grouped setters, so this must follow those calls.
			Numerical valueOfMax = Numerical.valueOf(axisPoint.getMaxValue());
			Numerical valueOfMin = Numerical.valueOf(axisPoint.getMinValue());
			boolean invalidMinMax = false;
			if (isInvalidValue(valueOfMax) || isInvalidValue(valueOfMin)) {
				invalidMinMax = true;
			}
			// The parameters are attached even when the limits are invalid, but only descriptions
			// with usable limits are returned and registered.
			description.setAxisDescParameters(axisPoint);
			if (!invalidMinMax) {
				descriptions.add(description);
				
				// Layouts are matched by name ignoring case, and an existing match is kept rather
				// than replaced. A layout with a null name never matches, so it is always added.
				if (checkIfRecordAlreadyAvailable(recordLayout) == null) {
					module.addAxisRecordLayout(recordLayout);
				}
				
				// Axis points are skipped when their name, ignoring case, already exists as an
				// axis point, a measurement or an axis point of a characteristic.
				if (!anyDuplicateMCElement(axisPoint)) {
					module.addAxisPoint(axisPoint);
				}
			} else {
				event.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTION_LIMITS(DataModelAccess.getASPath(mcDataInstance)));
			}
			// Resets the numbering so the next axis starts again at 1.
			position = 0;
		}
		return descriptions;
	}

	/**
	 * Returns true for values that are NOT usable limits.
	 */
	private boolean isInvalidValue(Numerical value) {
		return value.isNaN() || value.isPositiveINF() || value.isNegativeINF();
	}

	/**
	 * Returns the first module layout whose name equals the given one ignoring case, or null.
	 * Pairs where either name is null are skipped.
	 */
	private AxisRecordLayout checkIfRecordAlreadyAvailable(AxisRecordLayout recordLayout) {
		Collection<AxisRecordLayout> axisRecordLayouts = module.getAxisRecordLayouts();
		for (AxisRecordLayout axisRecordLayout : axisRecordLayouts) {
			if (axisRecordLayout.getName() != null && recordLayout.getName() != null) {
				if (axisRecordLayout.getName().equalsIgnoreCase(recordLayout.getName())) {
					return axisRecordLayout;
				}
			}
		}
		return null;
	}

	/**
	 * Checks registered axis points, then measurements, then the axis descriptions of
	 * characteristics that have any, returning at the first case-insensitive match. Every
	 * registered name must be non-null, since equalsIgnoreCase is called on it.
	 */
	private boolean anyDuplicateMCElement(AxisDescParameters axisPoint) {

		final String name = axisPoint.getName();
		for (AxisDescParameters registered : module.getAxisPoints()) {
			if (registered.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		Collection<Measurement> measurements = module.getMeasurements();
		for (Measurement measurement: measurements) {
			if (measurement.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		
		Collection<Characteristic> characteristics = module.getCharacteristics();
		for (Characteristic characteristic : characteristics) {
			Collection<AxisDescription> axisDescriptions = characteristic.getAxisDescriptions();
			if (axisDescriptions != null && !axisDescriptions.isEmpty()) {
				for (AxisDescription axisDesc : axisDescriptions) {
					String axisDescParameterName = axisDesc.getAxisDescParameters().getName();
					if (axisDescParameterName.equalsIgnoreCase(name)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private AxisRecordLayout createAxisRecordLayout(ISwCalprmAxisTypeProps axis, List<NumberOfAxisPointsRecLayout> noOfAxisPoints, List<AxisPointProps> axisPointProps) {
		final AxisRecordLayout recordLayout = new AxisRecordLayout();
		// The name is the short name of the record layout of the axis's data type, or an empty
		// string when the axis is neither individual nor grouped.
		recordLayout.setName(getRecordLayoutFromAppData(axis));	
		recordLayout.setAxisPointProps(axisPointProps);
		recordLayout.setNumberOfAxisPoints(noOfAxisPoints);
		return recordLayout;
	}
	
	private AxisPointProps createAxisPointProperties(ISwRecordLayoutV swRecordLayoutv, String axisPropertyIdentifier, String swRecordLayoutGroupCategory) {
		final AxisPointProps prop = new AxisPointProps();
		prop.setIdentifier(axisPropertyIdentifier);
		final ISwBaseType baseType = swRecordLayoutv.getBaseType();
		final String nativeDeclaration = baseType.getNativeDeclaration();
		prop.setA2lType(TypeGenerator.getType(nativeDeclaration));
		// The address type is fixed to DIRECT. The index mode is derived from the last
		// colon-separated segment of the group category.
		prop.setAddressType("DIRECT");
		prop.setIndexMode(AxisTypeGenerator.getAxisIndexMode(getMode(swRecordLayoutGroupCategory)));
		prop.setPosition(++position);
		return prop;
	}

	private NumberOfAxisPointsRecLayout createNumberOfAxisPoints(ISwRecordLayoutV swRecordLayoutV) {
		final NumberOfAxisPointsRecLayout noOfAxisPoint = new NumberOfAxisPointsRecLayout();
		noOfAxisPoint.setIdentifier(AxisTypeGenerator.getAxisIdentifier(swRecordLayoutV.getSwRecordLayoutVAxis()));
		noOfAxisPoint.setPosition(++position);
		noOfAxisPoint.setType(TypeGenerator.getType(swRecordLayoutV.getBaseType().getNativeDeclaration()));
		return noOfAxisPoint;
	}

	private String getRecordLayoutFromAppData(ISwCalprmAxisTypeProps axis) {
		String recordLayout = "";
		if (axis instanceof ISwAxisIndividual) {
			final ISwAxisIndividual iSwAxisIndividual = (ISwAxisIndividual) axis;
			final IApplicationPrimitiveDataType inputVariableType = iSwAxisIndividual.getInputVariableType();
			final ISwDataDefProps swDataDefProps = inputVariableType.getSwDataDefProps();
			recordLayout = swDataDefProps.getSwRecordLayout().getShortName();
		} else if (axis instanceof ISwAxisGrouped) {
			final ISwAxisGrouped iSwAxisGrouped = (ISwAxisGrouped) axis;
			final IApplicationPrimitiveDataType sharedAxisType = iSwAxisGrouped.getSharedAxisType();
			final ISwDataDefProps swDataDefProps = sharedAxisType.getSwDataDefProps();
			recordLayout = swDataDefProps.getSwRecordLayout().getShortName();
		}
		return recordLayout;
	}

	private String getMode(String swRecordLayoutGroupCategory) {
		// Takes the segment after the last colon: "A:B:C" gives "C", and a category without a
		// colon is returned whole.
		return swRecordLayoutGroupCategory.split(":")[swRecordLayoutGroupCategory.split(":").length - 1];
	}
}
