package eb.tresos.a2lgenerator.generated.internal.operationstatus;

import static org.junit.Assert.assertEquals;

import eb.tresos.a2lgenerator.generated.internal.nls.A2LGeneratorNLS;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus.A2lGenerationOperationStatusFactory;

import org.junit.Test;

public class A2lGenerationOperationStatusTest {

	@Test
	public void statusGivesItsCodeSeverityAndText() {
		A2lGenerationOperationStatus status = A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_AXIS_DESCRIPTIONS("CURVE", "1", "2");

		assertEquals("A2L_28", status.getCode());
		assertEquals("ERROR", status.getSeverityText());
		assertEquals("A characteristic of type CURVE needs 1 axis description(s), but 2 were found.", status.getMessage());
		assertEquals("WARNING", new A2lGenerationOperationStatusFactory().newStatus("A2L_18", new Object[] { "XcpX" }).getSeverityText());
		assertEquals("A2L Generator", A2LGeneratorNLS.TXT_A2L_GENERATOR());
	}
}
