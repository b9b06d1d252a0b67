/*
 * Concatenates the text of a list of units. Each DerivedUnit goes to DerivedUnitWriter after a
 * space, and each ExtendedUnit goes to ExtendedUnitWriter after a line break. Every unit, even one
 * of neither type, is followed by a line break, and an empty list gives an empty string.
 */
package eb.tresos.a2lgenerator.generated.writers;

import eb.tresos.a2l.internal.model.impl.AbstractUnit;
import eb.tresos.a2l.internal.model.impl.DerivedUnit;
import eb.tresos.a2l.internal.model.impl.ExtendedUnit;

import java.util.List;

public class UnitWriter
{
  protected static String nl;
  public static synchronized UnitWriter create(String lineSeparator)
  {
    nl = lineSeparator;
    UnitWriter result = new UnitWriter();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL;
  protected final String TEXT_3 = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The cast is unchecked, so a wrong element type only fails when the loop reads that element.
    List<AbstractUnit> units = (List<AbstractUnit>)argument;
    
    for (AbstractUnit unit : units)
      {
    if (unit instanceof DerivedUnit)
      {
    stringBuffer.append(TEXT_1);
    stringBuffer.append(new DerivedUnitWriter().generate(unit));
    
      }
    if (unit instanceof ExtendedUnit)
      {
    stringBuffer.append(TEXT_2);
  	stringBuffer.append(new ExtendedUnitWriter().generate(unit));    
  	
    } 	
    stringBuffer.append(TEXT_3);
    
    }
    return stringBuffer.toString();
  }
}
