/*
 * Part of the example that stands in for the host tool: it builds the ECU configuration that the
 * host would load from the project's configuration files.
 */
package eb.tresos.a2lgenerator.example;

import dreisoft.tresos.datamodel2.api.model.DataModel;

public final class DemoConfiguration {

	private DemoConfiguration() {
	}

	/** An Xcp module with one DAQ list, two event channels and one CAN connection. */
	public static void addXcpOnCan(DataModel dataModel) {
		// TODO: written by the XCP part
	}
}
