package eb.tresos.a2l.xcpif.internal.model;

/**
 * 
 * 
 * Enum Name: XcpPacketAlignment Package: eb.tresos.a2l.xcpif.internal.model
 * Object Type: Enum
 * 
 * Description: Defining ENUM for XCP packet alignment.
 * 
 */
public enum XcpPacketAlignment {
	/*Alignment 8 bit*/
	PACKET_ALIGNMENT_8,
	
	/*Alignment 16 bit*/
	PACKET_ALIGNMENT_16,
	
	/*Alignment 32 bit*/
	PACKET_ALIGNMENT_32
};
