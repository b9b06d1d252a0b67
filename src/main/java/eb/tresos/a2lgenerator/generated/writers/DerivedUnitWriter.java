/*
 * Renders a DerivedUnit as a /begin UNIT block of kind DERIVED. The block holds the name, the long
 * identifier, the bracketed display name, the reference unit, and the conversion factor and
 * offset, and is closed by /end UNIT and a line separator. create sets the separator as in the
 * other writers, and the plain constructor uses the system one.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.DerivedUnit;
import eb.tresos.a2l.internal.model.impl.UnitConversion;

public class DerivedUnitWriter
{
  protected static String nl;
  public static synchronized DerivedUnitWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    DerivedUnitWriter result = new DerivedUnitWriter();
    nl = null;
    return result;
  }

  /**
   * Must precede the TEXT_ fields, which are built from it during construction.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin UNIT ";
  protected final String TEXT_2 = NL;
  protected final String TEXT_3 = NL + "\"[";
  protected final String TEXT_4 = "]\"" + NL + "DERIVED" + NL + "REF_UNIT ";
  protected final String TEXT_5 = NL + "UNIT_CONVERSION ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = NL + "/end UNIT";
  protected final String TEXT_8 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     DerivedUnit objectDU = (DerivedUnit)argument; 
    stringBuffer.append(TEXT_1);
    stringBuffer.append(objectDU.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(objectDU.getLongIdentifier());
    // The display name is wrapped in quotes and brackets, e.g. km/h is written as "[km/h]".
    stringBuffer.append(TEXT_3);
    stringBuffer.append(objectDU.getDisplayName());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(objectDU.getRefUnit());
     // The conversion must be non-null. A factor of 1000 and an offset of 0 give UNIT_CONVERSION
     // 1000 0.
     UnitConversion unitConversion = objectDU.getUnitConversion(); 
    stringBuffer.append(TEXT_5);
    stringBuffer.append(unitConversion.getUnitFactor());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(unitConversion.getUnitOffSet());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(TEXT_8);
    return stringBuffer.toString();
  }
}
