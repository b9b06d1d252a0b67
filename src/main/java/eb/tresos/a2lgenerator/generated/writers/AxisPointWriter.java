/*
 * Renders an AxisDescParameters object as an AXIS_PTS block. The header line carries the name, and
 * the long identifier, ECU address, input quantity, record layout name, max diff, compu method
 * name, max axis points, min and max follow, each on its own line indented eight spaces. A closing
 * marker and a line separator end the block. The line separator comes from the same create pattern
 * as the other writers.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.AxisDescParameters;

/**
 * Generate the Axis point for configuration parameters in A2L File
 */
public class AxisPointWriter {
  protected static String nl;
  public static synchronized AxisPointWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    AxisPointWriter result = new AxisPointWriter();
    nl = null;
    return result;
  }

  /**
   * Falls back to the system line.separator when the instance was not made through create.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin AXIS_PTS ";
  protected final String TEXT_2 = NL + "        ";
  protected final String TEXT_3 = NL + "        ";
  protected final String TEXT_4 = NL + "        ";
  protected final String TEXT_5 = NL + "        ";
  protected final String TEXT_6 = NL + "        ";
  protected final String TEXT_7 = NL + "        ";
  protected final String TEXT_8 = NL + "        ";
  protected final String TEXT_9 = NL + "        ";
  protected final String TEXT_10 = NL + "        ";
  protected final String TEXT_11 = NL + "/end AXIS_PTS";
  protected final String TEXT_12 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // This is the same parameter type AxisDescriptionWriter reaches through getAxisDescParameters,
    // so one object can feed both blocks.
    AxisDescParameters axisPnt = (AxisDescParameters) argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(axisPnt.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(axisPnt.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(axisPnt.getEcuAddress());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(axisPnt.getInputQuantity());
    stringBuffer.append(TEXT_5);
    // Record layout and compu method are written by name only, so both must be non-null or a
    // NullPointerException is thrown.
    stringBuffer.append(axisPnt.getRecordLayout().getName());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(axisPnt.getMaxDiff());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(axisPnt.getCompuMethod().getName());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(axisPnt.getMaxAxisPoints());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(axisPnt.getMinValue());
    stringBuffer.append(TEXT_10);
    stringBuffer.append(axisPnt.getMaxValue());
    stringBuffer.append(TEXT_11);
    // The trailing separator keeps the next concatenated block on its own line.
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }
}
