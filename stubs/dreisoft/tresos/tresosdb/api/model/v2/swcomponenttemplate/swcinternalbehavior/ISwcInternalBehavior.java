/*
 * Stand-in for the host tool's AUTOSAR model type ISwcInternalBehavior.
 */
package dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior;

public class ISwcInternalBehavior {
}
