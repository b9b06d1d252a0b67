/*
 * Supplies the fixed A2ML grammar that tells an A2L reader how to parse the IF_DATA XCP blocks.
 * create() hands its lineSeparator to the new writer through the static nl, which the NL field
 * initializer reads before TEXT_1 is built from NL. generate() then appends TEXT_1 and TEXT_2, so
 * the result is the grammar text followed by one NL, and nothing in it depends on the argument.
 * Because nl is shared static state, the separator reaches a writer only through create(); a
 * writer made directly with new gets the system separator.
 */
package eb.tresos.a2lgenerator.generated.writers;

/**
 * Writes the A2ML definitions (XCP_common_v1_2.aml) of the IF_DATA XCP blocks that
 * XCP_v2_0_IF_DATAWriter, XCPCANDataWriter, XCPEthDataWriter and XCPFlxDataWriter emit, in their
 * spellings. The argument is ignored.
 */
public class XCPDefinitionsFileWriter
{
	/**
	 * nl only carries the separator from create() into the field initializers of the instance
	 * being built; outside create() it is null.
	 */
	protected static String nl;
	/**
	 * Synchronized because nl is shared: without it, two threads could set nl in turn, and a
	 * writer could pick up the other call's separator, or the null that the other call had just
	 * restored.
	 */
	public static synchronized XCPDefinitionsFileWriter create(String lineSeparator)
	{
		nl = lineSeparator;
		// The field initializers run inside this constructor call, while nl still holds
		// lineSeparator, so NL and every text built from it get that separator.
		XCPDefinitionsFileWriter result = new XCPDefinitionsFileWriter();
		// Clearing nl afterwards makes any later construction outside create() fall back to the
		// system separator instead of reusing this call's value.
		nl = null;
		return result;
	}

