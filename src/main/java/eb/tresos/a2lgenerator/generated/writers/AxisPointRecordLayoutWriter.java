/*
 * Renders an AxisRecordLayout as a RECORD_LAYOUT block. The header line carries the layout name.
 * It is followed by one line per number-of-axis-points entry, one line per axis-point-props entry,
 * and an optional FNC_VALUES line. The block then closes with its end marker and a line separator.
 * The line separator is fixed per instance through the same create pattern as the other writers,
 * with the static nl read only during construction.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.AxisPointProps;
import eb.tresos.a2l.internal.model.impl.AxisRecordLayout;
import eb.tresos.a2l.internal.model.impl.FuncValues;
import eb.tresos.a2l.internal.model.impl.NumberOfAxisPointsRecLayout;

/**
 * Creates the Axis point record layout for configuration parameters in A2L File
 */
public class AxisPointRecordLayoutWriter {
  protected static String nl;
  public static synchronized AxisPointRecordLayoutWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    AxisPointRecordLayoutWriter result = new AxisPointRecordLayoutWriter();
    nl = null;
    return result;
  }

  /**
   * Read once during construction. It falls back to the system line.separator when the writer was
   * not built through create.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin RECORD_LAYOUT ";
  protected final String TEXT_2 = NL + "  ";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = NL + "  ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = NL + "  FNC_VALUES ";
  protected final String TEXT_11 = " ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = " ";
  protected final String TEXT_14 = NL + "/end RECORD_LAYOUT";
  protected final String TEXT_15 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    AxisRecordLayout a2lRlAxisPnt = (AxisRecordLayout) argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(a2lRlAxisPnt.getName());
    
    // A null list and an empty list both produce no lines. Two entries produce two lines, each
    // starting with a separator, two spaces, then identifier, position and type separated by
    // single spaces.
    if(a2lRlAxisPnt.getNumberOfAxisPoints() != null){
    for(NumberOfAxisPointsRecLayout noap: a2lRlAxisPnt.getNumberOfAxisPoints()){
      stringBuffer.append(TEXT_2);
      stringBuffer.append(noap.getIdentifier());
      stringBuffer.append(TEXT_3);
      stringBuffer.append(noap.getPosition());
      stringBuffer.append(TEXT_4);
      // name() writes the enum constant's name. A null type throws NullPointerException.
      stringBuffer.append(noap.getType().name());
    }}
    if(a2lRlAxisPnt.getAxisPointProps() != null){
    for(AxisPointProps axisPointProps : a2lRlAxisPnt.getAxisPointProps()){
      stringBuffer.append(TEXT_5);
      stringBuffer.append(axisPointProps.getIdentifier());
      stringBuffer.append(TEXT_6);
      stringBuffer.append(axisPointProps.getPosition());
      stringBuffer.append(TEXT_7);
      // A2L type and index mode are written as enum constant names. The FNC_VALUES fields below
      // are appended as returned, with no name() call.
      stringBuffer.append(axisPointProps.getA2lType().name());
      stringBuffer.append(TEXT_8);
      stringBuffer.append(axisPointProps.getIndexMode().name());
      stringBuffer.append(TEXT_9);
      stringBuffer.append(axisPointProps.getAddressType());
    }}
    
    // The FNC_VALUES line appears only when the layout has function values. Its four fields follow
    // the keyword, separated by single spaces.
    if(a2lRlAxisPnt.getFuncValues() != null){
    final FuncValues funcValues = a2lRlAxisPnt.getFuncValues();
      stringBuffer.append(TEXT_10);
      stringBuffer.append(funcValues.getPosition());
      stringBuffer.append(TEXT_11);
      stringBuffer.append(funcValues.getType());
      stringBuffer.append(TEXT_12);
      stringBuffer.append(funcValues.getIndexMode());
      stringBuffer.append(TEXT_13);
      stringBuffer.append(funcValues.getAddressType());
    }
    stringBuffer.append(TEXT_14);
    // The trailing separator makes the next concatenated layout start on a fresh line.
    stringBuffer.append(TEXT_15);
    return stringBuffer.toString();
  }
}
