/*
 * Renders one XCP transport configuration as A2L description text. The output is either a classic
 * XCP_ON_CAN block or an XCP_ON_CAN block with a nested CAN_FD section, chosen by the transport
 * type. Callers get an instance through create, which fixes the line separator that every TEXT_
 * template field embeds when the instance is built, and then call generate with the configuration
 * object. generate walks that object once, appending fixed template pieces around its values into
 * one buffer. It writes bus identifiers and bit timing first, then the DAQ list identifiers and
 * event identifier lists of each connection group, then the bus load and, for CAN FD, the
 * data-phase timing.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.xcpif.internal.model.CanConnectionGroup;
import eb.tresos.a2l.xcpif.internal.model.EventCanIdGrp;
import eb.tresos.a2l.xcpif.internal.model.XcpCanRxPduConnectionInfo;
import eb.tresos.a2l.xcpif.internal.model.XcpCanTxPduConnectionInfo;
import eb.tresos.a2l.xcpif.internal.model.XcpOnCan;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XcpConstants;

import java.math.BigInteger;

/**
 * Instances hold only final template strings, so one instance can serve any number of generate
 * calls; instances differ from each other only in the line separator baked into those strings.
 */
public class XCPCANDataWriter {
	/**
	 * Carries the chosen line separator from create to the NL initializer of the instance being
	 * built; it is non-null only during that construction.
	 */
	protected static String nl;

	/**
	 * Synchronized because nl is static: without the lock, two threads could each set nl, and one
	 * instance could pick up the other's separator or see null after the other reset it. Setting
	 * nl before new and clearing it afterwards means NL, and every TEXT_ field built from it, uses
	 * lineSeparator. An instance made with plain new, or with a null argument, falls back to the
	 * system line.separator property.
	 */
	public static synchronized XCPCANDataWriter create(String lineSeparator) {
		nl = lineSeparator;
		XCPCANDataWriter result = new XCPCANDataWriter();
		nl = null;
		return result;
	}

