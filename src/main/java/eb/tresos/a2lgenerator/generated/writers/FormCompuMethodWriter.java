/*
 * Renders a FormCompuMethod as a COMPU_METHOD block of type FORM with the fixed display format
 * "%4.2" and a quoted unit line. It adds an optional REF_UNIT line and a FORMULA block holding the
 * formula and its inverse, and ends with a line separator. The separator comes from create or from
 * the system property.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.FormCompuMethod;

public class FormCompuMethodWriter
{
  protected static String nl;
  public static synchronized FormCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    FormCompuMethodWriter result = new FormCompuMethodWriter();
    nl = null;
    return result;
  }

  /**
   * Must stay above the TEXT_ fields, which concatenate it at construction.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin COMPU_METHOD ";
  protected final String TEXT_2 = NL + " \"";
  protected final String TEXT_3 = "\"" + NL + " FORM" + NL + " \"%4.2\"";
  protected final String TEXT_4 = NL + " \"";
  protected final String TEXT_5 = "\"";
  protected final String TEXT_6 = NL + " REF_UNIT  ";
  protected final String TEXT_7 = NL + " /begin FORMULA \"";
  protected final String TEXT_8 = "\"" + NL + " 	FORMULA_INV \"";
  protected final String TEXT_9 = "\"" + NL + " /end FORMULA";
  protected final String TEXT_10 = NL + " /end COMPU_METHOD" + NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     // The cast requires a FormCompuMethod.
     FormCompuMethod object = (FormCompuMethod) argument; 
    stringBuffer.append(TEXT_1);
    stringBuffer.append(object.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(object.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(object.getUnit() == null ? "" : object.getUnit());
    stringBuffer.append(TEXT_5);
     // A null or empty unit keeps the quoted unit line, written empty, but drops REF_UNIT.
     if(object.getUnit() != null && !object.getUnit().equals("")) { 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(object.getUnit());
     } 
    // The inverse goes on a tab-indented FORMULA_INV line inside the block. For example, formula
    // X1*2 and inverse X1/2 give /begin FORMULA "X1*2" followed by FORMULA_INV "X1/2".
    stringBuffer.append(TEXT_7);
    stringBuffer.append(object.getFormulaValue());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(object.getInverseFormulaValue());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    return stringBuffer.toString();
  }
}
