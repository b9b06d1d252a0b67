package eb.tresos.a2l.xcpif.internal.model;

/**
 * This interface represents IF_Data containing XCP specific
 * configuration information
 *
 *
 */

public interface IFData {

}
