/*
 * Builds MEASUREMENT entities for one MC data instance as a subclass of AbstractMCTransformer,
 * which decides which of the two creation hooks run. Both hooks fill the common properties and the
 * A2L data type of the instance. The flat-map hook then replaces the name and display identifier.
 * A measurement is added to the result only when its isCheckPhysicalConstr() is false. Access
 * defaults to read-only.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.SwCalibrationAccessType;
import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.Measurement;
import eb.tresos.a2lgenerator.internal.utils.TypeGenerator;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;

/**
 * Measurement representation of {@see AbstractMCTransformer}
 *
 */
class MeasurementTransformer extends AbstractMCTransformer<Measurement> {

	MeasurementTransformer(A2LModule module, IMcDataInstance dataInstance, Helper helper, A2LGeneratorPushEvent event, A2LTransformer.ImplementationType type) {
		super(module, dataInstance, helper, event, type);
	}

	@Override
	void createShortNameBasedMCElement(Collection<Measurement> result) {
		Measurement measurement = new Measurement();
		setProperties(measurement);
		if (!measurement.isCheckPhysicalConstr()) {
			result.add(measurement);
		}
	}

	@Override
	void createFlatMapNameBasedMCElement(Collection<Measurement> result, String flatMapBasedName) {
		Measurement measurementWithNameBasedOnFlatMap = new Measurement();
		setProperties(measurementWithNameBasedOnFlatMap);
		// Set after setProperties, so these values win over whatever setCommonProperties gave the
		// name and display identifier.
		measurementWithNameBasedOnFlatMap.setName(flatMapBasedName);
		measurementWithNameBasedOnFlatMap.setDisplayIdentifier(flatMapBasedName);
		if (!measurementWithNameBasedOnFlatMap.isCheckPhysicalConstr()) {
			result.add(measurementWithNameBasedOnFlatMap);
		}
	}

	private void setProperties(Measurement to) {
		setCommonProperties(to);
		// The data type comes from the instance through TypeGenerator, e.g. UWORD for an unsigned
		// short value.
		to.setType(TypeGenerator.getType(getMcDataInstance()));
	}

	@Override
	protected SwCalibrationAccessType getDefaultCalibrationAccessType() {
		return SwCalibrationAccessType.READ_ONLY;
	}
}
