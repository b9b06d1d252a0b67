/*
 * Renders one Measurement from the A2L model as a MEASUREMENT block. An instance from create
 * carries the line separator used by every text fragment. generate appends fragments and model
 * values in one fixed order, and leaves out the bit mask, matrix dimension, access and unit lines
 * when their values are absent. The block opens with a space and a line break and has no trailing
 * break.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.SwCalibrationAccessType;
import eb.tresos.a2l.internal.model.impl.Measurement;

public class MeasurementsWriter
{
  /**
   * Set only while create runs: the NL initializer reads it as the instance is built, and
   * resetting it lets later plain constructions fall back to the line.separator system property.
   */
  protected static String nl;
  /**
   * Synchronized because the separator is handed over through the shared static field.
   */
  public static synchronized MeasurementsWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    MeasurementsWriter result = new MeasurementsWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "/begin MEASUREMENT ";
  protected final String TEXT_3 = NL + " ";
  protected final String TEXT_4 = NL + " ";
  protected final String TEXT_5 = NL + " NO_COMPU_METHOD";
  protected final String TEXT_6 = NL + " ";
  protected final String TEXT_7 = NL + " 0" + NL + " 0";
  protected final String TEXT_8 = NL + " ";
  protected final String TEXT_9 = NL + " ";
  protected final String TEXT_10 = NL + " BIT_MASK ";
  protected final String TEXT_11 = NL + " ECU_ADDRESS ";
  protected final String TEXT_12 = NL + " ECU_ADDRESS_EXTENSION ";
  protected final String TEXT_13 = NL + " MATRIX_DIM ";
  protected final String TEXT_14 = " ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = NL + " DISPLAY_IDENTIFIER ";
  protected final String TEXT_17 = NL + " ";
  protected final String TEXT_18 = NL + " SYMBOL_LINK \"";
  protected final String TEXT_19 = "\" 0";
  protected final String TEXT_20 = NL + " PHYS_UNIT \"";
  protected final String TEXT_21 = "\"";
  protected final String TEXT_22 = NL + "/end MEASUREMENT";

  /**
   * The argument must be a Measurement with a non-null compu method, or the cast or the category
   * lookup fails.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    Measurement measurement = ((Measurement) argument);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(measurement.getName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(measurement.getLongIdentifier());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(measurement.getType().toString());
    // A measurement without a conversion gets the NO_COMPU_METHOD keyword in place of a method
    // name.
    if (measurement.getCompuMethod().getCategory() == CompuMethodType.NO_COMPU_METHOD)
    {
      stringBuffer.append(TEXT_5);
      
  } else
      {
    stringBuffer.append(TEXT_6);
    stringBuffer.append(measurement.getCompuMethod().getName());
    
  }
    // Two fixed 0 lines come before the min and max values, each value on its own line.
    stringBuffer.append(TEXT_7);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(measurement.getMinValue());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(measurement.getMaxValue());
    if (measurement.getBitMask() != null)
      {
    stringBuffer.append(TEXT_10);
    stringBuffer.append(measurement.getBitMask());
    
  }
    stringBuffer.append(TEXT_11);
    stringBuffer.append(measurement.getEcuAddress());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(measurement.getEcuAddressExtension());
    // All three dimensions go on one line, so dimensions 4, 1, 1 give MATRIX_DIM 4 1 1.
    if (measurement.getArrayDimensions() != null)
      {
    stringBuffer.append(TEXT_13);
    stringBuffer.append(measurement.getArrayDimensions().getDim1());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(measurement.getArrayDimensions().getDim2());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(measurement.getArrayDimensions().getDim3());
    
  }
    stringBuffer.append(TEXT_16);
    stringBuffer.append(measurement.getDisplayIdentifier());
    // Access is written only for READ_WRITE; any other value, null included, writes no line.
    if (measurement.getCalibrationAccess() == SwCalibrationAccessType.READ_WRITE) 
      {
    stringBuffer.append(TEXT_17);
    stringBuffer.append(measurement.getCalibrationAccess().toString());
    
    }
    stringBuffer.append(TEXT_18);
    stringBuffer.append(measurement.getSymbolLink());
    stringBuffer.append(TEXT_19);
    if (measurement.getPhysicalUnit() != null)
      {
    stringBuffer.append(TEXT_20);
    stringBuffer.append(measurement.getPhysicalUnit());
    stringBuffer.append(TEXT_21);
    
  }
    stringBuffer.append(TEXT_22);
    return stringBuffer.toString();
  }
}
