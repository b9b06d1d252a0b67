/*
 * Builds a Daq model for A2L output from XCP configuration contexts: the general settings, the DAQ
 * lists and the event channels. getDaq first runs DaqDataVerifier over the same contexts. Only
 * when the verifier returns no status, or the warning code, does it fill DAQ basic data, DAQ
 * lists, events and flash programming data into one fresh Daq. Any non-null status is then
 * reported through the push event, so an error yields an empty Daq plus a message. The constructor
 * caches the XcpGeneral child of the top context, and the builders read most general settings from
 * that cached context.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.xcpif.internal.model.Daq;
import eb.tresos.a2l.xcpif.internal.model.DaqConfigType;
import eb.tresos.a2l.xcpif.internal.model.DaqData;
import eb.tresos.a2l.xcpif.internal.model.DaqList;
import eb.tresos.a2l.xcpif.internal.model.DaqListType;
import eb.tresos.a2l.xcpif.internal.model.Event;
import eb.tresos.a2l.xcpif.internal.model.FlashProg;
import eb.tresos.a2l.xcpif.internal.model.Odt;
import eb.tresos.a2l.xcpif.internal.model.OdtEntryData;
import eb.tresos.a2l.xcpif.internal.model.TimeStampData;
import eb.tresos.a2l.xcpif.internal.model.TimeStampType;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.internal.utils.XCPUtility;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

/**
 * XCPDAQTransformer,is used to map DAQ list and DAQ event data to A2L DAQ Data object.
 * 
 */
class XCPDaqTransformer {

    /**
     * member varibles definitions.
     */
    private static final String TIMESTAMP_TICKS = "XcpTimestampTicks";

    private static final String TIMESTAMP_UNIT = "XcpTimestampUnit";

    private static final String XCP_USERTIME_STAMP_SUPPORTED = "XcpUserTimestampSupported";

    private static final String XCP_TIMESTAMP_TYPE = "XcpTimestampType";

    private static final String XCP_MASTER_BLOCK_MODEPGM_SUPPORTE = "XcpMasterBlockModePgmSupported";

    private static final String XCP_MAX_BSPGM = "XcpMaxBSPgm";

    private static final String XCP_MAX_CTO_PGM = "XcpMaxCtoPgm";

    private static final String XC_MIN_STPGM = "XcpMinSTPgm";

    private static final String XCP_PGM_SUPPORTED = "XcpPgmSupported";

    private static final String XCP_ODT_ENTRY_VAL = "XcpOdtEntryAddress";

    private static final String XCP_ODT_ENTRYLENGTH_VAL = "XcpOdtEntryLength";

    private static final String XCP_ODT_NUMBER_VAL = "XcpOdtNumber";

    private static final String XCP_ODTENTRY_NUMBER_VAL = "XcpOdtEntryNumber";

    private static final String XCP_MAX_ODTENTRIES_VAL = "XcpMaxOdtEntries";

    private static final String XCP_MAX_ODT_VAL = "XcpMaxOdt";

    private static final String XCP_DAQ_LIST_TYPE_VAL = "XcpDaqListType";

    private static final String XCP_DAQ_LIST_NUMBER_VAL = "XcpDaqListNumber";

    private static final String XCP_DAQ_EVENT_PRIORITY_VAL = "XcpEventChannelPriority";

    private static final String XCP_DAQ_EVENT_TIMECYCLE_VAL = "XcpEventChannelTimeCycle";

    private static final String XCP_DAQ_EVENT_TIMEUNIT_VAL = "XcpEventChannelTimeUnit";

    private static final String XCP_DAQ_EVENT_CHANNELTYPE_VAL = "XcpEventChannelType";

    private static final String XCP_DAQ_EVENT_MAX_DAQLIST_VAL = "XcpEventChannelMaxDaqList";

    private static final String XCP_DAQ_EVENT_NUMBER_VAL = "XcpEventChannelNumber";

    private static final String XCP_DAQ_EVENT_CHANNEL_NAME_VAL = "XcpEventChannelShortName";

    private static final String XCP_STIM_SUPPORTED = "XcpStimSupported";

    private static final String XCP_PRESCALER_SUPPORTED = "XcpPrescalerSupported";

    private static final String XCP_STORE_DAQ_SUPPORTED = "XcpStoreDaqSupported";

