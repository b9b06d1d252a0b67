/*
 * The example stands in for the host tool: it does what the host does when the user runs the
 * A2L generator wizard, and nothing of the generator itself.
 */
package eb.tresos.a2lgenerator.example;

import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.tresosdb.api.model.ProjectAccess;

import eb.tresos.a2lgenerator.wizard.A2LGeneratorBackend;
import eb.tresos.a2lgenerator.wizard.A2LPushOperation;

import java.io.File;
import java.util.List;

public class A2LGeneratorExample {

	public static final String PROJECT = "Demo";

	public static void main(String[] args) {
		// The output folder is the first argument, else target/a2l-output under the working
		// directory.
		File outputFolder = new File(args.length > 0 ? args[0] : "target/a2l-output");

		// The host loads the project's model and ECU configuration.
		ProjectAccess.setRootEntity(PROJECT, DemoModel.create());
		ConfigurationProject project = new ConfigurationProject();
		// Passing false selects a plain CAN connection. Passing true selects CAN FD with extended
		// ids.
		new DemoConfiguration(project.getDataModel()).can(false);
		// The project is registered under the same name that runWizard later puts into the context
		// as "projectname".
		ProjectManager.register(PROJECT, project);

		// The host registers the push operation that the plug-in declares.
		PushService.getInstance().register(new A2LPushOperation());

		for (APIOperationStatus message : runWizard(PROJECT, outputFolder)) {
			System.out.println(message.getSeverityText() + ": " + message.getMessage());
		}
		for (File file : outputFolder.listFiles()) {
			System.out.println("written: " + file.getPath());
		}
	}

	/** Runs the wizard's backend as the host does, with the project and output folder as context. */
	public static List<APIOperationStatus> runWizard(String projectName, File outputFolder) {
		// The project name must be one registered with ProjectManager, as main does before calling
		// this.
		ECUConfigContext context = new ECUConfigContext();
		context.setAttribute("projectname", projectName);
		context.setAttribute("generationpath", outputFolder.getPath());
		A2LGeneratorBackend backend = new A2LGeneratorBackend();
		// The context is stored under the key "ECUConfigContext" with the attributes "projectname"
		// and "generationpath".
		backend.getContexts().put("ECUConfigContext", context);
		return backend.doRun();
	}
}
