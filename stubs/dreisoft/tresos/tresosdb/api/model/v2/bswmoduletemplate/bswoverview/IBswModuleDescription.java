/*
 * Stand-in for the host tool's AUTOSAR model type IBswModuleDescription.
 */
package dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswoverview;

public class IBswModuleDescription {

	private String shortName;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
