/*
 * Stand-in for the host tool's AUTOSAR model type ICompuConst.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod;

public class ICompuConst {

	private String vt;

	public boolean isVtValid() {
		return vt != null;
	}

	public String getVt() {
		return vt;
	}

	public void setVt(String vt) {
		this.vt = vt;
	}
}
