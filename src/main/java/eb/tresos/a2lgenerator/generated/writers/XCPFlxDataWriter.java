/*
 * Builds the text of an A2L XCP_ON_FLX section from an XcpOnFr model object by appending fixed
 * template fragments and model values in a single pass. The static create method hands a line
 * separator into construction through the shared static field nl, which the instance field NL
 * captures while the object is built. Every TEXT_ fragment after NL is then composed with that
 * separator. generate writes the header values, then one INITIAL_CMD_BUFFER block per initial
 * command buffer, one INITIAL_RES_ERR_BUFFER block per response buffer and one POOL_BUFFER block
 * per pool buffer, and finally closes the section.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.xcpif.internal.model.FlexRayPacketData;
import eb.tresos.a2l.xcpif.internal.model.LpduData;
import eb.tresos.a2l.xcpif.internal.model.XcpOnFr;
import eb.tresos.a2l.xcpif.internal.model.XcpPacketData;
import eb.tresos.a2lgenerator.internal.utils.XCPUtility;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

/**
 * Instances hold only final strings fixed at construction, so one writer can produce any number of
 * sections; only the line separator is chosen per instance.
 */
public class XCPFlxDataWriter
{
  /**
   * Carries the separator from create into the NL initializer; create sets it just before
   * construction and resets it to null right after.
   */
  protected static String nl;
  /**
   * Synchronized because nl is one static field shared by all instances: without the lock, two
   * concurrent calls could each construct an object that reads the other's separator.
   */
  public static synchronized XCPFlxDataWriter create(String lineSeparator)
  {
    // Must be assigned before the constructor runs, because NL reads nl during field
    // initialization.
    nl = lineSeparator;
    XCPFlxDataWriter result = new XCPFlxDataWriter();
    // Resetting to null makes a later plain new XCPFlxDataWriter() use the system separator rather
    // than this one.
    nl = null;
    return result;
  }

