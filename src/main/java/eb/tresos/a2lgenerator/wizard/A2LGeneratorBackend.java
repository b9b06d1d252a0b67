/*
 * Builds the A2L generation request from the wizard's saved state and sends it to the registered
 * push handlers. The four naming and BSW flags are read from the memento, and the project name and
 * generation path come from the context stored under "ECUConfigContext". All of these are packed
 * into one push event. After the push call the project's "output" folder is refreshed and the
 * messages collected on that same event are returned.
 */
package eb.tresos.a2lgenerator.wizard;

import dreisoft.tresos.guidedconfig.api.backend.AbstractBackend;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.guidedconfig.api.memento.AbstractMementoFactory;
import dreisoft.tresos.guidedconfig.api.pushservice.PushService;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.platform.ResourceUtils;

import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * This class represent backend for A2l Generator wizard.
 */

public class A2LGeneratorBackend extends AbstractBackend {

	private static final String OUTPUT_FOLDER = "output";

	/**
	 * These are the memento keys for the four wizard options. A2LGeneratorMementoFactory seeds
	 * their defaults and getUserOptions reads them back.
	 */
	static final public String MEMENTOID_USE_SHORT_NAME = "use_shortname_only";
	static final public String MEMENTOID_USE_POSITION = "use_position";
	static final public String MEMENTOID_USE_USER_DEFINED_NAME = "use_shortname_in_flatmap";
	static final public String MEMENTOID_USE_BSW_SHORT_NAME = "use_bsw";

	/**
	 * Get stored user options, call for push service registry to generate A2L
	 * file and return the occurred messages if any.
	 * 
	 * @return List<APIOperationStatus> Messages related to generation of A2L
	 */

	public List<APIOperationStatus> doRun() {

		A2LGeneratorPushEvent event = new A2LGeneratorPushEvent(getProjectName(), getOutPutFolder(), getUserOptions());
		// The event is dispatched first, then the folder is refreshed, then its messages are read,
		// so the returned list holds what the handlers added.
		PushService.getInstance().callSync(event, false);

		refreshOutputFolder();

		return event.getMessages();
	}

	private UserOptions getUserOptions() {

		UserOptions userOptions = new UserOptions();
		// Boolean.valueOf gives true only for the text "true" in any letter case; a missing key
		// (null) or any other text gives false.
		userOptions.setUseShortNameOfMcDataInstance(Boolean.valueOf((getMemento().getString(MEMENTOID_USE_SHORT_NAME))));
		userOptions.setUseCalculatedNameBasedOnFlatMapEntry(Boolean.valueOf((getMemento()
				.getString(MEMENTOID_USE_POSITION))));
		userOptions.setUseUserDefinedFlatMapEntryName(Boolean.valueOf(getMemento()
				.getString(MEMENTOID_USE_USER_DEFINED_NAME)));
		userOptions.setUseBsw(Boolean.valueOf(getMemento().getString(MEMENTOID_USE_BSW_SHORT_NAME)));

		return userOptions;
	}

	public AbstractMementoFactory doGetMementoFactory() {
		return A2LGeneratorMementoFactory.INSTANCE;
	}

	private void refreshOutputFolder() {

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		IProject project = root.getProject(getProjectName());
		IFolder folder = project.getFolder(OUTPUT_FOLDER);
		// This always refreshes the fixed "output" folder of the project, which is not necessarily
		// the generationpath folder passed in the event.
		ResourceUtils.refreshResource(folder);

	}

	private String getProjectName() {
		ECUConfigContext ecuConfigContext = (ECUConfigContext) getContexts().get("ECUConfigContext");
		return (String) ecuConfigContext.getAttribute("projectname");
	}

	private File getOutPutFolder() {
		ECUConfigContext ecuConfigContext = (ECUConfigContext) getContexts().get("ECUConfigContext");
		String folder = (String) ecuConfigContext.getAttribute("generationpath");
		// If the context has no generationpath attribute, new File(null) throws
		// NullPointerException.
		return new File(folder);
	}
}
