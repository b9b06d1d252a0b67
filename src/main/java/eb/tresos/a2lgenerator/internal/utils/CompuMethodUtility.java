package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuScale;

import eb.tresos.a2l.internal.model.impl.AbstractCompuTab;
import eb.tresos.a2l.internal.model.impl.CompuMethod;
import eb.tresos.a2l.internal.model.impl.CompuVTab;
import eb.tresos.a2l.internal.model.impl.CompuVTabRange;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Set;

/**
 * Utility class which provides multiple methods for validation of the different CompuScale and for
 * a unit availability.
 */
public final class CompuMethodUtility {

    /**
     * A private constructor to ensure that an instance (object) of the class
     * {@code CompuMethodUtility} cannot be instantiated.
     * 
     */
    private CompuMethodUtility() {
        // unused
    }

    /**
     * Return the AbstractCompuTab according to softwarecompu's compuscales
     * 
     * @param compuScales
     *            Set of ICompuScale
     * @return AbstractCompuTab
     */
    public static AbstractCompuTab getVTab(Set<? extends ICompuScale> compuScales) {

        boolean isTabWithrange = false;
        for (ICompuScale compuscl : compuScales) {
            // A single scale with valid, distinct lower and upper limits switches the whole set to
            // a range table. Equal limits count as a single point.
            if ((compuscl.isLowerLimitValid() && compuscl.isUpperLimitValid()) && compuscl.isCompuConstValid() && compuscl.getCompuConst().isVtValid()
                    && !compuscl.getLowerLimit().equals(compuscl.getUpperLimit())) {
                isTabWithrange = true;
                break;
            }
        }
        if (isTabWithrange) {
            return getCompuVTabRange(compuScales);
        } else {
            return getCompuVTab(compuScales);
        }
    }

    /**
     * Return the AbstractCompuTab according to softwarecompu's compuscales
     * 
     * @param compuScales
     *            Set of ICompuScale
     * @return AbstractCompuTab
     */
    public static AbstractCompuTab getCompuVTabRange(Set<? extends ICompuScale> compuScales) {

        CompuVTabRange compuVTabRange = new CompuVTabRange();
        for (ICompuScale compuscl : compuScales) {
            // Scales with equal limits are included here too, as degenerate ranges.
            if ((compuscl.isLowerLimitValid() && compuscl.isUpperLimitValid()) && compuscl.isCompuConstValid() && compuscl.getCompuConst().isVtValid()) {
                compuVTabRange.addPair(compuscl.getLowerLimit(), compuscl.getUpperLimit(), compuscl.getCompuConst().getVt());
            }
        }
        return compuVTabRange;
    }

    /**
     * Return the AbstractCompuTab according to softwarecompu's compuscales
     * 
     * @param compuScales
     *            Set of ICompuScale
     * @return Abstract Compu Tab
     */
    public static AbstractCompuTab getCompuVTab(Set<? extends ICompuScale> compuScales) {

        CompuVTab vtab = new CompuVTab();
        for (ICompuScale compuscl : compuScales) {

            // Only the lower limit is used as the key; the upper limit is ignored.
            if (compuscl.isLowerLimitValid() && compuscl.isCompuConstValid() && compuscl.getCompuConst().isVtValid()) {
                vtab.addPair(compuscl.getLowerLimit(), compuscl.getCompuConst().getVt());
            }
        }
        return vtab;
    }

    /**
     * Add Unit of CompuMethod
     * 
     * @param compuMethod
     *            CompuMethod
     * @param a2lCompuMethod
     *            CompuMethod
     */
    public static void setUnit(ICompuMethod compuMethod, CompuMethod a2lCompuMethod) {

        if (compuMethod.getUnit() != null) {
            a2lCompuMethod.setUnit(compuMethod.getUnit().getShortName());
        } else {
            // When no unit is present, an empty string is set so the unit is never null.
            a2lCompuMethod.setUnit("");
        }
    }

    /**
     * Creates a compu Vtab for the bitfield datatype
     * 
     * @param compuScales
     *            Set of ICompuScale
     * @param event
     *            TresosGen Event
     * @return AbstractCompuTab
     */
    public static AbstractCompuTab getVTabBitfieldTT(Set<? extends ICompuScale> compuScales, A2LGeneratorPushEvent event) {

        CompuVTab vtab = new CompuVTab();
        compuScales.forEach(compuscl -> {

            Long mask = compuscl.getMask();
            String lowerLimit = compuscl.getLowerLimit();
            long lowerlmtDecimalValue = 0;

            try {
                // Converting the lower limit string to a long value
                lowerlmtDecimalValue = parseLong(lowerLimit);
                // The parsed lower limit is masked; for example mask 0x0F with lower limit 0x35
                // gives key "5". A null mask throws NullPointerException when unboxed, which the
                // catch does not cover.
                long logicalAndValue = (mask & lowerlmtDecimalValue);
                if (compuscl.isLowerLimitValid() && compuscl.isCompuConstValid() && compuscl.getCompuConst().isVtValid()) {
                    // The key is written in decimal, whatever radix the input used.
                    vtab.addPair(String.valueOf(logicalAndValue), compuscl.getCompuConst().getVt());
                }
            } catch (NumberFormatException ex) {
                // An unparsable limit only produces a warning, and that scale is skipped.
                event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_COMPU_SCALE_LIMIT(compuscl.getSymbol()));
            }

        });
        return vtab;
    }

    /**
     * Parses a {@code Long} value from a string representation.
     * Supports decimal, binary, hexadecimal, and octal formats
     * 
     * @param value
     *            the string representation of the number to be parsed
     * @return the parsed {@code Long} value
     * @throws NumberFormatException
     *             if the input string cannot be parsed as a valid number
     */
    private static Long parseLong(String value) {

        value = value.trim();

        // A leading 0 selects the radix. A lone "0" is parsed as decimal. "0x" with no digits
        // after it, or a number that is out of range, throws NumberFormatException.
        if (value.startsWith("0") && value.length() > 1) {
            char second = value.charAt(1);

            if (second == 'x' || second == 'X') {
                // Hexadecimal
                return Long.valueOf(value.substring(2), 16);
            } else if (second == 'b' || second == 'B') {
                // Binary
                return Long.valueOf(value.substring(2), 2);
            } else {
                // Octal
                return Long.valueOf(value.substring(1), 8);
            }
        } else {
            // Decimal
            return Long.valueOf(value);
        }
    }

}
