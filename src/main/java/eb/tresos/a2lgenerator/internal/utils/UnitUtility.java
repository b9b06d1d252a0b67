/*
 * Turns a model unit into A2L unit definitions. A unit of derived category that has a physical
 * dimension yields two units: an extended unit built from the dimension's SI exponents, and a
 * derived unit that carries the factor and offset and refers to the dimension by short name.
 * Validation runs first and reports a derived unit without a dimension as an error on the push
 * event. Every other case produces no units.
 */
package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IPhysicalDimension;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.units.IUnit;

import eb.tresos.a2l.internal.model.UnitCategory;
import eb.tresos.a2l.internal.model.impl.AbstractUnit;
import eb.tresos.a2l.internal.model.impl.DerivedUnit;
import eb.tresos.a2l.internal.model.impl.ExtendedUnit;
import eb.tresos.a2l.internal.model.impl.SIExponent;
import eb.tresos.a2l.internal.model.impl.UnitConversion;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.ArrayList;
import java.util.List;

public final class UnitUtility {

	private UnitUtility() {

	}

	public static List<? extends AbstractUnit> getUnit(final IUnit unit,
	        final A2LGeneratorPushEvent event) {
		// A new list is returned each call. It stays empty unless validation passes; then the
		// extended unit comes first and the derived unit second. A null unit gives an empty list
		// and no message.
		final List<AbstractUnit> units = new ArrayList<AbstractUnit>();

		if (unit != null && isValidExtendedType(unit, event)) {
			IPhysicalDimension physicalDimension = unit.getPhysicalDimension();
			units.add(getExtendedUnit(physicalDimension));
			units.add(getDerivedUnit(unit));
		}

		return units;
	}

	private static boolean isValidExtendedType(final IUnit unit,
	        final A2LGeneratorPushEvent event) {
		// Only a category equal to DERIVED, ignoring case, can pass. A null or different category
		// returns false without a message. DERIVED with no physical dimension adds the
		// invalid-derived-unit error, naming the unit's short name, before returning false.
		if (unit.getCategory() != null
		        && UnitCategory.DERIVED.name().equalsIgnoreCase(
		                unit.getCategory())) {
			if (UnitCategory.DERIVED.name().equalsIgnoreCase(
			        unit.getCategory())
			        && unit.getPhysicalDimension() == null) {
				event.addMessage(A2lGenerationOperationStatus
				        .A2L_GEN_ERROR_INVALID_DERIVED_UNIT(unit
				                .getShortName()));
				return false;
			}
			return true;
		}
		return false;
	}

	private static AbstractUnit getExtendedUnit(
	        final IPhysicalDimension physicalDimension) {
		// Name and display name both take the dimension's short name, and getDerivedUnit uses the
		// same short name as its reference, which links the pair.
		final ExtendedUnit instance = ExtendedUnit.getInstance();
		instance.setSiExponent(getSIExponent(physicalDimension));
		instance.setName(physicalDimension.getShortName());
		instance.setDisplayName(physicalDimension.getShortName());
		// The literal includes its surrounding double quotes, so the written long identifier
		// appears quoted.
		instance.setLongIdentifier("\"Comment/description\"");
		return instance;
	}

	private static AbstractUnit getDerivedUnit(final IUnit derivedUnit) {
		final DerivedUnit instance = DerivedUnit.getInstance();
		instance.setName(derivedUnit.getShortName());
		instance.setDisplayName(derivedUnit.getShortName());
		instance.setLongIdentifier("\"Comment/description\"");
		instance.setUnitConversion(getUnitConversion(derivedUnit));
		// The dimension is non-null here because getUnit calls this only after isValidExtendedType
		// has confirmed it.
		instance.setRefUnit(derivedUnit.getPhysicalDimension().getShortName());
		return instance;
	}

	/**
	 * A missing factor becomes 1.0 and a missing offset 0.0, so an unset one leaves values as
	 * they are.
	 */
	private static UnitConversion getUnitConversion(final IUnit unit) {
		final UnitConversion unitConversion = UnitConversion.getInstance();
		unitConversion.setUnitFactor(getNumericalValue(unit
		        .getFactorSiToUnit(), 1.0));
		unitConversion.setUnitOffSet(getNumericalValue(unit
		        .getOffsetSiToUnit(), 0.0));
		return unitConversion;
	}

	private static SIExponent getSIExponent(
	        final IPhysicalDimension physicalDimension) {
		// Each of the seven exponents is read on its own, and a missing one counts as 0; e.g. a
		// dimension with only length 1 and time -2 set gives zeros for the other five.
		final SIExponent siExponent = SIExponent.getInstance();
		Numerical length = physicalDimension.getLengthExp();
		siExponent.setLength(getIntValue(length));
		Numerical molarAmountExp = physicalDimension.getMolarAmountExp();
		siExponent.setAmountOfSubstance(getIntValue(molarAmountExp));
		Numerical current = physicalDimension.getCurrentExp();
		siExponent.setElectricCurrent(getIntValue(current));
		Numerical luminousIntensity = physicalDimension.getLuminousIntensityExp();
		siExponent.setLuminousIntensity(getIntValue(luminousIntensity));
		Numerical mass = physicalDimension.getMassExp();
		siExponent.setMass(getIntValue(mass));
		Numerical time = physicalDimension.getTimeExp();
		siExponent.setTime(getIntValue(time));
		Numerical temperature = physicalDimension.getTemperatureExp();
		siExponent.setTemperature(getIntValue(temperature));
		return siExponent;
	}

	private static int getIntValue(final Numerical value) {
		return value == null ? 0 : value.intValue();
	}

	/**
	 * A present value replaces the default entirely, e.g. a factor of 3.6 stays 3.6 while null
	 * becomes the default passed in.
	 */
	private static Numerical getNumericalValue(final Double value, final double defaultValue) {
		return value == null ? Numerical.valueOf(defaultValue) : Numerical.valueOf(value
		        .doubleValue());
	}

}
