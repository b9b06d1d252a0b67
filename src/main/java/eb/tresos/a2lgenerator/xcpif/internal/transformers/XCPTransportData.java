/*
 * Holds a transport type string; XCPFlexRayTransformer.getTransportData returns its result as this
 * type.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

/**
 * Holds transport data
 *
 *
 */
public class XCPTransportData {

	private String transportType;

	public String getTransportType() {
		return transportType;
	}

	public void setTransportType(String transportType) {
		this.transportType = transportType;
	}

}
