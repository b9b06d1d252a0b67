/*
 * Runs the wizard end to end as the host would, against the demo model and demo configuration
 * registered under the example project. It checks the status messages and the files written into a
 * temporary folder. A second case covers a project name that has no model.
 */
package eb.tresos.a2lgenerator.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.tresosdb.api.model.ProjectAccess;

import eb.tresos.a2lgenerator.example.A2LGeneratorExample;
import eb.tresos.a2lgenerator.example.DemoConfiguration;
import eb.tresos.a2lgenerator.example.DemoModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard's run as the host joins it: push service, memento defaults and output folder.
 */
public class A2LGeneratorBackendTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs once for the class; the push service, the root entity and the project manager keep this
	 * registration as global state for both tests.
	 */
	@BeforeClass
	public static void registerPushOperation() {
		PushService.getInstance().register(new A2LPushOperation());
		ProjectAccess.setRootEntity(A2LGeneratorExample.PROJECT, DemoModel.create());
		ConfigurationProject project = new ConfigurationProject();
		new DemoConfiguration(project.getDataModel()).can(false);
		ProjectManager.register(A2LGeneratorExample.PROJECT, project);
	}

	@Test
	public void runWritesTheA2lAndXcpFilesOnceAndReportsSuccess() throws IOException {
		File output = folder.getRoot();
		List<APIOperationStatus> messages = A2LGeneratorExample.runWizard(A2LGeneratorExample.PROJECT, output);

		File swc = new File(output, "swc.a2l");
		// Exactly one status: the success code, whose message carries the absolute path of
		// swc.a2l.
		assertEquals(1, messages.size());
		assertEquals("A2L_2", messages.get(0).getCode());
		assertEquals("A2L file generated successfully: " + swc.getAbsolutePath(), messages.get(0).getMessage());
		String a2l = new String(Files.readAllBytes(swc.toPath()));
		// The memento's defaults: flat-map position names, no short names.
		assertTrue(a2l.contains("/begin MEASUREMENT EngineCtrl_Status.Mode"));
		// Only the flat-map position name is written, so the plain short name must not appear as a
		// measurement.
		assertFalse(a2l.contains("/begin MEASUREMENT Status.Mode"));
		// The A2L file includes the A2ML file, which is written beside it.
		assertTrue(a2l.contains("/include XCP_common_v1_2.aml"));
		String aml = new String(Files.readAllBytes(new File(output, "XCP_common_v1_2.aml").toPath()));
		// The A2ML declares what the IF_DATA file uses.
		assertTrue(aml.contains("XCP_ON_CAN") && aml.contains("CAN_FD_DATA_TRANSFER_BAUDRATE"));
		// The IF_DATA file is written as a separate file in the same folder.
		assertTrue(new File(output, "XCP_v2_0_IF_DATA.a2l").isFile());

		// A second run leaves files whose content is unchanged as they are.
		swc.setLastModified(0);
		A2LGeneratorExample.runWizard(A2LGeneratorExample.PROJECT, output);
		// The timestamp is still 0 after the second run, which shows the unchanged swc.a2l was not
		// written again.
		assertEquals(0, swc.lastModified());
	}

	@Test
	public void projectWithoutModelGivesA2L1() {
		// No model is registered under this name, so the run stops with A2L_1 naming the project.
		List<APIOperationStatus> messages = A2LGeneratorExample.runWizard("NoSuchProject", folder.getRoot());

		assertEquals("A2L_1", messages.get(0).getCode());
		assertTrue(messages.get(0).getMessage().contains("NoSuchProject"));
		// The error leaves the output folder empty.
		assertEquals(0, folder.getRoot().list().length);
	}
}