  /**
   * Declared before every TEXT_ field whose initializer uses it; instance fields initialize in
   * declaration order, so NL must already hold its value when they are built. With nl null it
   * takes the line.separator system property, for example "\n" on Linux or "\r\n" on Windows.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Opening tab written for every argument, including null.
   */
  protected final String TEXT_1 = "" + "	";
  /**
   * Also written before the null check, so a null argument still yields a tab, a separator, two
   * spaces and a tab, followed by the trailing separator from TEXT_84.
   */
  protected final String TEXT_2 = NL + "  	";
  protected final String TEXT_3 = NL + "    /begin XCP_ON_FLX";
  protected final String TEXT_4 = NL + "    ";
  protected final String TEXT_5 = " /* XCP on FlexRay 1.0 */ ";
  protected final String TEXT_6 = NL + "    ";
  /**
   * Closes the T1 line and opens the quote around the FIBEX file name; TEXT_8 closes it and opens
   * the quote for the cluster ID, which TEXT_9 closes, so both values are inserted as-is between
   * double quotes.
   */
  protected final String TEXT_7 = " /* T1_FLX [ms] */ " + NL + "    \"";
  protected final String TEXT_8 = "\" /* FIBEX-file including CHI information */" + NL + "    \"";
  protected final String TEXT_9 = "\" /* Cluster-ID */";
  protected final String TEXT_10 = NL + "    ";
  protected final String TEXT_11 = " /* NAX */";
  protected final String TEXT_12 = NL + 
		            "    ";
  protected final String TEXT_13 = NL + "    ";
  /**
   * Each buffer block opens and closes inside one loop iteration, so n entries in the initial
   * command list produce n separate INITIAL_CMD_BUFFER blocks, and an empty list produces none.
   */
  protected final String TEXT_14 = NL + "        /begin INITIAL_CMD_BUFFER";
  protected final String TEXT_15 = NL + 
		            "            ";
  protected final String TEXT_16 = " /* FLX_BUF */ ";
  protected final String TEXT_17 = NL + 
		            "            ";
  protected final String TEXT_18 = NL + 
		            "            /begin LPDU_ID";
  protected final String TEXT_19 = NL + 
		            "                 ";
  protected final String TEXT_20 = NL + 
		            "                 ";
  protected final String TEXT_21 = NL + 
		            "                 ";
  protected final String TEXT_22 = NL + 
		            "                 ";
  /**
   * Ends the LPDU_ID group and opens XCP_PACKET in one fragment, so the four LPDU lines always sit
   * between these two keywords.
   */
  protected final String TEXT_23 = NL + 
		            "            /end LPDU_ID" + NL + 
		            "            /begin XCP_PACKET";
  protected final String TEXT_24 = NL + 
		            "                 ";
  protected final String TEXT_25 = " ";
  protected final String TEXT_26 = " ";
  protected final String TEXT_27 = NL + 
		            "                 ";
  protected final String TEXT_28 = " ";
  protected final String TEXT_29 = NL + 
		            "                 ";
  protected final String TEXT_30 = " ";
  protected final String TEXT_31 = NL + 
		            "                 ";
  protected final String TEXT_32 = " ";
  /**
   * Trailing spaces after the DAQ type, before the separator and the STIM line; the same spacing
   * appears in TEXT_56 and TEXT_79.
   */
  protected final String TEXT_33 = "               ";
  protected final String TEXT_34 = NL + 
		            "                 ";
  protected final String TEXT_35 = " ";
  protected final String TEXT_36 = NL + 
		            "            /end XCP_PACKET" + NL + 
		            "        /end INITIAL_CMD_BUFFER";
  protected final String TEXT_37 = NL + "        /begin INITIAL_RES_ERR_BUFFER";
  protected final String TEXT_38 = NL + 
		            "            ";
  protected final String TEXT_39 = " /* FLX_BUF */ ";
  /**
   * Thirteen spaces, where TEXT_17 has twelve; the three buffer blocks share a layout but use
   * separate fragments, so editing one block's text leaves the other two unchanged.
   */
  protected final String TEXT_40 = NL + 
		            "             ";
  protected final String TEXT_41 = NL + 
		            "            /begin LPDU_ID";
  protected final String TEXT_42 = NL + 
		            "                 ";
  protected final String TEXT_43 = NL + 
		            "                 ";
  protected final String TEXT_44 = NL + 
		            "                 ";
  protected final String TEXT_45 = NL + 
		            "                 ";
  protected final String TEXT_46 = NL + 
		            "            /end LPDU_ID            " + NL + 
		            "            /begin XCP_PACKET";
  protected final String TEXT_47 = NL + 
		            "                 ";
  protected final String TEXT_48 = " ";
  protected final String TEXT_49 = " ";
  protected final String TEXT_50 = NL + 
		            "                 ";
  protected final String TEXT_51 = " ";
  protected final String TEXT_52 = NL + 
		            "                 ";
  protected final String TEXT_53 = " ";
  protected final String TEXT_54 = NL + 
		            "                 ";
  protected final String TEXT_55 = " ";
  protected final String TEXT_56 = "               ";
  protected final String TEXT_57 = NL + 
		            "                 ";
  protected final String TEXT_58 = " ";
  protected final String TEXT_59 = NL + 
		            "            /end XCP_PACKET" + NL + 
		            "        /end INITIAL_RES_ERR_BUFFER";
  protected final String TEXT_60 = NL + "        /begin POOL_BUFFER";
  protected final String TEXT_61 = NL + 
		            "            ";
  protected final String TEXT_62 = " /* FLX_BUF */ ";
  protected final String TEXT_63 = NL + 
		            "             ";
  protected final String TEXT_64 = NL + 
		            "            /begin LPDU_ID";
  protected final String TEXT_65 = NL + 
		            "                 ";
  protected final String TEXT_66 = NL + 
		            "                 ";
  protected final String TEXT_67 = NL + 
		            "                 ";
  protected final String TEXT_68 = NL + 
		            "                 ";
  protected final String TEXT_69 = NL + 
		            "            /end LPDU_ID" + NL + 
		            "            /begin XCP_PACKET";
  protected final String TEXT_70 = NL + 
		            "                 ";
  protected final String TEXT_71 = " ";
  protected final String TEXT_72 = " ";
  protected final String TEXT_73 = NL + 
		            "                 ";
  protected final String TEXT_74 = " ";
  protected final String TEXT_75 = NL + 
		            "                 ";
  protected final String TEXT_76 = " ";
  protected final String TEXT_77 = NL + 
		            "                 ";
  protected final String TEXT_78 = " ";
  protected final String TEXT_79 = "               ";
  protected final String TEXT_80 = NL + 
		            "                 ";
  protected final String TEXT_81 = " ";
  protected final String TEXT_82 = NL + 
		            "            /end XCP_PACKET" + NL + 
		            "        /end POOL_BUFFER";
  /**
   * Written only for a non-null argument, after all three buffer lists.
   */
  protected final String TEXT_83 = NL + " /end XCP_ON_FLX ";
  /**
   * Appended for every argument, so the output always ends with one separator.
   */
  protected final String TEXT_84 = NL;