    private static final String XCP_ODT_ENTY_SIZE_STIM = "XcpOdtEntrySizeStim";

    private static final String XCP_ODT_ENTY_SIZE_DAQ = "XcpOdtEntrySizeDaq";

    private static final String XCP_MIN_DAQ = "XcpMinDaq";

    private static final String XCP_IDENTIFICATION_FIELD_TYPE = "XcpIdentificationFieldType";

    private static final String XCP_ODTCOUNT = "XcpOdtCount";

    private static final String XCP_ODT_ENTRIES_COUNT = "XcpOdtEntriesCount";

    private static final String XCP_DAQ_CONFIG_TYPE = "XcpDaqConfigType";

    private static final String XCP_DAQ_SUPPORTED = "XcpDaqSupported";

    private static final String XCP_GENERAL = "XcpGeneral";

    private static final String XCP_EVENT_PACKET_ENABLED = "XcpEventPacketEnabled";

    private static final String XCP_SUPPORTE_DFOR_OVERLOAD_MSB = "XcpSupportForOverloadMSB";

    private static final String XCP_DAQ_COUNT = "XcpDaqCount";

    private static final String XCP_TIMESTAMP_FIXED = "XcpTimestampFixed";

    private static final String XCP_MAX_SECTORS = "XcpMaxSectors";

    private static final String XCP_A2L_GENERATION_SUPPORT = "XcpA2LGenerationSupport";

    private static final String XCP_CONFIG = "XcpConfig";

    private static final String XCP_ON_ETHERNET = "XcpOnEthernetEnabled";

    /**
     * Top-level XCP context; addFlashProgdata looks up the XcpConfig list from it, and the
     * constructor takes the XcpGeneral child from it.
     */
    private DCtxt xcpCtx;

    private DCtxt xcpConnConfig;

    /**
     * XcpGeneral child of xcpCtx, fetched once in the constructor; it is the source of the general
     * DAQ, timestamp, flash and event packet settings read below.
     */
    private DCtxt xcpGeneral;

    /**
     * May be null; addDaqLists and the static DAQ count in addDaqBasic both test for null before
     * reading children.
     */
    private DCtxt xcpDaqListList;

    /**
     * May be null; the max event channel count and addEvents both test for null before reading
     * children.
     */
    private DCtxt xcpEventChannelList;

    /**
     * Receives the verifier's status, whether it is an error or the warning.
     */
    private A2LGeneratorPushEvent event;

    /**
     * constructor!
     * 
     * @param xcpCtx
     *            top level context
     * @param xcpDaqListList
     *            list of DAQ lists
     * @param xcpEventChannelList
     *            list of DAQ events
     * @param event
     *            holds the list of errors messages
     * @param xcpConnConfigForProtocolLayer
     *            connection cfg list.
     */
    public XCPDaqTransformer(DCtxt xcpCtx, DCtxt xcpDaqListList,
            DCtxt xcpEventChannelList, A2LGeneratorPushEvent event,
            final DCtxt xcpConnConfigForProtocolLayer) {
        this.xcpCtx = xcpCtx;
        // Fetched eagerly, so xcpCtx must be non-null when the transformer is built.
        this.xcpGeneral = xcpCtx.get(XCP_GENERAL);
        this.xcpDaqListList = xcpDaqListList;
        this.xcpEventChannelList = xcpEventChannelList;
        this.event = event;
        this.xcpConnConfig = xcpConnConfigForProtocolLayer;
    }

    /**
     * this method builds DAQ list and DAQ events data along with DAQ Basic data.
     * 
     * @return object of DAQ model.
     */
    Daq getDaq() {
        Daq daq;

        // checks for inbuilt a2l semantic validations,only
        // if this method returns null or status A2L_18, other information like DAQ List Data and DAQ events
        // information will be processed.
        A2lGenerationOperationStatus status = new DaqDataVerifier(this.xcpCtx,
                this.xcpDaqListList, this.xcpEventChannelList).verify();

        // The Daq is created whatever the verification result, so callers always get a non-null
        // object, which stays empty when verification reports an error.
        daq = new Daq();
        // processing of DAQ list and DAQ events where there is no error
        if (status == null || XcpConstants.XCP_WARN_CODE.equals(status.getCode())) {

            // Each builder below creates its own model object and hands it to daq, reading the
            // configuration contexts directly rather than results from the other builders.
            addDaqBasic(daq);// DAQ Basic values processing

            addDaqLists(daq);// DAQ List values processing

            addEvents(daq);// DAQ Events values processing

            addFlashProgdata(daq);

        }
        // Covers both the warning, whose data was processed above, and errors, which skipped
        // processing; either way the status is reported exactly once.
        if (status != null) {

            // error(s) found while processing DAQ list and daq events information, and the A2L_18
            // warning, get added to the event's messages.
            event.addMessage(status);
        }
        return daq;
    }

