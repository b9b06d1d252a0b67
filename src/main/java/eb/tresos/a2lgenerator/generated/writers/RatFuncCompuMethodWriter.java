/*
 * Renders a rational-function conversion as a COMPU_METHOD block. The block holds the RAT_FUNC
 * type, a fixed %.3 display format, a quoted unit, the six coefficients and an optional REF_UNIT
 * line. The output ends with a line break, so the next block starts on a fresh line.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.RatFuncCompuMethod;

public class RatFuncCompuMethodWriter
{
  protected static String nl;
  public static synchronized RatFuncCompuMethodWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    RatFuncCompuMethodWriter result = new RatFuncCompuMethodWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin COMPU_METHOD ";
  protected final String TEXT_2 = NL + " \"";
  protected final String TEXT_3 = "\"" + NL + " RAT_FUNC" + NL + " \"%.3\"" + NL + " \"";
  protected final String TEXT_4 = "\"" + NL + " COEFFS  ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = NL + " REF_UNIT ";
  protected final String TEXT_11 = NL + "/end COMPU_METHOD" + NL;

  /**
   * The argument must be a RatFuncCompuMethod; its fields are emitted in the fixed order that the
   * text fragments expect.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    RatFuncCompuMethod rationalCompuMethod =  (RatFuncCompuMethod)argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(rationalCompuMethod.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(rationalCompuMethod.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    // Unlike REF_UNIT below, this quoted unit is written every time; StringBuffer renders a null
    // unit here as the text null.
    stringBuffer.append(rationalCompuMethod.getUnit());
    stringBuffer.append(TEXT_4);
    // Coefficients A to F follow COEFFS and two spaces, separated by single spaces: coefficients
    // 0, 1, 0, 0, 0, 1 give COEFFS  0 1 0 0 0 1.
    stringBuffer.append(rationalCompuMethod.getCoefficientA());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(rationalCompuMethod.getCoefficientB());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(rationalCompuMethod.getCoefficientC());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(rationalCompuMethod.getCoefficientD());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(rationalCompuMethod.getCoefficientE());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(rationalCompuMethod.getCoefficientF());
    // An empty unit writes no REF_UNIT line but still leaves the empty quotes written above.
    if((rationalCompuMethod.getUnit() != null) && !(rationalCompuMethod.getUnit().equals(""))){
    stringBuffer.append(TEXT_10);
    stringBuffer.append(rationalCompuMethod.getUnit());
   
   }
    stringBuffer.append(TEXT_11);
    return stringBuffer.toString();
  }
}
