package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 *         Class Name: XcpEthernetConnectionConfig 
 *         Package: eb.tresos.a2l.xcpif.internal.model 
 *         Object Type: Model Class 
 *         Function: Freemarker generation 
 *         
 *         Description:
 *         			Used with freemarker template for generation of xcpTransportLayerEthernet
 *         
 */
public class XcpEthernetConnectionConfig {
	/**
	 * Created in the constructor, so it is empty rather than null before any group is added.
	 */
	private Collection<SoAdSocketConnectionGroup> soAdSocketConnectionGroupLst;

	public XcpEthernetConnectionConfig() {
		soAdSocketConnectionGroupLst = new ArrayList<SoAdSocketConnectionGroup>();
	}

	/**
	 * 
	 * @return soAdSocketConnectionGroupLst
	 */
	public Collection<SoAdSocketConnectionGroup> getSoAdSocketConnectionGroupLst() {
		// Returns the live collection; callers that add to it change this configuration.
		return soAdSocketConnectionGroupLst;
	}

	/**
	 * 
	 * @param soAdSocketConnectionGroupLstVal
	 *            SoAdSocketConnectionGroup to add
	 */
	public void addSoAdSocketConnectionGroupList(SoAdSocketConnectionGroup soAdSocketConnectionGroupLstVal) {
		// Appends without checking for null or duplicates; order of calls is kept.
		soAdSocketConnectionGroupLst.add(soAdSocketConnectionGroupLstVal);
	}
}
