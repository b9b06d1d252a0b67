/*
 * Calibration access kinds stored by BaseMCEntity for its entities.
 */
package eb.tresos.a2l.internal.model;

public enum SwCalibrationAccessType {
    READ_WRITE,
    READ_ONLY;
}
