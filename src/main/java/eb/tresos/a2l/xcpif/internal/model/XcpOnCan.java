/*
 * Holds the CAN and CAN FD transport settings that a FreeMarker template reads when it writes the
 * CAN transport layer, alongside the fields inherited from XCPTransportData. Callers fill it
 * through setters and append connection groups one at a time, then the template reads everything
 * back through getters, so the accessor names, not the field names, are what templates see. Sample
 * points are stored as doubles but cross the public API only as ints. No method checks or converts
 * its input.
 */
package eb.tresos.a2l.xcpif.internal.model;

import eb.tresos.a2l.internal.model.SYNCEDGE;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * Class Name: XcpOnCan Package: eb.tresos.a2l.xcpif.internal.model Object Type:
 * Model Class Function: Freemarker generation
 * 
 * Description: Used with freemarker template for generation of xcpTransportLayerCan
 * 
 */
public class XcpOnCan extends XCPTransportData {
	/**
	 * The CAN identifiers are kept as text, so any notation a caller uses, such as hex, passes
	 * through to the output unchanged.
	 */
	private String canIdBroadCast;
	private String canIdMaster;
	private String canIdSlave;
	private boolean canFdMaxDlcRequired;
	private String canControllerBaudRate;
	private boolean xcpOnCanEnabled;
	private boolean xcpOnCanFDEnabled;
        private String canControllerFdBaudrate;
        private String xcpCanFdMaxDlc;
        /**
         * Stored as a double but written and read only as an int, so the extra precision is never
         * used by the accessors shown here.
         */
        private double samplePointCan;
        private double samplePointCanFD;
        private int sjwCanFD;
        private int sjwCan;
        private int bTLCan;
        private int bTLCanFD;
        private SYNCEDGE xcpSynchEdgeCan;
        private String sampleRateCan;
        private int maxBusLoad;
        private boolean canControllerTrcvDelayCompensationOffsetSet;
        /**
         * Same int-in, int-out pattern as the two sample point fields above.
         */
        private double secondarySamplePoint;

        /**
         * @return the secondarySamplePoint truncated to an integer
         */
        public int getSecondarySamplePoint()
        {
            // The cast truncates toward zero, so a stored 87.9 would read as 87. The only writer
            // is the int setter, though, so the stored value is always whole and the round trip
            // returns exactly what was set.
            return (int)secondarySamplePoint;
        }

        /**
         * @param secondarySamplePoint the secondarySamplePoint to set
         */
        public void setSecondarySamplePoint(int secondarySamplePoint)
        {
            // The int widens to a double without any loss.
            this.secondarySamplePoint = secondarySamplePoint;
        }
        
        public boolean isCanControllerTrcvDelayCompensationOffsetSet()
        {
            return canControllerTrcvDelayCompensationOffsetSet;
        }

        public void setCanControllerTrcvDelayCompensationOffsetSet(boolean canControllerTrcvDelayCompensationOffsetSet)
        {
            this.canControllerTrcvDelayCompensationOffsetSet = canControllerTrcvDelayCompensationOffsetSet;
        }

	/**
	 * @return the canControllerFdBaudrate
	 */
	public String getCanControllerFdBaudrate() {
		return canControllerFdBaudrate;
	}

	/**
	 * @param canControllerFdBaudrate  to set
	 */
	public void setCanControllerFdBaudrate(String canControllerFdBaudrate) {
		this.canControllerFdBaudrate = canControllerFdBaudrate;
	}

	/**
	 * @return the xcpCanFdMaxDlc
	 */
	public String getXcpCanFdMaxDlc() {
		return xcpCanFdMaxDlc;
	}

	/**
	 * @param xcpCanFdMaxDlc  to set
	 */
	public void setXcpCanFdMaxDlc(String xcpCanFdMaxDlc) {
		this.xcpCanFdMaxDlc = xcpCanFdMaxDlc;
	}

        public int getSamplePointCan() {
            // The same truncating cast applies here. Because only the int setter writes this
            // field, setting 80 reads back as 80.
            return (int) this.samplePointCan ;
        }

        public void setSamplePointCan(int samplePointCan) {
            this.samplePointCan = samplePointCan;
        }

        public int getSamplePointCanFD() {
            return (int) this.samplePointCanFD ;
        }

        public void setSamplePointCanFD(int samplePointCanFD) {
            this.samplePointCanFD = samplePointCanFD;
        }

        public int getSjwCanFD() {
            return sjwCanFD;
        }

        public void setSjwCanFD(int sjwCanFD) {
            this.sjwCanFD = sjwCanFD;
        }

        public int getSjwCan() {
            return sjwCan;
        }

        public void setSjwCan(int sjwCan) {
            this.sjwCan = sjwCan;
        }

        public int getbTLCan() {
            return bTLCan;
        }

        /**
         * The parameter name differs from the field, but the value goes straight into bTLCan.
         */
        public void setbTLCan(int xcpBtlCyclesCan) {
            this.bTLCan = xcpBtlCyclesCan;
        }

