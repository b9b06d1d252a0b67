/*
 * Renders one RecordLayout as a RECORD_LAYOUT block. Its single FNC_VALUES line carries the
 * function values' position, type, index mode and address type in that order, separated by single
 * spaces. The block opens with a space and a line break and has no trailing break.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.FuncValues;
import eb.tresos.a2l.internal.model.impl.RecordLayout;

public class RecordLayoutsWriter
{
  protected static String nl;
  public static synchronized RecordLayoutsWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    RecordLayoutsWriter result = new RecordLayoutsWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "/begin RECORD_LAYOUT ";
  protected final String TEXT_3 = NL + "  FNC_VALUES ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = NL + "/end RECORD_LAYOUT";

  /**
   * The argument must be a RecordLayout whose function values are set, because getFncValues is
   * dereferenced without a null check.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    RecordLayout recordLayout = ((RecordLayout) argument);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(recordLayout.getName());
     FuncValues funcValues = recordLayout.getFncValues();
    stringBuffer.append(TEXT_3);
    stringBuffer.append(funcValues.getPosition());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(funcValues.getType());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(funcValues.getIndexMode());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(funcValues.getAddressType());
    stringBuffer.append(TEXT_7);
    return stringBuffer.toString();
  }
}
