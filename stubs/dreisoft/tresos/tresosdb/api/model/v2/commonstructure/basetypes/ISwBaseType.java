/*
 * Stand-in for the host tool's AUTOSAR model type ISwBaseType.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes;

public class ISwBaseType {

	private String nativeDeclaration;

	public String getNativeDeclaration() {
		return nativeDeclaration;
	}

	public void setNativeDeclaration(String nativeDeclaration) {
		this.nativeDeclaration = nativeDeclaration;
	}
}
