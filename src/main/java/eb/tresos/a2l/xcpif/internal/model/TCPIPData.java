package eb.tresos.a2l.xcpif.internal.model;

/**
 * This class represents TCPIP information
 *
 *
 */
public class TCPIPData {

  /**
   * Port and address are kept as unparsed strings. The protocol is null until it is set.
   */
  private String             portTCPIP;

  private String             addressTCPIP;

  private SoAdSocketProtocol soAdSocketProtocol;

  /**
   * @return the portTCPIP
   */
  public String getPortTCPIP( ) {
    return portTCPIP;
  }

  /**
   * @param portTCPIP
   *          the portTCPIP to set
   */
  public void setPortTCPIP( final String portTCPIP ) {
    this.portTCPIP = portTCPIP;
  }

  /**
   * @return the addressTCPIP
   */
  public String getAddressTCPIP( ) {
    return addressTCPIP;
  }

  /**
   * @param addressTCPIP
   *          the addressTCPIP to set
   */
  public void setAddressTCPIP( final String addressTCPIP ) {
    this.addressTCPIP = addressTCPIP;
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
