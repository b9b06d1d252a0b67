/*
 * Declares one accessor that returns XCP transport data.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

public interface IXCP {
    
    XCPTransportData getTransportData();

}
