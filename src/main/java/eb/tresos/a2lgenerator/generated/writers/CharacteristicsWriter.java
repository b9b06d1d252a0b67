/*
 * Renders one Characteristic as a text block between /begin CHARACTERISTIC and /end
 * CHARACTERISTIC, one value per indented line. create fixes the line separator for the new
 * instance, while the plain constructor uses the line.separator system property. generate appends
 * fixed fragments and the object's values in a fixed order. It adds optional lines only when their
 * values are present, and hands each axis description to AxisDescriptionWriter.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.SwCalibrationAccessType;
import eb.tresos.a2l.internal.model.impl.AxisDescription;
import eb.tresos.a2l.internal.model.impl.Characteristic;

public class CharacteristicsWriter
{
  protected static String nl;
  /**
   * Passes the separator to the NL initializer through the static nl and clears it before
   * returning. It is synchronized so concurrent calls cannot build instances with each other's
   * separator.
   */
  public static synchronized CharacteristicsWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    CharacteristicsWriter result = new CharacteristicsWriter();
    nl = null;
    return result;
  }

  /**
   * Instance fields initialize in declaration order, so NL must stay above the TEXT_ fields that
   * use it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "/begin CHARACTERISTIC ";
  protected final String TEXT_3 = NL + " ";
  protected final String TEXT_4 = NL + " ";
  protected final String TEXT_5 = NL + " ";
  protected final String TEXT_6 = NL + " ";
  protected final String TEXT_7 = NL + " ";
  protected final String TEXT_8 = NL + " NO_COMPU_METHOD";
  protected final String TEXT_9 = NL + " ";
  protected final String TEXT_10 = NL + " ";
  protected final String TEXT_11 = NL + " ";
  protected final String TEXT_12 = NL + " ";
  protected final String TEXT_13 = NL + " BIT_MASK ";
  protected final String TEXT_14 = NL + " MATRIX_DIM ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = " ";
  protected final String TEXT_17 = NL + " DISPLAY_IDENTIFIER ";
  protected final String TEXT_18 = NL + " ";
  protected final String TEXT_19 = NL + " SYMBOL_LINK \"";
  protected final String TEXT_20 = "\" 0";
  protected final String TEXT_21 = NL + " PHYS_UNIT \"";
  protected final String TEXT_22 = "\"";
  protected final String TEXT_23 = NL + " /end CHARACTERISTIC";

  /**
   * The cast requires a Characteristic. Its compu method and record layout are dereferenced, so
   * both must be non-null.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
     Characteristic object = (Characteristic) argument; 
    stringBuffer.append(TEXT_2);
    stringBuffer.append(object.getName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(object.getLongIdentifier());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(object.getType().toString());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(object.getEcuAddress());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(object.getRecordLayout().getName());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(object.getMaxDiff());
     // A compu method of category NO_COMPU_METHOD is written as that keyword in place of a name.
     if(object.getCompuMethod().getCategory() == CompuMethodType.NO_COMPU_METHOD){ 
    stringBuffer.append(TEXT_8);
     }else{ 
    stringBuffer.append(TEXT_9);
    stringBuffer.append(object.getCompuMethod().getName());
     } 
    stringBuffer.append(TEXT_10);
    stringBuffer.append(object.getMinValue());
    stringBuffer.append(TEXT_11);
    stringBuffer.append(object.getMaxValue());
     // Null and empty axis lists both write nothing. Each axis writer is built with the
     // constructor, so the separator given to this instance's create is not passed on.
     if( object.getAxisDescriptions() != null && object.getAxisDescriptions().size() != 0){ 
     for(AxisDescription axisdescription : object.getAxisDescriptions()) { 
    stringBuffer.append(TEXT_12);
    stringBuffer.append( new AxisDescriptionWriter().generate(axisdescription));
     }
     } 
     if(object.getBitMask() != null){ 
    stringBuffer.append(TEXT_13);
    stringBuffer.append(object.getBitMask());
     } 
     // All three dimensions are written together, e.g. dimensions 2, 3 and 1 give MATRIX_DIM 2 3
     // 1.
     if(object.getArrayDimensions() != null){ 
    stringBuffer.append(TEXT_14);
    stringBuffer.append(object.getArrayDimensions().getDim1());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(object.getArrayDimensions().getDim2());
    stringBuffer.append(TEXT_16);
    stringBuffer.append(object.getArrayDimensions().getDim3());
     } 
    stringBuffer.append(TEXT_17);
    stringBuffer.append(object.getDisplayIdentifier());
     // Only READ_ONLY is written; any other access value leaves the line out.
     if(object.getCalibrationAccess() == SwCalibrationAccessType.READ_ONLY){ 
    stringBuffer.append(TEXT_18);
    stringBuffer.append(object.getCalibrationAccess());
     } 
    // The link is quoted and followed by a fixed offset 0, e.g. SYMBOL_LINK "sym" 0.
    stringBuffer.append(TEXT_19);
    stringBuffer.append(object.getSymbolLink());
    stringBuffer.append(TEXT_20);
     if(object.getPhysicalUnit() != null ){ 
    stringBuffer.append(TEXT_21);
    stringBuffer.append(object.getPhysicalUnit());
    stringBuffer.append(TEXT_22);
     } 
    stringBuffer.append(TEXT_23);
    return stringBuffer.toString();
  }
}
