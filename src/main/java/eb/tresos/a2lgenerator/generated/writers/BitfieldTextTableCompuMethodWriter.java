/*
 * Renders a BitFieldTextTableCompuMethod as a COMPU_METHOD block of conversion type TAB_VERB that
 * references its value table by name. When that reference is a CompuVTab, a COMPU_VTAB block
 * follows that lists the count, each key/quoted-text pair and an optional default. Either way a
 * final line separator is written. The separator is fixed per instance through the same create
 * pattern as the other writers.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.BitFieldTextTableCompuMethod;
import eb.tresos.a2l.internal.model.impl.CompuVTab;

import java.util.Map;

/**
 * Creates Bit field Text table compu method for configuration parameters in A2L
 * File
 */
public class BitfieldTextTableCompuMethodWriter {
  protected static String nl;
  public static synchronized BitfieldTextTableCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    BitfieldTextTableCompuMethodWriter result = new BitfieldTextTableCompuMethodWriter();
    nl = null;
    return result;
  }
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin COMPU_METHOD ";
  protected final String TEXT_2 = NL + " \"";
  /**
   * Closes the quoted long identifier, then writes the fixed TAB_VERB, format and unit lines ahead
   * of the COMPU_TAB_REF keyword.
   */
  protected final String TEXT_3 = "\"" + NL + " TAB_VERB" + NL + " \"%.3\"" + NL + " \"\"" + NL + " COMPU_TAB_REF ";
  protected final String TEXT_4 = NL + "/end COMPU_METHOD" + NL;
  protected final String TEXT_5 = NL + "/begin COMPU_VTAB ";
  protected final String TEXT_6 = NL + " \"";
  protected final String TEXT_7 = "\"" + NL + " TAB_VERB ";
  protected final String TEXT_8 = NL + " ";
  protected final String TEXT_9 = " \"";
  protected final String TEXT_10 = "\"";
  protected final String TEXT_11 = NL + " DEFAULT_VALUE \"";
  protected final String TEXT_12 = "\"";
  protected final String TEXT_13 = NL + "/end COMPU_VTAB";
  protected final String TEXT_14 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    BitFieldTextTableCompuMethod bitFieldTextTableCompuMethod = (BitFieldTextTableCompuMethod) argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(bitFieldTextTableCompuMethod.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(bitFieldTextTableCompuMethod.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    // getvTabRef must be non-null. Its name is written both here and in the COMPU_VTAB header, so
    // the reference and the table name always match.
    stringBuffer.append(bitFieldTextTableCompuMethod.getvTabRef().getName());
    stringBuffer.append(TEXT_4);
    // For any other reference type, only the COMPU_METHOD block and the final separator are
    // emitted.
    if (bitFieldTextTableCompuMethod.getvTabRef() instanceof CompuVTab) {
      final CompuVTab vTab = (CompuVTab) bitFieldTextTableCompuMethod.getvTabRef();
      stringBuffer.append(TEXT_5);
      stringBuffer.append(bitFieldTextTableCompuMethod.getvTabRef().getName());
      stringBuffer.append(TEXT_6);
      stringBuffer.append(bitFieldTextTableCompuMethod.getvTabRef().getLongIdentifier());
      stringBuffer.append(TEXT_7);
      // The count comes from getNumberOfValuePair, not from the map size, so the two must agree
      // for the block to be consistent.
      stringBuffer.append(vTab.getNumberOfValuePair());
      // Lines follow the map's iteration order. A pair "0" mapped to "OFF" is written as a
      // separator, a space, then 0 "OFF".
      for (final Map.Entry<String, String> entries : vTab.getPairs().entrySet()) {
        stringBuffer.append(TEXT_8);
        stringBuffer.append(entries.getKey());
        stringBuffer.append(TEXT_9);
        stringBuffer.append(entries.getValue());
        stringBuffer.append(TEXT_10);
        
      }
      // The DEFAULT_VALUE line is written only when a default exists. It is placed after all pairs
      // and before the end marker.
      if(bitFieldTextTableCompuMethod.getvTabRef().getDefaultValue() !=null ){
      	stringBuffer.append(TEXT_11);
      	stringBuffer.append(bitFieldTextTableCompuMethod.getvTabRef().getDefaultValue());
      	stringBuffer.append(TEXT_12);
      	
      }
      stringBuffer.append(TEXT_13);
    }
    stringBuffer.append(TEXT_14);
    return stringBuffer.toString();
  }
}
