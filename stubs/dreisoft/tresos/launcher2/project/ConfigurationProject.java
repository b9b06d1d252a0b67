/*
 * Stand-in for the host tool's configuration project: it holds the project's data model.
 */
package dreisoft.tresos.launcher2.project;

import dreisoft.tresos.datamodel2.api.model.DataModel;

public class ConfigurationProject {

	private final DataModel dataModel = new DataModel();

	public DataModel getDataModel() {
		return dataModel;
	}
}
