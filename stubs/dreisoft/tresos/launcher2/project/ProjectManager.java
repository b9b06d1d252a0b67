/*
 * Stand-in for the host tool's project manager: the configuration projects by name.
 */
package dreisoft.tresos.launcher2.project;

import java.util.HashMap;
import java.util.Map;

public class ProjectManager {

	private static final Map<String, ConfigurationProject> PROJECTS = new HashMap<>();

	/** The project registered under name, or null. */
	public static ConfigurationProject getConfigurationProject(String name) {
		return PROJECTS.get(name);
	}

	/** Registers project under name, replacing any project of that name. */
	public static void register(String name, ConfigurationProject project) {
		PROJECTS.put(name, project);
	}
}
