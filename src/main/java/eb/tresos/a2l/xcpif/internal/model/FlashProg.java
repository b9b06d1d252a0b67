package eb.tresos.a2l.xcpif.internal.model;

/**
 * Plain holder for the flash programming settings. Numeric settings are kept as strings, so no
 * parsing or range check happens here, and any of them stays null until its setter is called.
 */
public class FlashProg {
  /**
   * The boolean flags default to false when no setter is called, so an unset flag cannot be told
   * apart from an explicit false.
   */
  private boolean xcpMasterBlockModePgmSupported;

  private String xcpMaxCtoPgm;

  private boolean xcpPgmSupported;

  private String xcpMaxBSPgm;

  private String xcpMinSTPgm;

  private String xcpMaxSectors;

  /**
   * Returns null until setXcpMaxSectors has been called.
   */
  public String getXcpMaxSectors() {
    return xcpMaxSectors;
  }

  public void setXcpMaxSectors( final String xcpMaxSectors ) {
    this.xcpMaxSectors = xcpMaxSectors;
  }

  /**
   * @return the xcpMaxCtoPgm
   */
  public String getXcpMaxCtoPgm( ) {
    return xcpMaxCtoPgm;
  }

  /**
   * @param xcpMaxCtoPgm
   *          the xcpMaxCtoPgm to set
   */
  public void setXcpMaxCtoPgm( final String xcpMaxCtoPgm ) {
    this.xcpMaxCtoPgm = xcpMaxCtoPgm;
  }

  /**
   * @return the xcpPgmSupported
   */
  public boolean isXcpPgmSupported( ) {
    return xcpPgmSupported;
  }

  /**
   * @param xcpPgmSupported
   *          the xcpPgmSupported to set
   */
  public void setXcpPgmSupported( final boolean xcpPgmSupported ) {
    this.xcpPgmSupported = xcpPgmSupported;
  }

  /**
   * @return the xcpMaxBSPgm
   */
  public String getXcpMaxBSPgm( ) {
    return xcpMaxBSPgm;
  }

  /**
   * @param xcpMaxBSPgm
   *          the xcpMaxBSPgm to set
   */
  public void setXcpMaxBSPgm( final String xcpMaxBSPgm ) {
    this.xcpMaxBSPgm = xcpMaxBSPgm;
  }

  /**
   * @return the xcpMinSTPgm
   */
  public String getXcpMinSTPgm( ) {
    return xcpMinSTPgm;
  }

  /**
   * @param xcpMinSTPgm
   *          the xcpMinSTPgm to set
   */
  public void setXcpMinSTPgm( final String xcpMinSTPgm ) {
    this.xcpMinSTPgm = xcpMinSTPgm;
  }

  /**
   * @return the xcpMasterBlockModePgmSupported
   */
  public boolean isXcpMasterBlockModePgmSupported( ) {
    return xcpMasterBlockModePgmSupported;
  }

  /**
   * @param xcpMasterBlockModePgmSupported
   *          the xcpMasterBlockModePgmSupported to set
   */
  public void setXcpMasterBlockModePgmSupported(
      final boolean xcpMasterBlockModePgmSupported ) {
    this.xcpMasterBlockModePgmSupported = xcpMasterBlockModePgmSupported;
  }

}
