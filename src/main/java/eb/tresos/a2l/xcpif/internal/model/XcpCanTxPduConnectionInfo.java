package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * Class Name: XcpCanTxPduConnectionInfo
 * Package: eb.tresos.a2l.xcpif.internal.model
 * Object Type: Model Class
 * Function: FreeMarker generation
 *
 * Description:
 *    Used with FreeMarker template for generation of xcp tx pdu connection data in A2L.
 */
public class XcpCanTxPduConnectionInfo {
	/**
	 * All flags default to false until set, so an unset flag reads as not supported.
	 */
	private boolean xcpPduSupportForResErrCtoType;
	private boolean xcpPduSupportForDaqDtoType;
	private boolean xcpPduSupportForEvServCtoType;
	private boolean xcpPduSupportTxFromTxConfirmation;
	private boolean xcpDefaultStateDynamicTxPDU;
	/**
	 * Null until set; a template reading it before the setter runs gets no value.
	 */
	private String 	xcpMapTxPdu2Connection;
	/**
	 * Null until set; there is no default DAQ list.
	 */
	private DAQListCan dAQListCanTx;
	/**
	 * The list starts empty and is never null, so a template can iterate it even when no event CAN
	 * ID group was added.
	 */
	private Collection<EventCanIdGrp> eventCanIdListTx = new ArrayList<>();

        /**
         * @return the eventCanIdListTx
         */
        public Collection<EventCanIdGrp> getEventCanIdListTx() {
                // Returns the live list, not a copy; changes made through it show in this object.
                return eventCanIdListTx;
        }
        /**
         * @param eventCanIdGrpTx  to add to this.eventCanIdListTx
         */
        public void addEventCanIdListTx(EventCanIdGrp eventCanIdGrpTx) {
                // No null or duplicate check; every call appends, so adding the same group twice
                // lists it twice.
                this.eventCanIdListTx.add(eventCanIdGrpTx);
        }

	/**
	 * @return true isXcpPduSupportForResErrCtoType
	 */
	public boolean isXcpPduSupportForResErrCtoType() {
		return xcpPduSupportForResErrCtoType;
	}
	/**
	 * @param xcpPduSupportForResErrCtoType : the value to set.
	 */
	public void setXcpPduSupportForResErrCtoType(boolean xcpPduSupportForResErrCtoType) {
		this.xcpPduSupportForResErrCtoType = xcpPduSupportForResErrCtoType;
	}
	/**
	 * @return true isXcpPduSupportForDaqDtoType
	 */
	public boolean isXcpPduSupportForDaqDtoType() {
		return xcpPduSupportForDaqDtoType;
	}
	/**
	 * @param xcpPduSupportForDaqDtoType: the value to set.
	 */
	public void setXcpPduSupportForDaqDtoType(boolean xcpPduSupportForDaqDtoType) {
		this.xcpPduSupportForDaqDtoType = xcpPduSupportForDaqDtoType;
	}
	/**
	 * @return true isXcpPduSupportForEvServCtoType.
	 */
	public boolean isXcpPduSupportForEvServCtoType() {
		return xcpPduSupportForEvServCtoType;
	}
	/**
	 * @param xcpPduSupportForEvServCtoType: the value to set.
	 */
	public void setXcpPduSupportForEvServCtoType(boolean xcpPduSupportForEvServCtoType) {
		this.xcpPduSupportForEvServCtoType = xcpPduSupportForEvServCtoType;
	}
	/**
	 * @return true isXcpPduSupportTxFromTxConfirmation.
	 */
	public boolean isXcpPduSupportTxFromTxConfirmation() {
		return xcpPduSupportTxFromTxConfirmation;
	}
	/**
	 * @param xcpPduSupportTxFromTxConfirmation: the value to set.
	 */
	public void setXcpPduSupportTxFromTxConfirmation(boolean xcpPduSupportTxFromTxConfirmation) {
		this.xcpPduSupportTxFromTxConfirmation = xcpPduSupportTxFromTxConfirmation;
	}
	/**
	 * @return true isXcpDefaultStateDynamicTxPDU.
	 */
	public boolean isXcpDefaultStateDynamicTxPDU() {
		return xcpDefaultStateDynamicTxPDU;
	}
	/**
	 * @param xcpDefaultStateDynamicTxPDU: the value to set.
	 */
	public void setXcpDefaultStateDynamicTxPDU(boolean xcpDefaultStateDynamicTxPDU) {
		this.xcpDefaultStateDynamicTxPDU = xcpDefaultStateDynamicTxPDU;
	}
	/**
	 * @return get xcpMapTxPdu2Connection.
	 */
	public String getXcpMapTxPdu2Connection() {
		return xcpMapTxPdu2Connection;
	}
	/**
	 * @param xcpMapTxPdu2Connection: the value to set.
	 */
	public void setXcpMapTxPdu2Connection(String xcpMapTxPdu2Connection) {
		this.xcpMapTxPdu2Connection = xcpMapTxPdu2Connection;
	}
        /**
         * @return the dAQListCanTx
         */
        public DAQListCan getdAQListCanTx() {
                return dAQListCanTx;
        }
        /**
         * @param dAQListCanTx  to set
         */
        public void setdAQListCanTx(DAQListCan dAQListCanTx) {
                this.dAQListCanTx = dAQListCanTx;
        }
}
