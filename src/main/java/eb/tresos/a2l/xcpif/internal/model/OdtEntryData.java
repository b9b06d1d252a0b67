package eb.tresos.a2l.xcpif.internal.model;

/**
 * This class represents ODT entry information
 */
public class OdtEntryData {

  /**
   * Number, address and length are stored as strings without parsing, so their format is whatever
   * the caller supplies.
   */
  private String odtEntryNumber;

  private String odtEntryAddress;

  private String odtEntryLength;

  /**
   * @return the odtEntryNumber
   */
  public String getOdtEntryNumber( ) {
    return odtEntryNumber;
  }

  /**
   * @param odtEntryNumber
   *          the odtEntryNumber to set
   */
  public void setOdtEntryNumber( final String odtEntryNumber ) {
    this.odtEntryNumber = odtEntryNumber;
  }

  /**
   * @return the odtEntryAddress
   */
  public String getOdtEntryAddress( ) {
    return odtEntryAddress;
  }

  /**
   * @param odtEntryAddress
   *          the odtEntryAddress to set
   */
  public void setOdtEntryAddress( final String odtEntryAddress ) {
    this.odtEntryAddress = odtEntryAddress;
  }

  /**
   * @return the odtEntryLength
   */
  public String getOdtEntryLength( ) {
    return odtEntryLength;
  }

  /**
   * @param odtEntryLength
   *          the odtEntryLength to set
   */
  public void setOdtEntryLength( final String odtEntryLength ) {
    this.odtEntryLength = odtEntryLength;
  }

}