	/**
	 * NL must stay declared above TEXT_1 and TEXT_2, because their initializers read it. A null
	 * lineSeparator falls back to the line.separator system property, for example "\n" on Linux or
	 * "\r\n" on Windows.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	/**
	 * The grammar first declares shared types (packet_assignment, lpdu_value, flx_channel,
	 * flx_buffer, xcp_on_ip, sync_edge), then the IF_DATA taggedunion whose XCP struct holds the
	 * Protocol_Layer, Daq and Pgm blocks and the XCP_ON_CAN, XCP_ON_TCP_IP, XCP_ON_UDP_IP and
	 * XCP_ON_FLX blocks. In A2ML a (...)* item may repeat, a taggedstruct member is optional and
	 * keyed by its quoted tag, and struct members are positional, so Protocol_Layer values must
	 * come in the order version, T1 to T7, MAX_CTO, MAX_DTO, byte order, granularity. Each line
	 * ends with NL except the last one, /end A2ML.
	 */
	protected final String TEXT_1 =
			"/begin A2ML" + NL +
			NL +
			"  enum packet_assignment { \"FIXED\", \"VARIABLE\", \"NOT_ALLOWED\" };" + NL +
			NL +
			"  taggedunion lpdu_value {" + NL +
			"    \"FIXED\" uint;" + NL +
			"    \"VARIABLE\" taggedstruct { \"INITIAL_VALUE\" uint; };" + NL +
			"  };" + NL +
			NL +
			"  enum flx_channel { \"A\", \"B\" };" + NL +
			NL +
			"  struct flx_buffer {" + NL +
			"    uchar;                                     /* FLX_BUF */" + NL +
			"    taggedstruct {" + NL +
			"      \"MAX_FLX_LEN_BUF\" taggedunion { \"FIXED\" uchar; \"VARIABLE\" uchar; };" + NL +
			"      block \"LPDU_ID\" taggedstruct {" + NL +
			"        \"FLX_SLOT_ID\" taggedunion lpdu_value;" + NL +
			"        \"OFFSET\" taggedunion lpdu_value;" + NL +
			"        \"CYCLE_REPETITION\" taggedunion lpdu_value;" + NL +
			"        \"CHANNEL\" taggedunion {" + NL +
			"          \"FIXED\" enum flx_channel;" + NL +
			"          \"VARIABLE\" taggedstruct { \"INITIAL_VALUE\" enum flx_channel; };" + NL +
			"        };" + NL +
			"      };" + NL +
			"      block \"XCP_PACKET\" taggedstruct {" + NL +
			"        \"CMD\" enum packet_assignment;" + NL +
			"        \"RES_ERR\" enum packet_assignment;" + NL +
			"        \"EV_SERV\" enum packet_assignment;" + NL +
			"        \"DAQ\" enum packet_assignment;" + NL +
			"        \"STIM\" enum packet_assignment;" + NL +
			"      };" + NL +
			"    };" + NL +
			"  };" + NL +
			NL +
			"  struct xcp_on_ip {" + NL +
			"    uint;                                      /* XCP on IP version */" + NL +
			"    uint;                                      /* port */" + NL +
			"    taggedstruct { \"ADDRESS\" char[256]; };" + NL +
			"  };" + NL +
			NL +
			"  enum sync_edge { \"SINGLE\", \"DUAL\" };" + NL +
			NL +
			"  block \"IF_DATA\" taggedunion if_data {" + NL +
			"    \"XCP\" struct {" + NL +
			"      taggedstruct {" + NL +
			"        block \"Protocol_Layer\" struct {" + NL +
			"          uint;                                /* XCP protocol layer version */" + NL +
			"          uint;                                /* T1 [ms] */" + NL +
			"          uint;                                /* T2 [ms] */" + NL +
			"          uint;                                /* T3 [ms] */" + NL +
			"          uint;                                /* T4 [ms] */" + NL +
			"          uint;                                /* T5 [ms] */" + NL +
			"          uint;                                /* T6 [ms] */" + NL +
			"          uint;                                /* T7 [ms] */" + NL +
			"          uchar;                               /* MAX_CTO */" + NL +
			"          uint;                                /* MAX_DTO */" + NL +
			"          enum { \"BYTE_ORDER_MSB_LAST\", \"BYTE_ORDER_MSB_FIRST\" };" + NL +
			"          enum { \"ADDRESS_GRANULARITY_BYTE\", \"ADDRESS_GRANULARITY_WORD\", \"ADDRESS_GRANULARITY_DWORD\" };" + NL +
			"          taggedstruct {" + NL +
			"            (\"OPTIONAL_CMD\" enum {" + NL +
			"              \"GET_COMM_MODE_INFO\", \"GET_ID\", \"SET_REQUEST\", \"GET_SEED\", \"UNLOCK\", \"SET_MTA\"," + NL +
			"              \"UPLOAD\", \"SHORT_UPLOAD\", \"BUILD_CHECKSUM\", \"TRANSPORT_LAYER_CMD\", \"USER_CMD\"," + NL +
			"              \"DOWNLOAD\", \"DOWNLOAD_NEXT\", \"DOWNLOAD_MAX\", \"SHORT_DOWNLOAD\", \"MODIFY_BITS\"," + NL +
			"              \"SET_CAL_PAGE\", \"GET_CAL_PAGE\", \"GET_PAG_PROCESSOR_INFO\", \"GET_SEGMENT_INFO\"," + NL +
			"              \"GET_PAGE_INFO\", \"SET_SEGMENT_MODE\", \"GET_SEGMENT_MODE\", \"COPY_CAL_PAGE\"," + NL +
			"              \"CLEAR_DAQ_LIST\", \"SET_DAQ_PTR\", \"WRITE_DAQ\", \"SET_DAQ_LIST_MODE\", \"GET_DAQ_LIST_MODE\"," + NL +
			"              \"START_STOP_DAQ_LIST\", \"START_STOP_SYNCH\", \"GET_DAQ_CLOCK\", \"READ_DAQ\"," + NL +
			"              \"GET_DAQ_PROCESSOR_INFO\", \"GET_DAQ_RESOLUTION_INFO\", \"GET_DAQ_LIST_INFO\"," + NL +
			"              \"GET_DAQ_EVENT_INFO\", \"FREE_DAQ\", \"ALLOC_DAQ\", \"ALLOC_ODT\", \"ALLOC_ODT_ENTRY\"," + NL +
			"              \"PROGRAM_START\", \"PROGRAM_CLEAR\", \"PROGRAM\", \"PROGRAM_RESET\", \"GET_PGM_PROCESSOR_INFO\"," + NL +
			"              \"GET_SECTOR_INFO\", \"PROGRAM_PREPARE\", \"PROGRAM_FORMAT\", \"PROGRAM_NEXT\", \"PROGRAM_MAX\"," + NL +
			"              \"PROGRAM_VERIFY\", \"WRITE_DAQ_MULTIPLE\"" + NL +
			"            })*;" + NL +
			"            \"COMMUNICATION_MODE_SUPPORTED\" taggedunion {" + NL +
			"              \"BLOCK\" taggedstruct {" + NL +
			"                \"SLAVE\";" + NL +
			"                \"MASTER\" struct {" + NL +
			"                  uchar;                       /* MAX_BS */" + NL +
			"                  uchar;                       /* MIN_ST */" + NL +
			"                };" + NL +
			"              };" + NL +
			"            };" + NL +
			"          };" + NL +
			"        };" + NL +
			NL +
			"        block \"Daq\" struct {" + NL +
			"          enum { \"STATIC\", \"DYNAMIC\" };        /* DAQ_CONFIG_TYPE */" + NL +
			"          uint;                                /* MAX_DAQ */" + NL +
			"          uint;                                /* MAX_EVENT_CHANNEL */" + NL +
			"          uchar;                               /* MIN_DAQ */" + NL +
			"          enum { \"OPTIMISATION_TYPE_DEFAULT\" };" + NL +
			"          enum { \"ADDRESS_EXTENSION_DAQ\" };" + NL +
			"          enum {" + NL +
			"            \"IDENTIFICATION_FIELD_TYPE_ABSOLUTE\", \"IDENTIFICATION_FIELD_TYPE_RELATIVE_BYTE\"," + NL +
			"            \"IDENTIFICATION_FIELD_TYPE_RELATIVE_WORD\", \"IDENTIFICATION_FIELD_TYPE_RELATIVE_WORD_ALIGNED\"" + NL +
			"          };" + NL +
			"          enum { \"GRANULARITY_ODT_ENTRY_SIZE_DAQ_BYTE\" };" + NL +
			"          uchar;                               /* MAX_ODT_ENTRY_SIZE_DAQ */" + NL +
			"          enum { \"NO_OVERLOAD_INDICATION\", \"OVERLOAD_INDICATION_PID\", \"OVERLOAD_INDICATION_EVENT\" };" + NL +
			"          taggedstruct {" + NL +
			"            \"PRESCALER_SUPPORTED\";" + NL +
			"            \"RESUME_SUPPORTED\";" + NL +
			"            block \"STIM\" struct {" + NL +
			"              enum { \"GRANULARITY_ODT_ENTRY_SIZE_STIM_WORD\" };" + NL +
			"              uchar;                           /* MAX_ODT_ENTRY_SIZE_STIM */" + NL +
			"              taggedstruct { \"BIT_STIM_SUPPORTED\"; };" + NL +
			"            };" + NL +
			"            block \"TIMESTAMP_SUPPORTED\" struct {" + NL +
			"              uint;                            /* TIMESTAMP_TICKS */" + NL +
			"              enum { \"NO_TIME_STAMP\", \"ONE_BYTE\", \"TWO_BYTE\", \"FOUR_BYTE\" };" + NL +
			"              enum {" + NL +
			"                \"TIMESTAMP_UNIT_1NS\", \"TIMESTAMP_UNIT_10NS\", \"TIMESTAMP_UNIT_100NS\", \"TIMESTAMP_UNIT_1US\"," + NL +
			"                \"TIMESTAMP_UNIT_10US\", \"TIMESTAMP_UNIT_100US\", \"TIMESTAMP_UNIT_1MS\", \"TIMESTAMP_UNIT_10MS\"," + NL +
			"                \"TIMESTAMP_UNIT_100MS\", \"TIMESTAMP_UNIT_1S\", \"TIMESTAMP_UNIT_1PS\", \"TIMESTAMP_UNIT_10PS\"," + NL +
			"                \"TIMESTAMP_UNIT_100PS\"" + NL +
			"              };" + NL +
			"              taggedstruct { \"TIMESTAMP_FIXED\"; };" + NL +
			"            };" + NL +
			"            (block \"DAQ_LIST\" struct {" + NL +
			"              uint;                            /* DAQ_LIST_NUMBER */" + NL +
			"              taggedstruct { \"DAQ_LIST_TYPE\" enum { \"DAQ\", \"STIM\", \"DAQ_STIM\" }; };" + NL +
			"              uchar;                           /* MAX_ODT */" + NL +
			"              uchar;                           /* MAX_ODT_ENTRIES */" + NL +
			"              taggedstruct {" + NL +
			"                block \"PREDEFINED\" taggedstruct {" + NL +
			"                  (block \"ODT\" struct {" + NL +
			"                    uchar;                     /* ODT number */" + NL +
			"                    taggedstruct {" + NL +
			"                      (\"ODT_ENTRY\" struct {" + NL +
			"                        uint;                  /* ODT_ENTRY number */" + NL +
			"                        ulong;                 /* address */" + NL +
			"                        uchar;                 /* address extension */" + NL +
			"                        uchar;                 /* size [AG] */" + NL +
			"                        uchar;                 /* BIT_OFFSET */" + NL +
			"                      })*;" + NL +
			"                    };" + NL +
			"                  })*;" + NL +
			"                };" + NL +
			"              };" + NL +
			"            })*;" + NL +
			"            (block \"EVENT\" struct {" + NL +
			"              char[101];                       /* EVENT_CHANNEL_NAME */" + NL +
			"              char[9];                         /* EVENT_CHANNEL_SHORT_NAME */" + NL +
			"              uint;                            /* EVENT_CHANNEL_NUMBER */" + NL +
			"              enum { \"DAQ\", \"STIM\", \"DAQ_STIM\" };" + NL +
			"              uchar;                           /* MAX_DAQ_LIST */" + NL +
			"              uchar;                           /* EVENT_CHANNEL_TIME_CYCLE */" + NL +
			"              uchar;                           /* EVENT_CHANNEL_TIME_UNIT */" + NL +
			"              uchar;                           /* EVENT_CHANNEL_PRIORITY */" + NL +
			"            })*;" + NL +
			"          };" + NL +
			"        };" + NL +
			NL +
			"        block \"Pgm\" struct {" + NL +
			"          enum { \"PGM_MODE_ABSOLUTE_AND_FUNCTIONAL\" };" + NL +
			"          uchar;                               /* MAX_SECTORS */" + NL +
			"          uchar;                               /* MAX_CTO_PGM */" + NL +
			"        };" + NL +
			NL +
			"        (block \"XCP_ON_CAN\" struct {" + NL +
			"          uint;                                /* XCP on CAN version */" + NL +
			"          taggedstruct {" + NL +
			"            \"CAN_ID_BROADCAST\" ulong;" + NL +
			"            \"CAN_ID_MASTER\" ulong;" + NL +
			"            \"CAN_ID_MASTER_INCREMENTAL\";" + NL +
			"            \"CAN_ID_SLAVE\" ulong;" + NL +
			"            \"BAUDRATE\" ulong;                  /* [Hz] */" + NL +
			"            \"SAMPLE_POINT\" uchar;              /* [% of bit time] */" + NL +
			"            \"SAMPLE_RATE\" enum { \"SINGLE\", \"TRIPLE\" };" + NL +
			"            \"BTL_CYCLES\" uchar;" + NL +
			"            \"SJW\" uchar;" + NL +
			"            \"SYNC_EDGE\" enum sync_edge;" + NL +
			"            \"MAX_DLC_REQUIRED\";" + NL +
			"            (block \"DAQ_LIST_CAN_ID\" struct {" + NL +
			"              uint;                            /* DAQ list number */" + NL +
			"              taggedstruct { \"FIXED\" ulong; };" + NL +
			"            })*;" + NL +
			"            (block \"EVENT_CAN_ID_LIST\" struct {" + NL +
			"              uint;                            /* EVENT_NUMBER */" + NL +
			"              taggedstruct { (\"FIXED\" ulong)*; };" + NL +
			"            })*;" + NL +
			"            \"MAX_BUS_LOAD\" ulong;" + NL +
			"            block \"CAN_FD\" taggedstruct {" + NL +
			"              \"MAX_DLC\" uint;" + NL +
			"              \"CAN_FD_DATA_TRANSFER_BAUDRATE\" ulong;" + NL +
			"              \"SAMPLE_POINT\" uchar;" + NL +
			"              \"BTL_CYCLES\" uchar;" + NL +
			"              \"SJW\" uchar;" + NL +
			"              \"SYNC_EDGE\" enum sync_edge;" + NL +
			"              \"MAX_DLC_REQUIRED\";" + NL +
			"              \"SECONDARY_SAMPLE_POINT\" uchar;" + NL +
			"              \"TRANSCEIVER_DELAY_COMPENSATION\" enum { \"OFF\", \"ON\" };" + NL +
			"            };" + NL +
			"          };" + NL +
			"        })*;" + NL +
			NL +
			"        (block \"XCP_ON_TCP_IP\" struct xcp_on_ip)*;" + NL +
			NL +
			"        (block \"XCP_ON_UDP_IP\" struct xcp_on_ip)*;" + NL +
			NL +
			"        (block \"XCP_ON_FLX\" struct {" + NL +
			"          uint;                                /* XCP on FlexRay version */" + NL +
			"          uint;                                /* T1_FLX [ms] */" + NL +
			"          char[256];                           /* FIBEX file */" + NL +
			"          char[256];                           /* cluster ID */" + NL +
			"          uchar;                               /* NAX */" + NL +
			"          enum {" + NL +
			"            \"HEADER_NAX\", \"HEADER_NAX_FILL\", \"HEADER_NAX_FILL3\", \"HEADER_NAX_CTR\", \"HEADER_NAX_CTR_FILL2\"," + NL +
			"            \"HEADER_NAX_LEN\", \"HEADER_NAX_FILL2_LEN\", \"HEADER_NAX_CTR_LEN\", \"HEADER_NAX_CTR_FILL_LEN\"" + NL +
			"          };" + NL +
			"          enum { \"PACKET_ALIGNMENT_8\", \"PACKET_ALIGNMENT_16\", \"PACKET_ALIGNMENT_32\" };" + NL +
			"          taggedstruct {" + NL +
			"            (block \"INITIAL_CMD_BUFFER\" struct flx_buffer)*;" + NL +
			"            (block \"INITIAL_RES_ERR_BUFFER\" struct flx_buffer)*;" + NL +
			"            (block \"POOL_BUFFER\" struct flx_buffer)*;" + NL +
			"          };" + NL +
			"        })*;" + NL +
			"      };" + NL +
			"    };" + NL +
			"  };" + NL +
			NL +
			"/end A2ML";
	/**
	 * TEXT_2 ends the output with one line separator after /end A2ML, which TEXT_1 leaves without
	 * one.
	 */
	protected final String TEXT_2 = NL;

	/**
	 * Returns an equal string on every call for one writer; only NL differs between writers, so
	 * two writers built with the same separator produce identical text.
	 */
	public String generate(Object argument)
	{
		// A fresh buffer per call keeps calls independent of each other; the texts are final
		// fields, so concurrent calls on one writer read the same values.
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		stringBuffer.append(TEXT_2);
		return stringBuffer.toString();
	}
}
