package eb.tresos.a2l.xcpif.internal.model;

/**
 * This class represents UDPIP information
 *
 *
 */
public class UDPIPData {

  /**
   * Port and address are kept as unparsed strings. The protocol is null until it is set.
   */
  private String             portUDPIP;

  private String             addressUDPIP;

  private SoAdSocketProtocol soAdSocketProtocol;

  /**
   * @return the portUDPIP
   */
  public String getPortUDPIP( ) {
    return portUDPIP;
  }

  /**
   * @param portUDPIP
   *          the portUDPIP to set
   */
  public void setPortUDPIP( final String portUDPIP ) {
    this.portUDPIP = portUDPIP;
  }

  /**
   * @return the addressUDPIP
   */
  public String getAddressUDPIP( ) {
    return addressUDPIP;
  }

  /**
   * @param addressUDPIP
   *          the addressUDPIP to set
   */
  public void setAddressUDPIP( final String addressUDPIP ) {
    this.addressUDPIP = addressUDPIP;
  }

  /**
   * @return the soAdSocketProtocol
   */
  public SoAdSocketProtocol getSoAdSocketProtocol( ) {
    return soAdSocketProtocol;
  }

  /**
   * @param soAdSocketProtocol
   *          the soAdSocketProtocol to set
   */
  public void setSoAdSocketProtocol(
      final SoAdSocketProtocol soAdSocketProtocol ) {
    this.soAdSocketProtocol = soAdSocketProtocol;
  }

}
