/*
 * Renders a verbal conversion as a TAB_VERB COMPU_METHOD that names a table, followed by that
 * table itself. The type of the table reference decides the second block: a CompuVTab becomes a
 * COMPU_VTAB of single values, a CompuVTabRange becomes a COMPU_VTAB_RANGE of lower and upper
 * bounds, and any other type produces no table. Each table form lists its pairs and then an
 * optional DEFAULT_VALUE. The whole output ends with one line break.
 */
package eb.tresos.a2lgenerator.generated.writers;

import dreisoft.tresos.lib2.api.util.Pair;

import eb.tresos.a2l.internal.model.impl.CompuVTab;
import eb.tresos.a2l.internal.model.impl.CompuVTabRange;
import eb.tresos.a2l.internal.model.impl.TextTableCompuMethod;

import java.util.Map;

public class TextTableCompuMethodWriter
{
  protected static String nl;
  public static synchronized TextTableCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    TextTableCompuMethodWriter result = new TextTableCompuMethodWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin COMPU_METHOD ";
  protected final String TEXT_2 = NL + " \"";
  /**
   * The method header hard-codes the %.3 format and an empty quoted unit, then stops just before
   * the referenced table name.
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
  protected final String TEXT_14 = NL + "/begin COMPU_VTAB_RANGE ";
  protected final String TEXT_15 = NL + " \"";
  protected final String TEXT_16 = "\"";
  protected final String TEXT_17 = NL + " ";
  protected final String TEXT_18 = NL + " ";
  protected final String TEXT_19 = " ";
  protected final String TEXT_20 = " \"";
  protected final String TEXT_21 = "\"";
  protected final String TEXT_22 = NL + " DEFAULT_VALUE \"";
  protected final String TEXT_23 = "\"";
  protected final String TEXT_24 = NL + "/end COMPU_VTAB_RANGE";
  protected final String TEXT_25 = NL;

  /**
   * The argument must be a TextTableCompuMethod with a non-null table reference, because that
   * reference is dereferenced for its name before any type check.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    TextTableCompuMethod textTableCompuMethod = ((TextTableCompuMethod) argument);
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(textTableCompuMethod.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(textTableCompuMethod.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getName());
    stringBuffer.append(TEXT_4);
    if (textTableCompuMethod.getvTabRef() instanceof CompuVTab)
    	{
    CompuVTab vTab = (CompuVTab) textTableCompuMethod.getvTabRef();
    stringBuffer.append(TEXT_5);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getName());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getLongIdentifier());
    stringBuffer.append(TEXT_7);
    // The printed count comes from getNumberOfValuePair rather than from counting the map entries
    // written below, and it sits on the TAB_VERB line.
    stringBuffer.append(vTab.getNumberOfValuePair());
    // Pairs print one per line in the map's iteration order; an entry 0 mapped to OFF gives 0
    // "OFF".
    for(Map.Entry<String, String> entry : vTab.getPairs().entrySet())
    	{
    stringBuffer.append(TEXT_8);
    stringBuffer.append(entry.getKey());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(entry.getValue());
    stringBuffer.append(TEXT_10);
    
     }
    // DEFAULT_VALUE is written only when the table has a default; otherwise the block closes right
    // after the pairs.
    if (textTableCompuMethod.getvTabRef().getDefaultValue() != null)
      	{
    stringBuffer.append(TEXT_11);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getDefaultValue());
    stringBuffer.append(TEXT_12);
   
    }
    stringBuffer.append(TEXT_13);
    
    }else if (textTableCompuMethod.getvTabRef() instanceof CompuVTabRange)
    	{
    CompuVTabRange vTabRange =  (CompuVTabRange) textTableCompuMethod.getvTabRef();
    stringBuffer.append(TEXT_14);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getName());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getLongIdentifier());
    stringBuffer.append(TEXT_16);
    // In this form the count goes on its own line after the quoted long identifier.
    stringBuffer.append(TEXT_17);
    stringBuffer.append(vTabRange.getNumberOfValuePair());
    // Each key is a Pair of bounds, printed first then last, followed by the quoted text; a key
    // (0, 9) with value LOW gives 0 9 "LOW".
    for(Map.Entry<Pair<String, String>, String> entry : vTabRange.getPairs().entrySet())
		{
    stringBuffer.append(TEXT_18);
    stringBuffer.append(entry.getKey().getFirst());
    stringBuffer.append(TEXT_19);
    stringBuffer.append(entry.getKey().getLast());
    stringBuffer.append(TEXT_20);
    stringBuffer.append(entry.getValue());
    stringBuffer.append(TEXT_21);

    }
    if (textTableCompuMethod.getvTabRef().getDefaultValue() != null)
  	{
    stringBuffer.append(TEXT_22);
    stringBuffer.append(textTableCompuMethod.getvTabRef().getDefaultValue());
    stringBuffer.append(TEXT_23);
    
    }
    stringBuffer.append(TEXT_24);
    
    }
    // Written for every argument, including a reference of neither table type, which leaves only
    // the method block followed by this break.
    stringBuffer.append(TEXT_25);
    return stringBuffer.toString();
  }
}