	/**
	 * Must stay declared before all TEXT_ fields: instance field initializers run in source order,
	 * so a template declared above it would concatenate a still-null NL and contain the literal
	 * text null.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty(
			"line.separator")) : nl;
	/**
	 * Opening line of the classic block, with the protocol version written as a literal; generate
	 * emits it only for the CAN transport type.
	 */
	protected final String TEXT_1 = "    /begin XCP_ON_CAN"
			+ NL
			+ "       0x0102                   /* XCP on CAN version */";
	protected final String TEXT_2 = NL + "      CAN_ID_BROADCAST ";
	protected final String TEXT_3 = "  /* Broadcast */     ";
	protected final String TEXT_4 = NL + "      CAN_ID_MASTER    ";
	protected final String TEXT_5 = "     /* CMD/STIM */     ";
	protected final String TEXT_6 = NL + "      CAN_ID_MASTER_INCREMENTAL";
	protected final String TEXT_7 = NL + "      CAN_ID_SLAVE      ";
	protected final String TEXT_8 = "     /* RES/ERR/EV/SERV/DAQ */    ";
	protected final String TEXT_9 = NL + "      BAUDRATE      ";
	protected final String TEXT_10 = "   /* BAUDRATE [Hz] */    ";
	protected final String TEXT_11 = NL + "      SAMPLE_POINT      ";
	protected final String TEXT_12 = "   /* sample point */       /* [% complete bit time] */      ";
	protected final String TEXT_13 = NL + "      SAMPLE_RATE ";
	protected final String TEXT_14 = " ";
	protected final String TEXT_15 = NL + "      BTL_CYCLES      ";
	protected final String TEXT_16 = "  /* BTL_CYCLES CAN */      /* [slots per bit time] */   ";
	protected final String TEXT_17 = NL + "      SJW  ";
	protected final String TEXT_18 = "  /* length synchr. segment */   ";
	protected final String TEXT_19 = NL + "      SYNC_EDGE ";
	protected final String TEXT_20 = " ";
	protected final String TEXT_21 = NL
			+ "      MAX_DLC_REQUIRED      /* master to slave frames */ /* always to have DLC = MAX_DLC = 8 */";
	protected final String TEXT_22 = NL + "        /begin DAQ_LIST_CAN_ID";
	protected final String TEXT_23 = NL + "         ";
	protected final String TEXT_24 = " /* for DAQ_List ";
	protected final String TEXT_25 = " */";
	protected final String TEXT_26 = NL + "        ";
	protected final String TEXT_27 = "    ";
	protected final String TEXT_28 = " ";
	protected final String TEXT_29 = " /* for DAQ CAN ID */  ";
	protected final String TEXT_30 = NL + "        /end DAQ_LIST_CAN_ID";
	protected final String TEXT_31 = NL + "        /begin DAQ_LIST_CAN_ID";
	protected final String TEXT_32 = NL + "         ";
	protected final String TEXT_33 = "/* for DAQ_List ";
	protected final String TEXT_34 = " */";
	protected final String TEXT_35 = NL + "        ";
	protected final String TEXT_36 = "     ";
	protected final String TEXT_37 = " ";
	protected final String TEXT_38 = " /* for DAQ CAN ID */ ";
	protected final String TEXT_39 = NL + "        /end DAQ_LIST_CAN_ID";
	protected final String TEXT_40 = NL + "       /begin EVENT_CAN_ID_LIST";
	protected final String TEXT_41 = NL + "       ";
	protected final String TEXT_42 = "   /* reference to EVENT_NUMBER */";
	protected final String TEXT_43 = NL + "       FIXED  ";
	protected final String TEXT_44 = " ";
	protected final String TEXT_45 = NL + "       /end EVENT_CAN_ID_LIST     ";
	protected final String TEXT_46 = "      ";
	protected final String TEXT_47 = NL + "       /begin EVENT_CAN_ID_LIST";
	protected final String TEXT_48 = NL + "       ";
	protected final String TEXT_49 = "   /* reference to EVENT_NUMBER */";
	protected final String TEXT_50 = NL + "       FIXED  ";
	protected final String TEXT_51 = " ";
	protected final String TEXT_52 = NL + "       /end EVENT_CAN_ID_LIST";
	protected final String TEXT_53 = " ";
	protected final String TEXT_54 = "   ";
	protected final String TEXT_55 = NL + "       MAX_BUS_LOAD    ";
	protected final String TEXT_56 = " ";
	protected final String TEXT_57 = NL + "    /end  XCP_ON_CAN";
	/**
	 * Two line separators written between the classic and FD branches; generate appends it for
	 * every non-null argument, so a configuration matching neither branch yields text made of just
	 * these separators.
	 */
	protected final String TEXT_58 = NL + NL;
	/**
	 * The FD opener begins with two more separators of its own, so FD output starts with four line
	 * separators in total, counting TEXT_58.
	 */
	protected final String TEXT_59 = NL
			+ NL
			+ "   /begin XCP_ON_CAN"
			+ NL
			+ "      0x0102                    /* XCP on CAN version */";
	protected final String TEXT_60 = NL + "      CAN_ID_BROADCAST ";
	protected final String TEXT_61 = "  /*  Broadcast */";
	protected final String TEXT_62 = NL + "      CAN_ID_MASTER    ";
	protected final String TEXT_63 = "     /* CMD/STIM */ ";
	protected final String TEXT_64 = NL + "      CAN_ID_MASTER_INCREMENTAL";
	protected final String TEXT_65 = NL + "      CAN_ID_SLAVE      ";
	protected final String TEXT_66 = "     /* RES/ERR/EV/SERV/DAQ */  ";
	protected final String TEXT_67 = NL + "      BAUDRATE   ";
	protected final String TEXT_68 = "   /* BAUDRATE [Hz] */      ";
	protected final String TEXT_69 = NL + "      SAMPLE_POINT      ";
	protected final String TEXT_70 = "   /* sample point */       /* [% complete bit time] */      ";
	protected final String TEXT_71 = NL + "      SAMPLE_RATE ";
	protected final String TEXT_72 = " ";
	protected final String TEXT_73 = NL + "      BTL_CYCLES      ";
	protected final String TEXT_74 = "  /* BTL_CYCLES CAN */      /* [slots per bit time] */      ";
	protected final String TEXT_75 = NL + "      SJW      ";
	protected final String TEXT_76 = "  /* length synchr. segment */   ";
	protected final String TEXT_77 = NL + "      SYNC_EDGE ";
	protected final String TEXT_78 = NL
			+ "      MAX_DLC_REQUIRED     /* master to slave frames */ /* always to have DLC = MAX_DLC = 8 */";
	protected final String TEXT_79 = NL + "        /begin DAQ_LIST_CAN_ID";
	protected final String TEXT_80 = NL + "        ";
	protected final String TEXT_81 = " /* for DAQ_List ";
	protected final String TEXT_82 = " */";
	protected final String TEXT_83 = NL + "        ";
	protected final String TEXT_84 = " ";
	protected final String TEXT_85 = "  ";
	protected final String TEXT_86 = " /* for DAQ CAN ID */  ";
	protected final String TEXT_87 = NL + "        /end DAQ_LIST_CAN_ID     ";
	protected final String TEXT_88 = NL + "        /begin DAQ_LIST_CAN_ID";
	protected final String TEXT_89 = NL + "        ";
	protected final String TEXT_90 = " /* for DAQ_List ";
	protected final String TEXT_91 = " */";
	protected final String TEXT_92 = NL + "        ";
	protected final String TEXT_93 = " ";
	protected final String TEXT_94 = "  ";
	protected final String TEXT_95 = " /* for DAQ CAN ID */ ";
	protected final String TEXT_96 = NL + "        /end DAQ_LIST_CAN_ID            ";
	protected final String TEXT_97 = NL + "        /begin EVENT_CAN_ID_LIST";
	protected final String TEXT_98 = NL + "        ";
	protected final String TEXT_99 = "   /* reference to EVENT_NUMBER */";
	protected final String TEXT_100 = NL + "        FIXED  ";
	protected final String TEXT_101 = " ";
	protected final String TEXT_102 = NL + "         /end EVENT_CAN_ID_LIST           ";
	protected final String TEXT_103 = "        ";
	protected final String TEXT_104 = NL + "         /begin EVENT_CAN_ID_LIST";
	protected final String TEXT_105 = NL + "         ";
	protected final String TEXT_106 = "   /* reference to EVENT_NUMBER */";
	protected final String TEXT_107 = NL + "         FIXED  ";
	protected final String TEXT_108 = " ";
	protected final String TEXT_109 = NL + "         /end EVENT_CAN_ID_LIST";
	protected final String TEXT_110 = "     ";
	protected final String TEXT_111 = "     ";
	protected final String TEXT_112 = NL + "       MAX_BUS_LOAD    ";
	protected final String TEXT_113 = " ";
	/**
	 * Opens the nested CAN_FD section for the data-phase settings; TEXT_130 closes it together
	 * with the outer XCP_ON_CAN block.
	 */
	protected final String TEXT_114 = NL + "     /begin CAN_FD";
	protected final String TEXT_115 = NL + "       MAX_DLC  ";
	protected final String TEXT_116 = NL
			+ "       CAN_FD_DATA_TRANSFER_BAUDRATE ";
	protected final String TEXT_117 = " /* BAUDRATE [Hz] */";
	protected final String TEXT_118 = NL + "       SAMPLE_POINT      ";
	protected final String TEXT_119 = "          /* sample point */       /* [% complete bit time] */";
	protected final String TEXT_120 = NL + "       BTL_CYCLES      ";
	protected final String TEXT_121 = "  /* BTL_CYCLES CANFD */      /* [slots per bit time] */      ";
	protected final String TEXT_122 = NL + "       SJW      ";
	protected final String TEXT_123 = "  /* length synchr. segment */   /* [BTL_CYCLES] */       ";
	protected final String TEXT_124 = NL + "       SYNC_EDGE ";
	protected final String TEXT_125 = NL
			+ "       MAX_DLC_REQUIRED      /* master to slave frames */                            /* always to have DLC = MAX_DLC_for CAN-FD */";
	protected final String TEXT_126 = NL + "       SECONDARY_SAMPLE_POINT ";
	protected final String TEXT_127 = "   ";
	/**
	 * Exactly one of this line and the OFF line below is written, ON when the transceiver delay
	 * compensation offset flag is set and OFF otherwise.
	 */
	protected final String TEXT_128 = NL
			+ "       TRANSCEIVER_DELAY_COMPENSATION  ON";
	protected final String TEXT_129 = NL + "       TRANSCEIVER_DELAY_COMPENSATION  OFF ";
	protected final String TEXT_130 = NL + "    /end CAN_FD" + NL + " /end  XCP_ON_CAN ";