        public int getbTLCanFD() {
            return bTLCanFD;
        }

        public void setbTLCanFD(int bTLCanFD) {
            this.bTLCanFD = bTLCanFD;
        }

        public SYNCEDGE getXcpSynchEdgeCan() {
            return xcpSynchEdgeCan;
        }

        public void setXcpSynchEdgeCan(SYNCEDGE xcpSynchEdgeCan) {
            this.xcpSynchEdgeCan = xcpSynchEdgeCan;
        }
        
        /**
         * The underscored accessor name fixes the bean property name, sample_Rate_Can, that a
         * template looks up. Renaming this method would break those lookups even though the field
         * is called sampleRateCan.
         */
        public String getSample_Rate_Can() {
            return sampleRateCan;
        }

        public void setSample_Rate_Can(String samplerRateForCan) {
            this.sampleRateCan = samplerRateForCan;
        }

        public int getMaxBusLoad() {
            return maxBusLoad;
        }

        public void setMaxBusLoad(int maxBusLoad) {
            this.maxBusLoad = maxBusLoad;
        }

	/**
	 * @param canConnectionGroupList
	 *            the canConnectionGroupList to set
	 */
	public void setCanConnectionGroupList(Collection<CanConnectionGroup> canConnectionGroupList) {
		// Replaces the whole list. Later addCanConnectionGroupList calls append to the collection
		// passed in here, and since the caller still holds a reference to it, changes on either
		// side are shared.
		this.canConnectionGroupList = canConnectionGroupList;
	}

	/**
	 * This field is declared below its setter, which makes no difference in Java. The constructor
	 * sets it to an empty ArrayList, so adds work before any setter call.
	 */
	private Collection<CanConnectionGroup> canConnectionGroupList;

	public XcpOnCan() {
		canConnectionGroupList = new ArrayList<CanConnectionGroup>();
	}

	/**
	 * @return the canIdBroadCast
	 */
	public String getCanIdBroadCast() {
		return canIdBroadCast;
	}

	/**
	 * @param canIdBroadCast
	 *            to set
	 */
	public void setCanIdBroadCast(String canIdBroadCast) {
		this.canIdBroadCast = canIdBroadCast;
	}

	/**
	 * @return the canIdMaster
	 */
	public String getCanIdMaster() {
		return canIdMaster;
	}

	/**
	 * @param canIdMaster
	 *            to set
	 */
	public void setCanIdMaster(String canIdMaster) {
		this.canIdMaster = canIdMaster;
	}

	/**
	 * @return the canIdSlave
	 */
	public String getCanIdSlave() {
		return canIdSlave;
	}

	/**
	 * @param canIdSlave
	 *            to set
	 */
	public void setCanIdSlave(String canIdSlave) {
		this.canIdSlave = canIdSlave;
	}

	/**
	 * @return the canControllerBaudRate
	 */
	public String getCanControllerBaudRate() {
		return canControllerBaudRate;
	}

	/**
	 * @param canControllerSupportedBaudRates
	 *            to set
	 */
	public void setCanControllerBaudRate(String canControllerSupportedBaudRates) {
		// The parameter name is plural, but the whole string is stored as is in the single baud
		// rate field.
		this.canControllerBaudRate = canControllerSupportedBaudRates;
	}

	public void setXcpOnCanEnabled(boolean xcpOnCanEnabled) {
		this.xcpOnCanEnabled = xcpOnCanEnabled;
	}

	/**
	 * 
	 * @return xcpOnCanEnabled
	 */
	public boolean isXcpOnCanEnabled() {
		return xcpOnCanEnabled;
	}

	/**
	 * @return the canConnectionGroupList
	 */
	public Collection<CanConnectionGroup> getCanConnectionGroupList() {
		// Returns the live collection, not a copy, so anything a caller changes here is what the
		// template later sees.
		return canConnectionGroupList;
	}

	public void addCanConnectionGroupList(CanConnectionGroup canConnectionGroupLstVal) {

		// The default ArrayList accepts duplicates and nulls and keeps the order in which groups
		// are added.
		canConnectionGroupList.add(canConnectionGroupLstVal);
	}

	/**
	 * @return the xcpOnCanFDEnabled
	 */
	public boolean isXcpOnCanFDEnabled() {
		return xcpOnCanFDEnabled;
	}

	/**
	 * @param xcpOnCanFDEnabled
	 *            the xcpOnCanFDEnabled to set
	 */
	public void setXcpOnCanFDEnabled(boolean xcpOnCanFDEnabled) {
		this.xcpOnCanFDEnabled = xcpOnCanFDEnabled;
	}

	/**
	 * @return the canFdMaxDlcRequired
	 */
	public boolean isCanFdMaxDlcRequired() {
		return canFdMaxDlcRequired;
	}

	public void setCanFdMaxDlcRequired(boolean canFdMaxDlcRequired) {
		this.canFdMaxDlcRequired = canFdMaxDlcRequired;
	}

}
