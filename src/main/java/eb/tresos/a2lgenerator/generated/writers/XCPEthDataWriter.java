/*
 * Renders the Ethernet transport settings of XCP as XCP_ON_TCP_IP and XCP_ON_UDP_IP blocks, each
 * with a fixed version value, a port and a quoted address. generate walks the connection
 * configurations, then their socket connection groups, then each group's TCP and UDP data. It
 * writes a block only for entries whose socket protocol matches the list they are in. A null
 * argument yields just a tab character.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.xcpif.internal.model.SoAdSocketConnectionGroup;
import eb.tresos.a2l.xcpif.internal.model.SoAdSocketProtocol;
import eb.tresos.a2l.xcpif.internal.model.TCPIPData;
import eb.tresos.a2l.xcpif.internal.model.UDPIPData;
import eb.tresos.a2l.xcpif.internal.model.XcpEthernetConnectionConfig;
import eb.tresos.a2l.xcpif.internal.model.XcpOnEthernet;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

public class XCPEthDataWriter
{
  protected static String nl;
  public static synchronized XCPEthDataWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    XCPEthDataWriter result = new XCPEthDataWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "	";
  protected final String TEXT_2 = "      ";
  protected final String TEXT_3 = NL + "    /begin XCP_ON_TCP_IP" + NL + "    0x0102 /* XCP on TCP_IP version */";
  protected final String TEXT_4 = NL + "    ";
  protected final String TEXT_5 = " /*  Port */" + NL + "    ADDRESS \"";
  protected final String TEXT_6 = "\" /* Address */" + NL + "    /end  XCP_ON_TCP_IP" + NL + "	";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = NL + "    /begin XCP_ON_UDP_IP" + NL + "    0x0102 /* XCP_ON_UDP_IP version */";
  protected final String TEXT_10 = NL + "    ";
  protected final String TEXT_11 = " /* Port */" + NL + "    ADDRESS \"";
  protected final String TEXT_12 = "\" /* Address */" + NL + "	/end  XCP_ON_UDP_IP" + NL + "	";

  /**
   * The argument must be an XcpOnEthernet, since it is cast to both XCPTransportData and
   * XcpOnEthernet; a null passes both casts and skips the loops.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    XCPTransportData ether = (XCPTransportData)argument;
    if ( ether != null)
 			{
    XcpOnEthernet etherData = (XcpOnEthernet)argument;
		for (XcpEthernetConnectionConfig xcpConnectionCfg : etherData.getXcpEthernetConnectionCfgList()) {
			if (!xcpConnectionCfg.getSoAdSocketConnectionGroupLst().isEmpty())
					 {
		for (SoAdSocketConnectionGroup soADConnGrpVal : xcpConnectionCfg.getSoAdSocketConnectionGroupLst()) {
			  // The six-space indent is written once per non-empty TCP list, even when no entry in
			  // it turns out to be TCP.
			  if (!soADConnGrpVal.getTCPIPData().isEmpty())
				{
    stringBuffer.append(TEXT_2);
		for(TCPIPData tCPIPData : soADConnGrpVal.getTCPIPData()){
			// Protocols are matched by their string form against SoAdSocketTcp; an entry with
			// another protocol writes no block but still gets the single space after it.
			if(tCPIPData.getSoAdSocketProtocol().toString().equals(SoAdSocketProtocol.SoAdSocketTcp.toString()))
			 {
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(tCPIPData.getPortTCPIP());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(tCPIPData.getAddressTCPIP());
    stringBuffer.append(TEXT_6);
         }
    stringBuffer.append(TEXT_7);         
			}
    // One more space closes each non-empty TCP list.
    stringBuffer.append(TEXT_8);
	      
	     } 
    	   // UDP entries are filtered the same way against SoAdSocketUdp, but they get no indent
    	   // and no spacing between entries.
    	   if (!soADConnGrpVal.getUDPIPData().isEmpty())
				    {
		for (UDPIPData uDPIPData : soADConnGrpVal.getUDPIPData()) {	
			if(uDPIPData.getSoAdSocketProtocol().toString().equals(SoAdSocketProtocol.SoAdSocketUdp.toString()))
			   {
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
  	stringBuffer.append(uDPIPData.getPortUDPIP());
    stringBuffer.append(TEXT_11);
    stringBuffer.append(uDPIPData.getAddressUDPIP());
    stringBuffer.append(TEXT_12);
	   }
	  }
	 }
	}
   }
  }
  }
  	return stringBuffer.toString();
  }
}
