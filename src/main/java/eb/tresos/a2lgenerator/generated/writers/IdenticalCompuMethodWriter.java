/*
 * Renders a CompuMethod as a COMPU_METHOD block of type IDENTICAL with the fixed format "%.3" and
 * a quoted unit. It adds a REF_UNIT line when the unit is non-empty and ends with a line
 * separator. The separator comes from create or from the system property.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.CompuMethod;

public class IdenticalCompuMethodWriter
{
  protected static String nl;
  public static synchronized IdenticalCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    IdenticalCompuMethodWriter result = new IdenticalCompuMethodWriter();
    nl = null;
    return result;
  }

  /**
   * Declared first so the TEXT_ fields built from it see its value.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin COMPU_METHOD ";
  protected final String TEXT_2 = NL + " \"";
  protected final String TEXT_3 = "\"" + NL + " IDENTICAL" + NL + " \"%.3\"" + NL + " \"";
  protected final String TEXT_4 = "\"";
  protected final String TEXT_5 = NL + "REF_UNIT  ";
  protected final String TEXT_6 = NL + " /end COMPU_METHOD" + NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     CompuMethod object = (CompuMethod) argument; 
    stringBuffer.append(TEXT_1);
    stringBuffer.append(object.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(object.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(object.getUnit());
    stringBuffer.append(TEXT_4);
     // getUnit is dereferenced here, so the unit must be non-null. An empty unit writes "" and no
     // REF_UNIT line.
     if(!object.getUnit().equals(null) && !object.getUnit().equals("")) { 
    stringBuffer.append(TEXT_5);
    stringBuffer.append(object.getUnit());
     } 
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}