    /**
     * builds DAQ basic data.
     * 
     * @param daq
     *            holds DAQ list and DAQ event list objects.
     */
    private void addDaqBasic(Daq daq) {
        // The DAQ-supported flag and the event packet flag are set in every case; all other fields
        // keep their defaults unless XcpDaqSupported is both enabled and true.
        DaqData xcpDaqData = new DaqData();

        xcpDaqData.setXcpDaqSupported(this.xcpGeneral.var.getBool(XCP_DAQ_SUPPORTED));

        // processing of DAQ only if 'XcpDaqSupported' occurence exists.
        if (xcpGeneral.var.isEnabled(XCP_DAQ_SUPPORTED)) {
            // isEnabled above only tests that the parameter is active; its value must also be true
            // before any DAQ details are read.
            if (this.xcpGeneral.var.getBool(XCP_DAQ_SUPPORTED)) {

                // Raw configuration value; it is compared below against the DaqConfigType constant
                // names and then replaced by the A2L keyword.
                xcpDaqData.setXcpDaqConfigType(this.xcpGeneral.var.getValue(XCP_DAQ_CONFIG_TYPE));

                // max event channel
                if (this.xcpEventChannelList != null) {
                    // Number of configured event channels, e.g. a list with three channel children
                    // gives 3.
                    xcpDaqData.setXcpMaxEventChannel(this.xcpEventChannelList.getChildren().size());
                }

                // if DaqConfigType is Dynamic,fetch the other subparameter data.
                if (DaqConfigType.DAQ_DYNAMIC.toString().equals(xcpDaqData.getXcpDaqConfigType())) {

                    // Overwrites the raw value with the keyword DYNAMIC; if the raw value matches
                    // neither enum name, it is kept as read and no counts are set.
                    xcpDaqData.setXcpDaqConfigType("DYNAMIC");
                    xcpDaqData.setXcpDaqCount(this.xcpGeneral.var.getValue(XCP_DAQ_COUNT));
                    xcpDaqData.setXcpOdtCount(this.xcpGeneral.var.getValue(XCP_ODTCOUNT));
                    xcpDaqData.setXcpOdtEntriesCount(this.xcpGeneral.var.getValue(XCP_ODT_ENTRIES_COUNT));

                } else if (DaqConfigType.DAQ_STATIC.toString().equals(xcpDaqData.getXcpDaqConfigType())) {
                    // The raw value is likewise replaced by the keyword STATIC.
                    xcpDaqData.setXcpDaqConfigType("STATIC");
                    // Static configuration reports the number of configured DAQ lists; the ODT and
                    // ODT entry counts are only filled for dynamic configuration.
                    xcpDaqData.setXcpDaqCount(String.valueOf(this.xcpDaqListList == null ? 0
                            : this.xcpDaqListList.getChildren().size()));
                }

                // The stored value is the configured value with the IDENTIFICATION_FIELD_TYPE_
                // prefix prepended, e.g. a configured value V becomes IDENTIFICATION_FIELD_TYPE_V.
                xcpDaqData.setXcpIdentificationFieldType("IDENTIFICATION_FIELD_TYPE_" + this.xcpGeneral.var.getValue(XCP_IDENTIFICATION_FIELD_TYPE));
                xcpDaqData.setXcpMinDaq(this.xcpGeneral.var.getValue(XCP_MIN_DAQ));
                xcpDaqData.setXcpOdtEntrySizeDaq(this.xcpGeneral.var.getValue(XCP_ODT_ENTY_SIZE_DAQ));
                xcpDaqData.setXcpPrescalerSupported(this.xcpGeneral.var.getBool(XCP_PRESCALER_SUPPORTED));

                // Store-DAQ support is read only when XcpOnEthernetEnabled is false; with Ethernet
                // enabled the field keeps its default.
                if (!this.xcpGeneral.var.getBool(XCP_ON_ETHERNET))
                    xcpDaqData.setXcpStoreDaqSupported(this.xcpGeneral.var.getBool(XCP_STORE_DAQ_SUPPORTED));

                xcpDaqData.setXcpSupportForOverloadMSB(this.xcpGeneral.var.getBool(XCP_SUPPORTE_DFOR_OVERLOAD_MSB));

                // if StimSupported is true,fetch the subparameters.
                xcpDaqData.setXcpStimSupported(this.xcpGeneral.var.getBool(XCP_STIM_SUPPORTED));
                if (this.xcpGeneral.var.getBool(XCP_STIM_SUPPORTED)) {
                    xcpDaqData.setXcpOdtEntrySizeStim(this.xcpGeneral.var.getValue(XCP_ODT_ENTY_SIZE_STIM));
                }

                // Timestamp data.
                addTimeStampData(xcpDaqData);
            }
        }

        // Set outside the DAQ-supported checks, so it is filled even when DAQ is disabled or
        // unsupported.
        xcpDaqData.setXcpEventPacketEnabled(this.xcpGeneral.var.getBool(XCP_EVENT_PACKET_ENABLED));

        daq.setDaqData(xcpDaqData);
    }

