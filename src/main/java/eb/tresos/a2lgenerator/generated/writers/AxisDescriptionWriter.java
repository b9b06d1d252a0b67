/*
 * Renders an AxisDescription as an AXIS_DESCR text block. The create factory puts the separator in
 * the static nl only while the constructor runs, so the instance's NL field captures it. The
 * synchronized modifier keeps concurrent create calls from reading each other's separator. The
 * generate method writes axis type, input quantity, compu method name, max axis points, min and
 * max, one per indented line.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.AxisDescParameters;
import eb.tresos.a2l.internal.model.impl.AxisDescription;

/**
 * Creates Axis description in A2L File
 */
public class AxisDescriptionWriter {
  protected static String nl;
  public static synchronized AxisDescriptionWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    AxisDescriptionWriter result = new AxisDescriptionWriter();
    // Clearing nl means a writer built later with new instead of create falls back to the system
    // separator.
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "       /begin AXIS_DESCR";
  protected final String TEXT_2 = NL + "                  ";
  protected final String TEXT_3 = NL + "                  ";
  protected final String TEXT_4 = NL + "                  ";
  protected final String TEXT_5 = NL + "                  ";
  protected final String TEXT_6 = NL + "                  ";
  protected final String TEXT_7 = NL + "                  ";
  protected final String TEXT_8 = NL + "                  AXIS_PTS_REF ";
  protected final String TEXT_9 = NL + "       /end AXIS_DESCR";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Any other argument type throws ClassCastException. The getAxisType and getCompuMethod
    // results must be non-null or generate fails.
    AxisDescription axisDescription = (AxisDescription) argument;
    AxisDescParameters axisDesc = axisDescription.getAxisDescParameters();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(axisDesc.getAxisType().getValue());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(axisDesc.getInputQuantity());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(axisDesc.getCompuMethod().getName());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(axisDesc.getMaxAxisPoints());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(axisDesc.getMinValue());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(axisDesc.getMaxValue());
    // The AXIS_PTS_REF line is skipped for STD_AXIS or STD-AXIS in any letter case. For example,
    // "std_axis" omits it, while "COM_AXIS" appends "AXIS_PTS_REF " followed by the parameters'
    // name.
    if(!"STD_AXIS".equalsIgnoreCase(axisDesc.getAxisType().getValue()) && !"STD-AXIS".equalsIgnoreCase(axisDesc.getAxisType().getValue())){
    stringBuffer.append(TEXT_8);
    stringBuffer.append(axisDesc.getName());
    }
    stringBuffer.append(TEXT_9);
    return stringBuffer.toString();
  }
}
