/*
 * Renders a LinearCompuMethod as a COMPU_METHOD block of type LINEAR. When the method refers to a
 * value table, the block is followed by that table as a COMPU_VTAB or COMPU_VTAB_RANGE block.
 * generate writes the method header, the coefficients if any and a STATUS_STRING_REF naming the
 * table, then closes the method and appends the table's entries and optional default value. Line
 * separators come from create or from the system property. Two separators are always appended
 * after the method block, so a method with no table ends with three separators in a row.
 */
package eb.tresos.a2lgenerator.generated.writers;

import dreisoft.tresos.lib2.api.util.Pair;

import eb.tresos.a2l.internal.model.impl.CompuVTab;
import eb.tresos.a2l.internal.model.impl.CompuVTabRange;
import eb.tresos.a2l.internal.model.impl.LinearCompuMethod;

import java.util.Map;

public class LinearCompuMethodWriter
{
  protected static String nl;
  public static synchronized LinearCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    LinearCompuMethodWriter result = new LinearCompuMethodWriter();
    nl = null;
    return result;
  }

  /**
   * Must stay above the TEXT_ fields, which are built from it at construction.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "";
  protected final String TEXT_2 = NL + "/begin COMPU_METHOD ";
  protected final String TEXT_3 = NL + " \"";
  protected final String TEXT_4 = "\"" + NL + " LINEAR" + NL + " \"%.3\"" + NL + " \"";
  protected final String TEXT_5 = "\"";
  protected final String TEXT_6 = NL + " COEFFS_LINEAR ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = NL + " STATUS_STRING_REF ";
  protected final String TEXT_9 = NL + "REF_UNIT  ";
  protected final String TEXT_10 = NL + "/end COMPU_METHOD" + NL;
  protected final String TEXT_11 = NL + "/begin COMPU_VTAB ";
  protected final String TEXT_12 = NL + " \"";
  protected final String TEXT_13 = "\"" + NL + "TAB_VERB";
  protected final String TEXT_14 = NL;
  protected final String TEXT_15 = NL + " ";
  protected final String TEXT_16 = " \"";
  protected final String TEXT_17 = "\"";
  protected final String TEXT_18 = NL + "DEFAULT_VALUE \"";
  protected final String TEXT_19 = "\"";
  protected final String TEXT_20 = NL + "/end COMPU_VTAB";
  protected final String TEXT_21 = NL;
  protected final String TEXT_22 = NL + "/begin COMPU_VTAB_RANGE ";
  protected final String TEXT_23 = NL + " \"";
  protected final String TEXT_24 = "\"";
  protected final String TEXT_25 = NL + " ";
  protected final String TEXT_26 = NL + " ";
  protected final String TEXT_27 = " ";
  protected final String TEXT_28 = " \"";
  protected final String TEXT_29 = "\"";
  protected final String TEXT_30 = NL + " DEFAULT_VALUE \"";
  protected final String TEXT_31 = "\"";
  protected final String TEXT_32 = NL + "/end COMPU_VTAB_RANGE";
  protected final String TEXT_33 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // TEXT_1 is empty, so the output opens with a line separator before /begin COMPU_METHOD.
    stringBuffer.append(TEXT_1);
     LinearCompuMethod object = (LinearCompuMethod)argument; 
    stringBuffer.append(TEXT_2);
    stringBuffer.append(object.getName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(object.getLongIdentifier());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(object.getUnit());
    stringBuffer.append(TEXT_5);
     // Both coefficients are written together when either is set, e.g. A 0.1 and B -40 give
     // COEFFS_LINEAR 0.1 -40.
     if( object.getCoefficientA()  != null ||  object.getCoefficientB()  != null){ 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(object.getCoefficientA());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(object.getCoefficientB());
     } 
     // STATUS_STRING_REF and REF_UNIT are written only when the table reference is one of the two
     // table types. Inside that branch the unit is dereferenced and must be non-null.
     if(  object.getvTabRef()  instanceof CompuVTab || object.getvTabRef() instanceof CompuVTabRange ) { 
    stringBuffer.append(TEXT_8);
    stringBuffer.append(object.getvTabRef().getName());
     if(!object.getUnit().equals(null) && !object.getUnit().equals("")) { 
    stringBuffer.append(TEXT_9);
    stringBuffer.append(object.getUnit());
     } 
     } 
    // Closes the method block before any table, so the table follows as a separate top-level
    // block.
    stringBuffer.append(TEXT_10);
     if(  object.getvTabRef()  instanceof CompuVTab) {
                 CompuVTab vtab;
                 vtab = (CompuVTab)object.getvTabRef();
                
                
    stringBuffer.append(TEXT_11);
    stringBuffer.append(object.getvTabRef().getName());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(object.getvTabRef().getLongIdentifier());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(TEXT_14);
    // The count is written from getNumberOfValuePair, not from the size of the map iterated below.
    stringBuffer.append(vtab.getNumberOfValuePair());
                 Map<String,String> pairs;
                 pairs = vtab.getPairs();
                 // Entries follow the map's iteration order, each on its own indented line; key 0
                 // with value OFF is written as 0 "OFF".
                 for(Map.Entry<String, String> entry : pairs.entrySet()) {
            stringBuffer.append(TEXT_15);
            stringBuffer.append(entry.getKey());
            stringBuffer.append(TEXT_16);
            stringBuffer.append(entry.getValue());
            stringBuffer.append(TEXT_17);
            	} 
                // DEFAULT_VALUE is written only for a non-null default.
                if(object.getvTabRef().getDefaultValue()!= null)
                {
                	
    stringBuffer.append(TEXT_18);
    stringBuffer.append(object.getvTabRef().getDefaultValue());
    stringBuffer.append(TEXT_19);
    
                }
                
    stringBuffer.append(TEXT_20);
     } 
    // Appended whether or not a table was written.
    stringBuffer.append(TEXT_21);
     if(  object.getvTabRef()  instanceof CompuVTabRange) {
                	CompuVTabRange vtabRange;
                	vtabRange = (CompuVTabRange)object.getvTabRef();
    stringBuffer.append(TEXT_22);
    stringBuffer.append(object.getvTabRef().getName());
    stringBuffer.append(TEXT_23);
    stringBuffer.append(object.getvTabRef().getLongIdentifier());
    stringBuffer.append(TEXT_24);
    stringBuffer.append(TEXT_25);
    // The range count is written as stored, independent of the entries below.
    stringBuffer.append(vtabRange.getNumberOfValuePair());
                   Map<Pair<String, String>, String> RangePair;
                   RangePair = vtabRange.getPairs();
                  // Each key pair is written as its first element, then its last element, then the
                  // quoted value. For example, (0, 10) mapped to LOW becomes 0 10 "LOW".
                  for(Map.Entry<Pair<String, String>, String> RangeEntry : RangePair.entrySet()) {
    stringBuffer.append(TEXT_26);
    stringBuffer.append(RangeEntry.getKey().getFirst());
    stringBuffer.append(TEXT_27);
    stringBuffer.append(RangeEntry.getKey().getLast());
    stringBuffer.append(TEXT_28);
    stringBuffer.append(RangeEntry.getValue());
    stringBuffer.append(TEXT_29);
                  }
                  // Only a non-null default produces a DEFAULT_VALUE line.
                  if(object.getvTabRef().getDefaultValue()!= null)
                  {
                  	
    stringBuffer.append(TEXT_30);
    stringBuffer.append(object.getvTabRef().getDefaultValue());
    stringBuffer.append(TEXT_31);
    
                  }
                  
    stringBuffer.append(TEXT_32);
     } 
    // Like TEXT_21, this separator is appended unconditionally.
    stringBuffer.append(TEXT_33);
    return stringBuffer.toString();
  }
}
