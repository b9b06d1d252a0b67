/*
 * Thirteen constants with no fields or methods, so code can tell them apart only by identity, name
 * or declaration order.
 */
package eb.tresos.a2l.xcpif.internal.model;

/**
 * This enumeration type represents FlxFrame types
 *
 *
 */
public enum FlexRayCmd {
  FIXED,
  VARIABLE,
  NOT_ALLOWED,
  HEADER_NAX,
  HEADER_NAX_LEN,
  HEADER_NAX_CTR,
  HEADER_NAX_FILL,
  HEADER_NAX_FILL3,
  HEADER_NAX_CTR_LEN,
  HEADER_NAX_CTR_FILL2,
  HEADER_NAX_FILL2_LEN,
  HEADER_NAX_CTR_FILL_LEN,
  VARIABLE_INITIALISED;
}