  /**
   * Returns the section text for argument, which must be an XCPTransportData that is also an
   * XcpOnFr; any other non-null object fails with ClassCastException, and the partly filled buffer
   * is discarded. A null argument returns only the opening and closing whitespace.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

		// A cast of null succeeds and yields null, which is what lets the null check below work.
		XCPTransportData config = (XCPTransportData) argument;
		
    stringBuffer.append(TEXT_2);
    if(config != null) {
    // Casts the same argument again to reach the FlexRay getters; config itself is used only for
    // the null check.
    XcpOnFr frData = (XcpOnFr) argument;
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    // Values go through StringBuffer.append, so an object is written in its toString form and a
    // null reference as the four characters null.
    stringBuffer.append(frData.getVersion());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(frData.getT1FLX());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(frData.getFibexfileName());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(frData.getClusterID());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(frData.getNaxID());
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    // Header command and alignment get no label comments; each is preceded only by a separator and
    // four spaces.
    stringBuffer.append(frData.getHeaderCmd());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(frData.getAlignment());
     // The enhanced for dereferences the list from getInitialCmdBuf, so that list must be
     // non-null; its iteration order is the order of the blocks.
     for (FlexRayPacketData data : frData.getInitialCmdBuf()){
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(data.getFlxBufID());
    stringBuffer.append(TEXT_16);
    stringBuffer.append(TEXT_17);
    // The maximum buffer length is formatted by XCPUtility.getA2LFormat from its keyword constant
    // plus the entry's type and value pair; the four LPDU lines below follow the same pattern with
    // the LpduData keyword constants.
    stringBuffer.append(XCPUtility.getA2LFormat(FlexRayPacketData.MAX_FLX_LEN_BUF, data.getMaxFlxLenBufType(), data.getMaxFlxLenBufValue()));
    stringBuffer.append(TEXT_18);
    stringBuffer.append(TEXT_19);
    // getLpduData is called once per LPDU line, four times per entry, and must return a non-null
    // object each time.
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.FLX_SLOT_ID, data.getLpduData().getFlxSlotType(), data.getLpduData().getFlxSlotValue()));
    stringBuffer.append(TEXT_20);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.OFFSET, data.getLpduData().getOffSetType(), data.getLpduData().getOffSetValue()));
    stringBuffer.append(TEXT_21);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CYCLE_REPETITION, data.getLpduData().getCycleRepetitionType(), data.getLpduData().getCycleRepetitionValue()));
    stringBuffer.append(TEXT_22);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CHANNEL, data.getLpduData().getChannelType(), data.getLpduData().getChannelValue()));
    stringBuffer.append(TEXT_23);
    stringBuffer.append(TEXT_24);
    // Each XCP_PACKET line puts an XcpPacketData keyword constant first, then a space and the
    // matching type from getXcpData, giving five lines per entry.
    stringBuffer.append(XcpPacketData.CMD);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(data.getXcpData().getCmdType());
    stringBuffer.append(TEXT_26);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(XcpPacketData.RES_ERR);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(data.getXcpData().getReserrType());
    stringBuffer.append(TEXT_29);
    stringBuffer.append(XcpPacketData.EV_SERV);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(data.getXcpData().getEvservType());
    stringBuffer.append(TEXT_31);
    stringBuffer.append(XcpPacketData.DAQ);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(data.getXcpData().getDaqType());
    stringBuffer.append(TEXT_33);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(XcpPacketData.STIM);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(data.getXcpData().getStimType());
    // Closes both XCP_PACKET and the enclosing INITIAL_CMD_BUFFER, ending this entry's block.
    stringBuffer.append(TEXT_36);
    }
 // Same layout as the command-buffer loop but emitted under INITIAL_RES_ERR_BUFFER, after every
 // command-buffer block; this list must also be non-null.
 for (FlexRayPacketData data : frData.getInitialResErrBuf()){
    stringBuffer.append(TEXT_37);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(data.getFlxBufID());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(XCPUtility.getA2LFormat(FlexRayPacketData.MAX_FLX_LEN_BUF, data.getMaxFlxLenBufType(), data.getMaxFlxLenBufValue()));
    stringBuffer.append(TEXT_41);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.FLX_SLOT_ID, data.getLpduData().getFlxSlotType(), data.getLpduData().getFlxSlotValue()));
    stringBuffer.append(TEXT_43);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.OFFSET, data.getLpduData().getOffSetType(), data.getLpduData().getOffSetValue()));
    stringBuffer.append(TEXT_44);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CYCLE_REPETITION, data.getLpduData().getCycleRepetitionType(), data.getLpduData().getCycleRepetitionValue()));
    stringBuffer.append(TEXT_45);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CHANNEL, data.getLpduData().getChannelType(), data.getLpduData().getChannelValue()));
    stringBuffer.append(TEXT_46);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(XcpPacketData.CMD);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(data.getXcpData().getCmdType());
    stringBuffer.append(TEXT_49);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(XcpPacketData.RES_ERR);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(data.getXcpData().getReserrType());
    stringBuffer.append(TEXT_52);
    stringBuffer.append(XcpPacketData.EV_SERV);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(data.getXcpData().getEvservType());
    stringBuffer.append(TEXT_54);
    stringBuffer.append(XcpPacketData.DAQ);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(data.getXcpData().getDaqType());
    stringBuffer.append(TEXT_56);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(XcpPacketData.STIM);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(data.getXcpData().getStimType());
    stringBuffer.append(TEXT_59);
    }
 // Pool buffer blocks come last, so the output order is command, response-error, then pool blocks,
 // each list in its iteration order.
 for (FlexRayPacketData data : frData.getPoolBuffer()){
    stringBuffer.append(TEXT_60);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(data.getFlxBufID());
    stringBuffer.append(TEXT_62);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(XCPUtility.getA2LFormat(FlexRayPacketData.MAX_FLX_LEN_BUF, data.getMaxFlxLenBufType(), data.getMaxFlxLenBufValue()));
    stringBuffer.append(TEXT_64);
    stringBuffer.append(TEXT_65);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.FLX_SLOT_ID, data.getLpduData().getFlxSlotType(), data.getLpduData().getFlxSlotValue()));
    stringBuffer.append(TEXT_66);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.OFFSET, data.getLpduData().getOffSetType(), data.getLpduData().getOffSetValue()));
    stringBuffer.append(TEXT_67);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CYCLE_REPETITION, data.getLpduData().getCycleRepetitionType(), data.getLpduData().getCycleRepetitionValue()));
    stringBuffer.append(TEXT_68);
    stringBuffer.append(XCPUtility.getA2LFormat(LpduData.CHANNEL, data.getLpduData().getChannelType(), data.getLpduData().getChannelValue()));
    stringBuffer.append(TEXT_69);
    stringBuffer.append(TEXT_70);
    stringBuffer.append(XcpPacketData.CMD);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(data.getXcpData().getCmdType());
    stringBuffer.append(TEXT_72);
    stringBuffer.append(TEXT_73);
    stringBuffer.append(XcpPacketData.RES_ERR);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(data.getXcpData().getReserrType());
    stringBuffer.append(TEXT_75);
    stringBuffer.append(XcpPacketData.EV_SERV);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(data.getXcpData().getEvservType());
    stringBuffer.append(TEXT_77);
    stringBuffer.append(XcpPacketData.DAQ);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(data.getXcpData().getDaqType());
    stringBuffer.append(TEXT_79);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(XcpPacketData.STIM);
    stringBuffer.append(TEXT_81);
    stringBuffer.append(data.getXcpData().getStimType());
    stringBuffer.append(TEXT_82);
    }
    // Inside the null check, so the closing keyword appears only when TEXT_3 opened the section.
    stringBuffer.append(TEXT_83);
     }
    stringBuffer.append(TEXT_84);
    // The buffer is local to the call, so the writer keeps no state between calls.
    return stringBuffer.toString();
  }
}
