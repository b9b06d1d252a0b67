package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents Socket adaptor information
 *
 *
 */
public class SoAdSocketConnectionGroup {

  /**
   * Both lists start empty and keep insertion order. The TCP and UDP entries are kept apart
   * regardless of the protocol field stored in each entry.
   */
  private Collection< TCPIPData > tCPIPDataList = new ArrayList< TCPIPData >();

  private Collection< UDPIPData > uDPIPDataList = new ArrayList< UDPIPData >();

  /**
   * @return the tCPIPData
   */
  public Collection< TCPIPData > getTCPIPData( ) {
    return tCPIPDataList;
  }

  /**
   * @param tCPIPDataListVal
   *          the tCPIPData to add
   */
  public void addtCPIPDataList( final TCPIPData tCPIPDataListVal ) {
    this.tCPIPDataList.add( tCPIPDataListVal );
  }

  /**
   * @return the uDPIPData
   */
  public Collection< UDPIPData > getUDPIPData( ) {
    return uDPIPDataList;
  }

  /**
   * @param uDPIPDataListVal
   *          the uDPIPData to add
   */
  public void adduDPIPDataList( final UDPIPData uDPIPDataListVal ) {
    this.uDPIPDataList.add( uDPIPDataListVal );
  }

}