    /**
     * Attaches TimeStampData only under the same isEnabled check the caller already made. Type,
     * ticks and unit are read only when XcpUserTimestampSupported exists; the type is parsed only
     * when non-empty, and ticks and unit are read only when the type is not NO_TIME_STAMP and each
     * parameter exists.
     */
    private void addTimeStampData(DaqData xcpDaqData) {
        TimeStampData timeStampData = new TimeStampData();
        if (xcpGeneral.var.isEnabled(XCP_DAQ_SUPPORTED)) {
            if (xcpGeneral.var.isExisting(XCP_USERTIME_STAMP_SUPPORTED)) {
                timeStampData.setXcpUserTimestampSupported(this.xcpGeneral.var.getBool(XCP_USERTIME_STAMP_SUPPORTED));

                if (!this.xcpGeneral.var.getValue(XCP_TIMESTAMP_TYPE).isEmpty()) {
                    // valueOf requires the configured string to match a TimeStampType constant
                    // name exactly; any other value throws IllegalArgumentException out of getDaq.
                    timeStampData.setTimeStampType(TimeStampType.valueOf(this.xcpGeneral.var.getValue(XCP_TIMESTAMP_TYPE)));

                    if (!TimeStampType.NO_TIME_STAMP.equals(timeStampData.getTimeStampType())) {

                        if (this.xcpGeneral.var.isExisting(TIMESTAMP_TICKS)) {
                            timeStampData.setXcpTimestampTicks(this.xcpGeneral.var.getValue(TIMESTAMP_TICKS));
                        }
                        if (this.xcpGeneral.var.isExisting(TIMESTAMP_UNIT)) {
                            timeStampData.setXcpTimestampUnit(this.xcpGeneral.var.getValue(TIMESTAMP_UNIT));
                        }

                    }
                }
            }
            // Read independently of the user timestamp branch, so the fixed flag can be set while
            // type, ticks and unit stay unset.
            if (xcpGeneral.var.isExisting(XCP_TIMESTAMP_FIXED)) {
                timeStampData.setXcpTimestampFixed(this.xcpGeneral.var.getBool(XCP_TIMESTAMP_FIXED));
            }
            xcpDaqData.setTimeStampData(timeStampData);
        }

    }

