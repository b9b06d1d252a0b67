package eb.tresos.a2l.xcpif.internal.model;

import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPTransportData;

import java.util.ArrayList;

/**
 * This class represents IF_Data for XCP containing XCP specific
 * configuration information from the A2L file.
 *
 *
 */

public class IFDataXcp implements IFData {

  private ProtocolLayer protocolLayer;

  private Daq daq;

  /**
   * Starts empty, never null, and keeps insertion order. Duplicates and null entries are accepted.
   */
  private ArrayList< XCPTransportData > transportData = new ArrayList< XCPTransportData >();

  /**
   * Setter Method
   */
  public void setProtocolLayer( final ProtocolLayer protocolLayer ) {
    this.protocolLayer = protocolLayer;
  }

  /**
   * @return the protocolLayer
   */
  public ProtocolLayer getProtocolLayer( ) {
    return protocolLayer;
  }

  /**
   * @return the daq
   */
  public Daq getDaq( ) {
    return daq;
  }

  /**
   * @param daq
   *          the daq to set
   */
  public void setDaq( final Daq daq ) {
    this.daq = daq;
  }

  /**
   * Appends without any check, so adding the same transport twice lists it twice.
   */
  public void addTransportData( final XCPTransportData transport ) {
    this.transportData.add( transport );
  }

  /**
   * @return the transportData
   */
  public ArrayList< XCPTransportData > getTransportData( ) {
    return transportData;
  }

}
