/*
 * Renders module parameters as a MOD_PAR block that holds one SYSTEM_CONSTANT line per system
 * constant, each with a quoted name and a quoted value. A null argument or an empty constant list
 * yields an empty string, so callers get no block at all rather than an empty one.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.ModuleParameters;
import eb.tresos.a2l.internal.model.impl.SystemConstant;

public class ModParWriter
{
  protected static String nl;
  public static synchronized ModParWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    ModParWriter result = new ModParWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin MOD_PAR \"";
  protected final String TEXT_2 = "\"";
  protected final String TEXT_3 = NL + "  SYSTEM_CONSTANT \"";
  protected final String TEXT_4 = "\" \"";
  protected final String TEXT_5 = "\"";
  protected final String TEXT_6 = NL + "/end MOD_PAR";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    ModuleParameters modParams =  (ModuleParameters)argument;
		    
    // The null check short-circuits before getSysConstants is called; the constant list itself
    // must not be null.
    if (modParams != null && modParams.getSysConstants().size() > 0) {   
    stringBuffer.append(TEXT_1);
    stringBuffer.append(modParams.getLongIdentifier());
    stringBuffer.append(TEXT_2);
    
    	// Constants appear in the list's iteration order, indented by two spaces; a constant A
    	// with value 1 gives SYSTEM_CONSTANT "A" "1".
    	for (SystemConstant sysConstant : modParams.getSysConstants()) {
    		
    stringBuffer.append(TEXT_3);
    stringBuffer.append(sysConstant.getSysConstName());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(sysConstant.getSysConstValue());
    stringBuffer.append(TEXT_5);
    
     }
    stringBuffer.append(TEXT_6);
    
    }
    return stringBuffer.toString();
  }
}
