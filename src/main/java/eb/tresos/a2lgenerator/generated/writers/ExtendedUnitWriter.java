/*
 * Renders an ExtendedUnit as a /begin UNIT block of kind EXTENDED_SI. The block holds the name,
 * the long identifier, the bracketed display name and a single SI_EXPONENTS line, and is closed by
 * /end UNIT and a line separator. The separator comes from create, or from the system property for
 * a plain constructor call.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.ExtendedUnit;
import eb.tresos.a2l.internal.model.impl.SIExponent;

public class ExtendedUnitWriter
{
  protected static String nl;
  public static synchronized ExtendedUnitWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    ExtendedUnitWriter result = new ExtendedUnitWriter();
    nl = null;
    return result;
  }

  /**
   * Declared before the TEXT_ fields so they see its value when the instance is built.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "/begin UNIT ";
  protected final String TEXT_2 = NL;
  protected final String TEXT_3 = NL + "\"[";
  protected final String TEXT_4 = "]\"" + NL + "EXTENDED_SI";
  protected final String TEXT_5 = NL + "SI_EXPONENTS ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = " ";
  protected final String TEXT_12 = NL + "/end UNIT";
  protected final String TEXT_13 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     // The cast requires an ExtendedUnit, and getSiExponent must return non-null.
     ExtendedUnit objectEU = (ExtendedUnit)argument; 
    stringBuffer.append(TEXT_1);
    stringBuffer.append(objectEU.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(objectEU.getLongIdentifier());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(objectEU.getDisplayName());
    stringBuffer.append(TEXT_4);
     SIExponent siexponent = objectEU.getSiExponent(); 
    // The seven exponents are written one space apart in the order length, mass, time, electric
    // current, temperature, amount of substance, luminous intensity. For example, a speed in m/s
    // gives SI_EXPONENTS 1 0 -1 0 0 0 0.
    stringBuffer.append(TEXT_5);
    stringBuffer.append(siexponent.getLength());
    stringBuffer.append(TEXT_6);
    stringBuffer.append(siexponent.getMass());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(siexponent.getTime());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(siexponent.getElectricCurrent());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(siexponent.getTemperature());
    stringBuffer.append(TEXT_10);
    stringBuffer.append(siexponent.getAmountOfSubstance());
    stringBuffer.append(TEXT_11);
    stringBuffer.append(siexponent.getLuminousIntensity());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(TEXT_13);
    return stringBuffer.toString();
  }
}
