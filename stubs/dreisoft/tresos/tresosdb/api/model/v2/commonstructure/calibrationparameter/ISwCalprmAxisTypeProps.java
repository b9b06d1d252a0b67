/*
 * Stand-in for the host tool's AUTOSAR model type ISwCalprmAxisTypeProps:
 * the axis kind; ISwAxisIndividual and ISwAxisGrouped are its kinds.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter;

public class ISwCalprmAxisTypeProps {
}