	/**
	 * Returns the empty string for a null argument. The argument is used both as XCPTransportData,
	 * for the transport type, and as XcpOnCan, for every value, so it must be an instance of both
	 * or a ClassCastException is thrown. A null transport type throws NullPointerException at the
	 * first equals.
	 */
	public String generate(Object argument) {
		final StringBuffer stringBuffer = new StringBuffer();
		final XCPTransportData can = (XCPTransportData) argument;
		if (can != null) {
			final XcpOnCan canData = (XcpOnCan) argument;
			// Classic CAN branch. Each optional entry is written as keyword, value and trailing
			// comment only when its getter returns non-null, so an absent value drops the whole
			// line rather than leaving a bare keyword.
			if (can.getTransportType().equals(XcpConstants.XCP_OVER_CAN)) {
				stringBuffer.append(TEXT_1);
				if (canData.getCanIdBroadCast() != null) {
					stringBuffer.append(TEXT_2);
					// The identifier arrives as a decimal string: BigInteger parses it in base 10,
					// and %02X prints it in upper-case hex with at least two digits, so "1792"
					// becomes 0x700 and "5" becomes 0x05. A non-numeric string throws
					// NumberFormatException and aborts the whole generation.
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdBroadCast())));
					stringBuffer.append(TEXT_3);
				}
				if (canData.getCanIdMaster() != null) {
					stringBuffer.append(TEXT_4);
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdMaster())));
					stringBuffer.append(TEXT_5);
				}
			    // Written as a bare keyword for every CAN configuration, whether or not a master
			    // identifier exists.
			    stringBuffer.append(TEXT_6);
				if (canData.getCanIdSlave() != null) {
					stringBuffer.append(TEXT_7);
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdSlave())));
					stringBuffer.append(TEXT_8);
				}
				if (canData.getCanControllerBaudRate() != null) {
					stringBuffer.append(TEXT_9);
					// The baud rate is appended in its own string form, not converted to hex like
					// the identifiers.
					stringBuffer.append(canData.getCanControllerBaudRate());
					stringBuffer.append(TEXT_10);
				}
				// Double.valueOf never returns null, so this test never skips the entry:
				// SAMPLE_POINT is written whenever the getter returns. The same holds for the
				// Integer.valueOf tests on BTL_CYCLES, SJW and MAX_BUS_LOAD.
				if (Double.valueOf(canData.getSamplePointCan()) != null) {
					stringBuffer.append(TEXT_11);
					stringBuffer.append(canData.getSamplePointCan());
					stringBuffer.append(TEXT_12);
				}
				if (canData.getSample_Rate_Can() != null) {
					stringBuffer.append(TEXT_13);
					stringBuffer.append(canData.getSample_Rate_Can());
					stringBuffer.append(TEXT_14);
				}
				if (Integer.valueOf(canData.getbTLCan()) != null) {
					stringBuffer.append(TEXT_15);
					stringBuffer.append(canData.getbTLCan());
					stringBuffer.append(TEXT_16);
				}
				if (Integer.valueOf(canData.getSjwCan()) != null) {
					stringBuffer.append(TEXT_17);
					stringBuffer.append(canData.getSjwCan());
					stringBuffer.append(TEXT_18);
				}
				if (canData.getXcpSynchEdgeCan() != null) {
					stringBuffer.append(TEXT_19);
					stringBuffer.append(canData.getXcpSynchEdgeCan());
					stringBuffer.append(TEXT_20);
				}
				// Always written in the classic block, unlike the FD branch, where a flag decides
				// whether the CAN_FD section repeats it.
				stringBuffer.append(TEXT_21);
				// Each group first writes one DAQ_LIST_CAN_ID block per Tx PDU, then one per Rx
				// PDU. After that come the event lists for Tx and then for Rx.
				// DAQ list numbering continues across all connection groups
				int daqListNumber = 0;
				// Example: group A with two Tx PDUs and one Rx PDU, followed by group B with one
				// Tx PDU, gets DAQ list numbers 0 and 1, then 2, then 3. Each number appears
				// twice, once as the value and once inside the trailing comment.
				for (CanConnectionGroup canConnectionGroupList_Iter : canData
						.getCanConnectionGroupList()) {
					for (XcpCanTxPduConnectionInfo xcpCanTxPduConnectionInfo_Iter : canConnectionGroupList_Iter
							.getXcpCanTxPduConnectionInfo()) {
						stringBuffer.append(TEXT_22);
						stringBuffer.append(TEXT_23);
						stringBuffer.append(String
								.valueOf(daqListNumber));
						stringBuffer.append(TEXT_24);
						stringBuffer.append(String
								.valueOf(daqListNumber));
						stringBuffer.append(TEXT_25);
						// Incremented right after the number is written, so the next PDU, Tx or
						// Rx, in this group or a later one gets the following number.
						daqListNumber++;

						if (xcpCanTxPduConnectionInfo_Iter
								.getdAQListCanTx().getPduVarOrFix() != null) {
							stringBuffer.append(TEXT_26);
							stringBuffer.append(xcpCanTxPduConnectionInfo_Iter.getdAQListCanTx().getPduVarOrFix());
							stringBuffer.append(TEXT_27);
						}
						// The CAN id is printed only when one is set and the mode string is
						// exactly FIXED, compared case-sensitively. With any other mode the block
						// carries only the mode line. The null test on the id runs first, so the
						// mode is compared only when an id exists.
						if ((xcpCanTxPduConnectionInfo_Iter
								.getdAQListCanTx().getDaqListCanId() != null)
								&& ((xcpCanTxPduConnectionInfo_Iter
										.getdAQListCanTx()
										.getPduVarOrFix()).equals("FIXED"))) {
							stringBuffer.append(TEXT_28);
							stringBuffer
									.append(String.format(
											"0x%02X",
											new BigInteger(
													xcpCanTxPduConnectionInfo_Iter
															.getdAQListCanTx()
															.getDaqListCanId())));
							stringBuffer.append(TEXT_29);
						}
						stringBuffer.append(TEXT_30);
					}
					// Rx PDUs are numbered after all Tx PDUs of the same group, so a group's Rx
					// lists never interleave with its Tx lists.
					for (XcpCanRxPduConnectionInfo xcpCanRxPduConnectionInfo_Iter : canConnectionGroupList_Iter
							.getXcpCanRxPduConnectionInfo()) {
						stringBuffer.append(TEXT_31);
						stringBuffer.append(TEXT_32);
						stringBuffer.append(String
								.valueOf(daqListNumber));
						stringBuffer.append(TEXT_33);
						stringBuffer.append(String
								.valueOf(daqListNumber));
						stringBuffer.append(TEXT_34);
						daqListNumber++;

						if (xcpCanRxPduConnectionInfo_Iter
								.getdAQListCanRx().getPduVarOrFix() != null) {
							stringBuffer.append(TEXT_35);
							stringBuffer.append(xcpCanRxPduConnectionInfo_Iter.getdAQListCanRx().getPduVarOrFix());
							stringBuffer.append(TEXT_36);
						}
						if ((xcpCanRxPduConnectionInfo_Iter
								.getdAQListCanRx().getDaqListCanId() != null)
								&& ((xcpCanRxPduConnectionInfo_Iter
										.getdAQListCanRx()
										.getPduVarOrFix()).equals("FIXED"))) {
							stringBuffer.append(TEXT_37);
							stringBuffer
									.append(String.format(
											"0x%02X",
											new BigInteger(
													xcpCanRxPduConnectionInfo_Iter
															.getdAQListCanRx()
															.getDaqListCanId())));
							stringBuffer.append(TEXT_38);
						}
						stringBuffer.append(TEXT_39);
					}
					for (XcpCanTxPduConnectionInfo xcpCanTxPduConnectionInfo_Iter : canConnectionGroupList_Iter
							.getXcpCanTxPduConnectionInfo()) {
						// One EVENT_CAN_ID_LIST block is written per event group of each Tx PDU,
						// so a PDU without event groups contributes only the TEXT_46 padding.
						for (EventCanIdGrp eventCanIdListTx_Iter : xcpCanTxPduConnectionInfo_Iter
								.getEventCanIdListTx()) {
							stringBuffer.append(TEXT_40);
							stringBuffer.append(TEXT_41);
							// The event number is appended as returned, without the hex formatting
							// applied to every CAN identifier.
							stringBuffer.append(eventCanIdListTx_Iter
									.getEventNumber());
							stringBuffer.append(TEXT_42);

							// Without an event list CAN id the block holds only the event number
							// line, with no FIXED entry.
							if (eventCanIdListTx_Iter.getEventListCanId() != null) {
								stringBuffer.append(TEXT_43);
								stringBuffer.append(String.format("0x%02X",
										new BigInteger(
												eventCanIdListTx_Iter
														.getEventListCanId())));
								stringBuffer.append(TEXT_44);
							}
							stringBuffer.append(TEXT_45);
						}
						stringBuffer.append(TEXT_46);
					}
					for (XcpCanRxPduConnectionInfo xcpCanRxPduConnectionInfo_Iter : canConnectionGroupList_Iter
							.getXcpCanRxPduConnectionInfo()) {
						for (EventCanIdGrp eventCanIdListRx_Iter : xcpCanRxPduConnectionInfo_Iter
								.getEventCanIdListRx()) {
							stringBuffer.append(TEXT_47);
							stringBuffer.append(TEXT_48);
							stringBuffer.append(eventCanIdListRx_Iter
									.getEventNumber());
							stringBuffer.append(TEXT_49);

							if (eventCanIdListRx_Iter.getEventListCanId() != null) {
								stringBuffer.append(TEXT_50);
								stringBuffer.append(String.format("0x%02X",
										new BigInteger(eventCanIdListRx_Iter
												.getEventListCanId())));
								stringBuffer.append(TEXT_51);
							}
							stringBuffer.append(TEXT_52);
						}
						stringBuffer.append(TEXT_53);
					}
					// Padding written once per connection group, after all of that group's DAQ and
					// event blocks.
					stringBuffer.append(TEXT_54);
				}

				if (Integer.valueOf(canData.getMaxBusLoad()) != null) {
					stringBuffer.append(TEXT_55);
					stringBuffer.append(canData.getMaxBusLoad());
					stringBuffer.append(TEXT_56);
				}
				// Closes the classic block; every entry written since TEXT_1 sits inside it.
				stringBuffer.append(TEXT_57);
			}
			stringBuffer.append(TEXT_58);
			// FD branch: the arbitration-phase entries reuse the getters and null rules of the
			// classic branch with different spacing templates, and the FD-specific timing follows
			// in the nested CAN_FD section.
			if (can.getTransportType().equals(XcpConstants.XCP_OVER_CANFD)) {
				stringBuffer.append(TEXT_59);
				if (canData.getCanIdBroadCast() != null) {
					stringBuffer.append(TEXT_60);
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdBroadCast())));
					stringBuffer.append(TEXT_61);
				}
				if (canData.getCanIdMaster() != null) {
					stringBuffer.append(TEXT_62);
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdMaster())));
					stringBuffer.append(TEXT_63);
				}
				stringBuffer.append(TEXT_64);
				if (canData.getCanIdSlave() != null) {
					stringBuffer.append(TEXT_65);
					stringBuffer.append(String.format("0x%02X",
							new BigInteger(canData.getCanIdSlave())));
					stringBuffer.append(TEXT_66);
				}
				if (canData.getCanControllerBaudRate() != null) {
					stringBuffer.append(TEXT_67);
					stringBuffer.append(canData.getCanControllerBaudRate());
					stringBuffer.append(TEXT_68);
				}
				if (Double.valueOf(canData.getSamplePointCan()) != null) {
					stringBuffer.append(TEXT_69);
					stringBuffer.append(canData.getSamplePointCan());
					stringBuffer.append(TEXT_70);
				}
				if (canData.getSample_Rate_Can() != null) {
					stringBuffer.append(TEXT_71);
					stringBuffer.append(canData.getSample_Rate_Can());
					stringBuffer.append(TEXT_72);
				}
				if (Integer.valueOf(canData.getbTLCan()) != null) {
					stringBuffer.append(TEXT_73);
					stringBuffer.append(canData.getbTLCan());
					stringBuffer.append(TEXT_74);
				}
				if (Integer.valueOf(canData.getSjwCan()) != null) {
					stringBuffer.append(TEXT_75);
					stringBuffer.append(canData.getSjwCan());
					stringBuffer.append(TEXT_76);
				}
				// Unlike the classic branch, no trailing text follows the SYNC_EDGE value here;
				// the leading separator of TEXT_78 ends its line.
				if (canData.getXcpSynchEdgeCan() != null) {
					stringBuffer.append(TEXT_77);
					stringBuffer.append(canData.getXcpSynchEdgeCan());
				}
				// Written unconditionally at the arbitration level; a second, flag-controlled
				// MAX_DLC_REQUIRED may follow inside CAN_FD.
				stringBuffer.append(TEXT_78);
				{
					// DAQ list numbering continues across all connection groups
					int daqListNumber = 0;
					for (CanConnectionGroup canConnectionGroupList_Iter : canData
							.getCanConnectionGroupList()) {
						for (XcpCanTxPduConnectionInfo xcpCanTxPduConnectionInfo_Iter : canConnectionGroupList_Iter
								.getXcpCanTxPduConnectionInfo()) {
							stringBuffer.append(TEXT_79);
							stringBuffer.append(TEXT_80);
							stringBuffer.append(String
									.valueOf(daqListNumber));
							stringBuffer.append(TEXT_81);
							stringBuffer.append(String
									.valueOf(daqListNumber));
							stringBuffer.append(TEXT_82);
							daqListNumber++;

							if (xcpCanTxPduConnectionInfo_Iter
									.getdAQListCanTx().getPduVarOrFix() != null) {
								stringBuffer.append(TEXT_83);
								stringBuffer.append(xcpCanTxPduConnectionInfo_Iter.getdAQListCanTx().getPduVarOrFix());
								stringBuffer.append(TEXT_84);
							}
							// The classic rule applies here too: the id is written only when
							// present and the mode equals FIXED exactly.
							if ((xcpCanTxPduConnectionInfo_Iter
									.getdAQListCanTx().getDaqListCanId() != null)
									&& ((xcpCanTxPduConnectionInfo_Iter
											.getdAQListCanTx()
											.getPduVarOrFix()).equals("FIXED"))) {
								stringBuffer.append(TEXT_85);
								stringBuffer
										.append(String.format(
												"0x%02X",
												new BigInteger(
														xcpCanTxPduConnectionInfo_Iter
																.getdAQListCanTx()
																.getDaqListCanId())));
								stringBuffer.append(TEXT_86);
							}
							stringBuffer.append(TEXT_87);
						}
						for (XcpCanRxPduConnectionInfo xcpCanRxPduConnectionInfo_Iter : canConnectionGroupList_Iter
								.getXcpCanRxPduConnectionInfo()) {
							stringBuffer.append(TEXT_88);
							stringBuffer.append(TEXT_89);
							stringBuffer.append(String
									.valueOf(daqListNumber));
							stringBuffer.append(TEXT_90);
							stringBuffer.append(String
									.valueOf(daqListNumber));
							stringBuffer.append(TEXT_91);
							daqListNumber++;

							if (xcpCanRxPduConnectionInfo_Iter
									.getdAQListCanRx().getPduVarOrFix() != null) {
								stringBuffer.append(TEXT_92);
								stringBuffer.append(xcpCanRxPduConnectionInfo_Iter.getdAQListCanRx().getPduVarOrFix());
								stringBuffer.append(TEXT_93);
							}
							if ((xcpCanRxPduConnectionInfo_Iter
									.getdAQListCanRx().getDaqListCanId() != null)
									&& ((xcpCanRxPduConnectionInfo_Iter
											.getdAQListCanRx()
											.getPduVarOrFix()).equals("FIXED"))) {
								stringBuffer.append(TEXT_94);
								stringBuffer
										.append(String.format(
												"0x%02X",
												new BigInteger(
														xcpCanRxPduConnectionInfo_Iter
																.getdAQListCanRx()
																.getDaqListCanId())));
								stringBuffer.append(TEXT_95);
							}
							stringBuffer.append(TEXT_96);
						}
						// Event blocks keep the classic nesting, one block per event group of each
						// Tx PDU and then of each Rx PDU, using the FD spacing templates.
						for (XcpCanTxPduConnectionInfo xcpCanTxPduConnectionInfo_Iter : canConnectionGroupList_Iter
								.getXcpCanTxPduConnectionInfo()) {
							for (EventCanIdGrp eventCanIdListTx_Iter : xcpCanTxPduConnectionInfo_Iter
									.getEventCanIdListTx()) {

								stringBuffer.append(TEXT_97);
								stringBuffer.append(TEXT_98);
								stringBuffer.append(eventCanIdListTx_Iter
										.getEventNumber());
								stringBuffer.append(TEXT_99);

								if (eventCanIdListTx_Iter.getEventListCanId() != null) {
									stringBuffer.append(TEXT_100);
									stringBuffer.append(String.format("0x%02X",
											new BigInteger(
													eventCanIdListTx_Iter
															.getEventListCanId())));
									stringBuffer.append(TEXT_101);
								}
								stringBuffer.append(TEXT_102);
							}
							stringBuffer.append(TEXT_103);
						}
						for (XcpCanRxPduConnectionInfo xcpCanRxPduConnectionInfo_Iter : canConnectionGroupList_Iter
								.getXcpCanRxPduConnectionInfo()) {
							for (EventCanIdGrp eventCanIdListRx_Iter : xcpCanRxPduConnectionInfo_Iter
									.getEventCanIdListRx()) {

								stringBuffer.append(TEXT_104);
								stringBuffer.append(TEXT_105);
								stringBuffer.append(eventCanIdListRx_Iter
										.getEventNumber());
								stringBuffer.append(TEXT_106);

								if (eventCanIdListRx_Iter.getEventListCanId() != null) {
									stringBuffer.append(TEXT_107);
									stringBuffer.append(String.format("0x%02X",
											new BigInteger(eventCanIdListRx_Iter
													.getEventListCanId())));
									stringBuffer.append(TEXT_108);
								}
								stringBuffer.append(TEXT_109);
							}
							stringBuffer.append(TEXT_110);
						}
						stringBuffer.append(TEXT_111);
					}
				}

				if (Integer.valueOf(canData.getMaxBusLoad()) != null) {
					stringBuffer.append(TEXT_112);
					stringBuffer.append(canData.getMaxBusLoad());
					stringBuffer.append(TEXT_113);
				}
				stringBuffer.append(TEXT_114);
				// MAX_DLC, like SYNC_EDGE below, has no trailing template, so the leading
				// separator of the next entry ends its line.
				if (canData.getXcpCanFdMaxDlc() != null) {
					stringBuffer.append(TEXT_115);
					stringBuffer.append(canData.getXcpCanFdMaxDlc());
				}
				if (canData.getCanControllerFdBaudrate() != null) {
					stringBuffer.append(TEXT_116);
					stringBuffer.append(canData.getCanControllerFdBaudrate());
					stringBuffer.append(TEXT_117);
				}
				if (Double.valueOf(canData.getSamplePointCanFD()) != null) {
					stringBuffer.append(TEXT_118);
					stringBuffer.append(canData.getSamplePointCanFD());
					stringBuffer.append(TEXT_119);
				}
				if (Integer.valueOf(canData.getbTLCanFD()) != null) {
					stringBuffer.append(TEXT_120);
					stringBuffer.append(canData.getbTLCanFD());
					stringBuffer.append(TEXT_121);
				}
				if (Integer.valueOf(canData.getSjwCanFD()) != null) {
					stringBuffer.append(TEXT_122);
					stringBuffer.append(canData.getSjwCanFD());
					stringBuffer.append(TEXT_123);
				}
				// Reads the same getXcpSynchEdgeCan value as the arbitration-phase entry, so both
				// SYNC_EDGE lines always show the same setting.
				if (canData.getXcpSynchEdgeCan() != null) {
					stringBuffer.append(TEXT_124);
					stringBuffer.append(canData.getXcpSynchEdgeCan());
				}
				// The only place where MAX_DLC_REQUIRED is optional; without the flag the CAN_FD
				// section has no such line.
				if (canData.isCanFdMaxDlcRequired()) {
					stringBuffer.append(TEXT_125);
				}

				// Boxing never gives null, so the first test always passes and the 400 limit alone
				// decides: a value of 400 is written, while 400.5 or 401 is left out.
				if ((Double.valueOf(canData.getSecondarySamplePoint()) != null)
						&& (canData.getSecondarySamplePoint() <= 400)) {
					stringBuffer.append(TEXT_126);
					stringBuffer.append(canData.getSecondarySamplePoint());
					stringBuffer.append(TEXT_127);
				}
				
				if (canData.isCanControllerTrcvDelayCompensationOffsetSet()) {
					stringBuffer.append(TEXT_128);
				} else {
					stringBuffer.append(TEXT_129);
				}

				// One template closes both the CAN_FD section and the enclosing XCP_ON_CAN block,
				// so the FD branch needs no separate end for the outer block.
				stringBuffer.append(TEXT_130);
			}
		}
		// The buffer is local to this call, so concurrent generate calls on one instance never
		// share output.
		return stringBuffer.toString();
	}
}