    /**
     * Fills the flash programming data; when XcpPgmSupported is false only that flag is set, and
     * the FlashProg is attached to daq in every case.
     */
    private void addFlashProgdata(Daq daq) {
        FlashProg flashPrg = new FlashProg();
        DCtxt xcpA2LGenerationSupportGlobal = null;
        flashPrg.setXcpPgmSupported(this.xcpGeneral.var.getBool(XCP_PGM_SUPPORTED));

        if (flashPrg.isXcpPgmSupported()) {
            // setting max CTO PGM to flash programme source code
            flashPrg.setXcpMaxCtoPgm(this.xcpGeneral.var.getValue(XCP_MAX_CTO_PGM));

            flashPrg.setXcpMasterBlockModePgmSupported(this.xcpGeneral.var.getBool(XCP_MASTER_BLOCK_MODEPGM_SUPPORTE));

            // Max block size and min separation time are read only when master block mode is
            // supported.
            if (flashPrg.isXcpMasterBlockModePgmSupported()) {
                flashPrg.setXcpMaxBSPgm(this.xcpGeneral.var.getValue(XCP_MAX_BSPGM));
                flashPrg.setXcpMinSTPgm(this.xcpGeneral.var.getValue(XC_MIN_STPGM));
            }
            // XcpMaxSectors comes from the XcpA2LGenerationSupport container of the XcpConfig
            // entry, and only when exactly one XcpConfig child exists; with zero or several
            // children max sectors stays unset.
            DCtxt xcpConfigList = xcpCtx.get(XCP_CONFIG);
            if (xcpConfigList != null && xcpConfigList.getChildren().size() == 1) {
                DCtxt xcpConfigEntry = xcpConfigList.getChildren().get(0);
                xcpA2LGenerationSupportGlobal = xcpConfigEntry.get(XCP_A2L_GENERATION_SUPPORT);
            }
            if (xcpA2LGenerationSupportGlobal != null) {
                String xcpMaxSectors = xcpA2LGenerationSupportGlobal.var.getValue(XCP_MAX_SECTORS);
                flashPrg.setXcpMaxSectors(xcpMaxSectors);
            }
        }
        daq.setFlashProg(flashPrg);
    }

    /**
     * builds DAQ list object which represents list of DAQ lists.
     * 
     * @param daq
     *            holds DAQ list and DAQ event list objects.
     */
    private void addDaqLists(Daq daq) {

        // A null or childless DAQ list context adds no lists, leaving daq without any DaqList.
        if ((xcpDaqListList != null && (!xcpDaqListList.getChildren().isEmpty()) && xcpDaqListList.getChildren().size() >= 1)) {

            DaqList daqList = null;
            // iterates through list of context refference objects of 'XcpDaqList' to fetch
            // the DAQ list data
            for (DCtxt xcpDaqList : xcpDaqListList.getChildren()) {
                // One DaqList per XcpDaqList child, added to daq in child order.
                daqList = new DaqList();

                // dynamic list number
                daqList.setDaqListNumber(xcpDaqList.var.getValue(XCP_DAQ_LIST_NUMBER_VAL));

                // setting DAQ list type..dynamic or predefined
                if (xcpDaqList.isExisting(XCP_DAQ_LIST_TYPE_VAL)) {
                    // valueOf requires the value to match a DaqListType constant name exactly,
                    // otherwise IllegalArgumentException is thrown.
                    if (xcpDaqList.var.getValue(XCP_DAQ_LIST_TYPE_VAL) != null) {
                        daqList.setDaqListType(DaqListType.valueOf(xcpDaqList.var.getValue(XCP_DAQ_LIST_TYPE_VAL)));
                    }
                }
                // analysing for each list,corresponding ODT(s) and ODTEntrie(s) in it.
                if (xcpDaqList.isExisting("XcpOdt")) {
                    DCtxt xcpOdt = xcpDaqList.get("XcpOdt");

                    if (xcpOdt != null && (!xcpOdt.getChildren().isEmpty())) {

                        // fetch and add ODT
                        for (DCtxt xcpOdtList : xcpOdt.getChildren()) {
                            // Each ODT child becomes an Odt holding one OdtEntryData per
                            // XcpOdtEntry child; the entry address, length and number are copied
                            // only when each exists.
                            Odt odtEntry = new Odt();

                            if (xcpOdtList.isExisting(XCP_ODT_NUMBER_VAL)) {
                                odtEntry.setOdtNumber(xcpOdtList.var.getValue(XCP_ODT_NUMBER_VAL));
                            }
                            // list of ODT entries for each ODT.fetch and add to odt.
                            DCtxt xcpOdtEntryList = xcpOdtList.get("XcpOdtEntry");

                            // The XcpOdtEntry child is dereferenced without a check, so each ODT
                            // context is expected to contain it.
                            for (DCtxt xcpOdtEntryLst : xcpOdtEntryList.getChildren()) {
                                OdtEntryData odtEntryLst = new OdtEntryData();

                                if (xcpOdtEntryLst.isExisting(XCP_ODT_ENTRY_VAL)) {
                                    odtEntryLst.setOdtEntryAddress(xcpOdtEntryLst.var.getValue(XCP_ODT_ENTRY_VAL));
                                }

                                if (xcpOdtEntryLst.isExisting(XCP_ODT_ENTRYLENGTH_VAL)) {
                                    odtEntryLst.setOdtEntryLength(xcpOdtEntryLst.var.getValue(XCP_ODT_ENTRYLENGTH_VAL));
                                }
                                // odt entry data number value
                                if (xcpOdtEntryLst.isExisting(XCP_ODTENTRY_NUMBER_VAL)) {
                                    odtEntryLst.setOdtEntryNumber(xcpOdtEntryLst.var.getValue(XCP_ODTENTRY_NUMBER_VAL));
                                }

                                odtEntry.addOdtEntry(odtEntryLst);
                            }

                            daqList.addOdt(odtEntry);
                        }
                    }
                }
                // commonDAQ- list values
                if (xcpDaqList.var.isExisting(XCP_DAQ_LIST_NUMBER_VAL) && xcpDaqList.var.isExisting(XCP_MAX_ODT_VAL)) {
                    // maximum odt number value
                    daqList.setMaxOdt(xcpDaqList.var.getValue(XCP_MAX_ODT_VAL));

                    // maximum entry for each odt.
                    daqList.setMaxOdtEmtries(xcpDaqList.var.getValue(XCP_MAX_ODTENTRIES_VAL));
                }
                // Max ODT and max ODT entries are set above only when both the list number and
                // XcpMaxOdt exist; XcpMaxOdtEntries itself is read without its own check. The list
                // is added to daq even with no ODTs.
                daq.addDaqList(daqList);
            }
        }
    }

