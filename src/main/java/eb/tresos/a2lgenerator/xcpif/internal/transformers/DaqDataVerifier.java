/*
 * Checks the DAQ, programming, DAQ-list and event-channel parts of the XCP configuration,
 * returning the first missing or invalid value as an error or warning status, or null when all
 * pass. The XcpGeneral context inherited from the base class drives the DAQ and programming
 * checks. The DAQ list and event channel containers passed in are walked child by child, and
 * either may be null to skip its part. No connection context is used, so the base class gets null
 * for it. verifyOptionalData checks nothing.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2l.xcpif.internal.model.DaqConfigType;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

public class DaqDataVerifier extends AbstractDataVerifier {

	private DCtxt xcpDaqListList;
	private DCtxt xcpEventChannelList;

	/**
	 * The null connection context is never read by this verifier.
	 */
	public DaqDataVerifier(DCtxt xcpCtx, DCtxt xcpDaqListList, DCtxt xcpEventChannelList) {
		super(xcpCtx,null);
		this.xcpDaqListList = xcpDaqListList;
		this.xcpEventChannelList = xcpEventChannelList;
	}

	@Override
	public A2lGenerationOperationStatus verifyOptionalData() {
		return null;
	}

	@Override
	public A2lGenerationOperationStatus verifyRequiredData() {

        /* --------- Verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpGeneral/* --------- */
		if (xcpGeneral.var.isEnabled("XcpDaqSupported") && xcpGeneral.var.isExisting("XcpDaqSupported")) {/* XcpDaqSupported - 1 */
			/*
             1. DAQ_STATIC: Not required check for XcpDaqCount, XcpOdtCount, XcpOdtEntriesCount
                            but check for XcpDaqConfigType
             2. DAQ_DYNAMIC: check for XcpDaqCount, XcpOdtCount, XcpOdtEntriesCount
             3. For both scenario put the Error */
			if(xcpGeneral.var.isExisting("XcpDaqConfigType")) /* XcpDaqConfigType - 0..1 */
			{
				// A config type that is present but null is an error. Only DAQ_DYNAMIC then
				// requires a non-empty DAQ count, an ODT count and an ODT entry count; a static
				// config needs none of them.
				if(nullCheck(xcpGeneral.var.getValue("XcpDaqConfigType"))){
					return getErrorStatus("XcpDaqConfigType");
				}
				else if(DaqConfigType.DAQ_DYNAMIC.toString().equals(xcpGeneral.var.getValue("XcpDaqConfigType"))){
					if(nullCheck(xcpGeneral.var.getValue("XcpDaqCount")) || xcpGeneral.var.getValue("XcpDaqCount").isEmpty()) { /* XcpDaqCount - 1 */
						return getErrorStatus("xcpDaqCount");
					}
					if(nullCheck(xcpGeneral.var.getValue("XcpOdtCount"))) { /* XcpOdtCount - 1 */
						return getErrorStatus("xcpOdtCount");
					}
					if(nullCheck(xcpGeneral.var.getValue("XcpOdtEntriesCount"))) { /* XcpOdtEntriesCount - 1 */
						return getErrorStatus("xcpOdtEntriesCount");
					}
				}
			}
			// With DAQ supported, each of these optional parameters is an error only when it
			// exists but has no value, and absent ones pass.
			if(xcpGeneral.var.isExisting("XcpIdentificationFieldType"))
			{
				if(nullCheck(xcpGeneral.var.getValue("XcpIdentificationFieldType"))){ /* XcpIdentificationFieldType - 0..1 */
					return getErrorStatus("XcpIdentificationFieldType");
				}
			}
			if(xcpGeneral.var.isExisting("XcpMinDaq"))
			{
				if(nullCheck(xcpGeneral.var.getValue("XcpMinDaq"))){ /* XcpMinDaq - 0..1 */
					return getErrorStatus("XcpMinDaq");
				}
			}
			if(xcpGeneral.var.isExisting("XcpOdtEntrySizeDaq"))
			{
				if(nullCheck(xcpGeneral.var.getValue("XcpOdtEntrySizeDaq"))){ /* XcpOdtEntrySizeDaq - 0..1 */
					return getErrorStatus("XcpOdtEntrySizeDaq");
				}
			}

			if(xcpGeneral.var.isExisting("XcpTimestampType"))
			{
				if(nullCheck(xcpGeneral.var.getValue("XcpTimestampType"))){ /* XcpTimestampType - 0..1 */
					return getWarningStatus("XcpTimestampType");
				}
			}
			// Ticks and unit are checked only when a timestamp type exists and is not
			// NO_TIME_STAMP, and user timestamps both exist and are enabled. Each is then checked
			// only if it exists. For example, the type NO_TIME_STAMP skips both checks. The null
			// test just above returns first, so equals is never reached on a null type.
			if (xcpGeneral.var.isExisting("XcpTimestampType") && !(xcpGeneral.var.getValue("XcpTimestampType").equals("NO_TIME_STAMP")) &&
						xcpGeneral.var.isExisting("XcpUserTimestampSupported") && xcpGeneral.var.isEnabled("XcpUserTimestampSupported"))
			{
					if(xcpGeneral.var.isExisting("XcpTimestampTicks"))
					{
						if(nullCheck(xcpGeneral.var.getValue("XcpTimestampTicks"))){ /* XcpTimestampTicks - 0..1 */
							return getWarningStatus("XcpTimestampTicks");
						}
					}

					if(xcpGeneral.var.isExisting("XcpTimestampUnit"))
					{
						if(nullCheck(xcpGeneral.var.getValue("XcpTimestampUnit"))){ /* XcpTimestampUnit - 0..1 */
							return getWarningStatus("XcpTimestampUnit");
						}
					}
			}

		}
        /* ------------------ Verify nodes related to XcpPgm ------------------ */
		if(true == xcpGeneral.var.getBool("XcpPgmSupported")) { /* XcpPgmSupported - 1 */
            /* Alwyas verify XcpMaxCtoPgm */
			if(nullCheck(xcpGeneral.var.getValue("XcpMaxCtoPgm"))){ /* XcpMaxCtoPgm - 1 */
                return getWarningStatus("XcpMaxCtoPgm");
            }
			// XcpMaxCtoPgm is checked whenever programming is supported, whether or not DAQ is.
			// Block size and separation time are checked only when master block mode is supported,
			// and all three give warnings.
			if(true == xcpGeneral.var.getBool("XcpMasterBlockModePgmSupported")) { /* XcpMasterBlockModePgmSupported - 1 */
				if(nullCheck(xcpGeneral.var.getValue("XcpMaxBSPgm"))){ /* XcpMaxBSPgm - 1 */
                	return getWarningStatus("XcpMaxBSPgm");
            	}
				
				if(nullCheck(xcpGeneral.var.getValue("XcpMinSTPgm"))){ /* XcpMinSTPgm - 1 */
                	return getWarningStatus("XcpMinSTPgm");
            	}
			}
		}

		/* ---------------- Verify nodes related to XcpDaqList ---------------- */
		/* Verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpDaqList\* */
		if(xcpDaqListList != null){
			// A DAQ list number that exists must have a value, or the result is an error. When the
			// number exists and no list type does, max ODT and max ODT entries must also be set,
			// or the result is a warning.
			for (DCtxt xcpDaqList : xcpDaqListList.getChildren()) {
				if (xcpDaqList.var.isExisting("XcpDaqListNumber")) {/* XcpDaqListNumber - 0..1*/
					if(nullCheck(xcpDaqList.var.getValue("XcpDaqListNumber"))){
						return getErrorStatus("XcpDaqListNumber");
					}

					if(!xcpDaqList.var.isExisting("XcpDaqListType")) { /* XcpDaqListType - 0..1 */
						if(nullCheck(xcpDaqList.var.getValue("XcpMaxOdt"))){
							return getWarningStatus("XcpMaxOdt");
						} 
						if(nullCheck(xcpDaqList.var.getValue("XcpMaxOdtEntries"))){/* XcpMaxOdt & XcpMaxOdtEntries not exist when DAQLIST is DIRECT*/
							return getWarningStatus("XcpMaxOdtEntries");
						}	
					}
				}

				if(xcpDaqList.isExisting("XcpDaqListType"))
				{
					// A list type that exists but has no value gives a warning.
					if(nullCheck(xcpDaqList.var.getValue("XcpDaqListType"))){/* XcpDaqListType - 0..1 */
						return getWarningStatus("XcpDaqListType");
					}
				}

				/* Verify /AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpDaqList\*\XcpOdt\* */
				DCtxt xcpOdt = null;
				// ODTs are optional for each list. When they are present, each ODT needs a number,
				// and each of its entries needs an address, length and number; every one of these
				// gives a warning if missing.
				if(xcpDaqList.isExisting("XcpOdt"))
				{
					xcpOdt = xcpDaqList.get("XcpOdt");/* XcpOdt - 0..1 */
					if(nullCheck(xcpOdt)) {
						return getWarningStatus("xcpOdt");
					}
					for (DCtxt xcpOdtList : xcpOdt.getChildren()) {
						if(nullCheck(xcpOdtList.var.getValue("XcpOdtNumber"))){ /* XcpOdtNumber - 1 */
							return getWarningStatus("XcpOdtNumber");
						}
						DCtxt xcpOdtEntryList = xcpOdtList.get("XcpOdtEntry"); /* XcpOdtEntry - 1 */

						for (DCtxt xcpOdtEntryLst : xcpOdtEntryList.getChildren()) { 
							if(nullCheck(xcpOdtEntryLst.var.getValue("XcpOdtEntryAddress"))){/* XcpOdtEntryAddress - 1 */ 
								return getWarningStatus("XcpOdtEntryAddress");
							}
							if(nullCheck(xcpOdtEntryLst.var.getValue("XcpOdtEntryLength"))){/*  XcpOdtEntryLength - 1 */
								return getWarningStatus("XcpOdtEntryLength");
							}
							if(nullCheck(xcpOdtEntryLst.var.getValue("XcpOdtEntryNumber"))){/*  XcpOdtEntryNumber - 1 */
								return getWarningStatus("XcpOdtEntryNumber");
							}
						}
					}
				}
			}
		}
        /* ------------------- Verify Nodes related to Event ------------------ */
        /* Verify path "/AUTOSAR/EcucDefs/Xcp/XcpConfig/Xcp/XcpEventChannel\*" */
		if(xcpEventChannelList != null){
			for (DCtxt xcpEventChannel : xcpEventChannelList.getChildren()) {
				// A short name that exists must be non-null and non-empty. Only names of at most
				// nine characters go on to the number, priority, type, max DAQ list and time-cycle
				// checks, all of which are errors. For example, a ten-character name, or no name
				// at all, reaches the else branch and its error.
				if(xcpEventChannel.var.isExisting("XcpEventChannelShortName"))
				{
					/* XcpEventChannelShortName - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelShortName")) ||
					   xcpEventChannel.var.getValue("XcpEventChannelShortName").isEmpty())
					{
						return getErrorStatus(" XcpEventChannel short Name");
					}
				}
				/* Check on XcpEventChannelShortName length as per ASAM */
				if(xcpEventChannel.var.isExisting("XcpEventChannelShortName") && xcpEventChannel.var.getValue("XcpEventChannelShortName").length() <= 9)
				{
					/* XcpEventChannelNumber - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelNumber")))
					{
						return getErrorStatus("XcpEventChannelNumber");
					}

					/* XcpEventChannelPriority - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelPriority")))
					{
						return getErrorStatus("XcpEventChannelPriority");
					}

					/* XcpEventChannelType - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelType")))
					{
						return getErrorStatus("XcpEventChannelType");
					}

					/* XcpEventChannelMaxDaqList - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelMaxDaqList")))
					{
						return getErrorStatus("XcpEventChannelMaxDaqList");
					}

					/* XcpEventChannelTimeCycle - 1 */
					if(nullCheck(xcpEventChannel.var.getValue("XcpEventChannelTimeCycle")))
					{
						return getErrorStatus("XcpEventChannelTimeCycle");
					}
				}
				else
				{
					return getErrorStatus( "XcpEventChannel Short Name,( As per ASAM standards, XcpEventChannel short name is mandatory and string length shall not exceed 9 characters)");
				}
			}
		}
		// A null result means every DAQ, programming, list and event check passed.
		return null;
	}
}
