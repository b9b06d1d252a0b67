package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents ODT information
 */
public class Odt {

  private String             odtNumber;

  /**
   * Starts empty, keeps insertion order and allows duplicate entries.
   */
  private Collection< OdtEntryData > odtEntryList = new ArrayList< OdtEntryData >();

  /**
   * @param odtEntryLst
   *          the ODT entry to add
   */
  public void addOdtEntry( final OdtEntryData odtEntryLst ) {
    odtEntryList.add( odtEntryLst );
  }

  /**
   * @return the ODT entries
   */
  public Collection< OdtEntryData > getOdtEntry( ) {
    return odtEntryList;
  }

  /**
   * @return the odtNumber
   */
  public String getOdtNumber( ) {
    return odtNumber;
  }

  /**
   * @param odtNumber
   *          the odtNumber to set
   */
  public void setOdtNumber( final String odtNumber ) {
    this.odtNumber = odtNumber;
  }

}