    /**
     * builds DAQ list object which represents list of DAQ events.
     * 
     * @param daq
     *            holds DAQ list and DAQ event list objects.
     */
    private void addEvents(Daq daq) {

        // A null or childless event channel context adds no events; otherwise one Event per
        // channel is added in child order.
        if (xcpEventChannelList != null && xcpEventChannelList.getChildren() != null && xcpEventChannelList.getChildren().size() >= 1) {

            for (DCtxt xcpEventChannel : xcpEventChannelList.getChildren()) {
                Event eventObj = new Event();
                // The channel name is the context node's own name, which is separate from the
                // short name parameter read next.
                eventObj.setEventChannelName(xcpEventChannel.getName());
                String xcpEventChannelShortName = xcpEventChannel.var.getValue(XCP_DAQ_EVENT_CHANNEL_NAME_VAL);
                eventObj.setEventChannelShortName(xcpEventChannelShortName);
                eventObj.setEventChannelNumber(xcpEventChannel.var.getValue(XCP_DAQ_EVENT_NUMBER_VAL));
                eventObj.setEventChannelTimePriority(xcpEventChannel.var.getValue(XCP_DAQ_EVENT_PRIORITY_VAL));
                eventObj.setEventChannelType(xcpEventChannel.var.getValue(XCP_DAQ_EVENT_CHANNELTYPE_VAL));
                eventObj.setEventChannelMaxDaqList(xcpEventChannel.var.getValue(XCP_DAQ_EVENT_MAX_DAQLIST_VAL));
                eventObj.setEventChannelTimeCycle(xcpEventChannel.var.getValue(XCP_DAQ_EVENT_TIMECYCLE_VAL));
                // The time cycle must parse as an int, otherwise NumberFormatException propagates
                // out of getDaq. The time unit is set only for a positive cycle: e.g. 10 sets it,
                // 0 leaves it unset.
                int value = Integer.parseInt(eventObj.getEventChannelTimeCycle());
                if (value > 0) {
                    eventObj.setEventChannelTimeUnit(this.getXCPEventChannelTimeUnit(xcpEventChannel));
                }
                daq.addEvents(eventObj);
            }
        }
    }

    /**
     * Reads the channel's time unit string and converts it to an int through XCPUtility.
     */
    private int getXCPEventChannelTimeUnit(DCtxt xcpEventChannel) {
        String xcpValue = xcpEventChannel.var.getValue(XCP_DAQ_EVENT_TIMEUNIT_VAL);
        return XCPUtility.ConvertToIntegerFormate(xcpValue);
    }

}
