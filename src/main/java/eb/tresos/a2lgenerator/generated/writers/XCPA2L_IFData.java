/*
 * Produces the fixed pair of include lines for the XCP interface data, joined by the instance's
 * line separator with no trailing break; the argument is ignored.
 */
package eb.tresos.a2lgenerator.generated.writers;

public class XCPA2L_IFData
{
  protected static String nl;
  public static synchronized XCPA2L_IFData create(String lineSeparator)
  {
    nl = lineSeparator;
    XCPA2L_IFData result = new XCPA2L_IFData();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "   /include XCP_common_v1_2.aml" + NL + "   /include XCP_v2_0_IF_DATA.a2l";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
  }
}
