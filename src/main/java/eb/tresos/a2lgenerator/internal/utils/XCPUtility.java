/*
 * Builds pieces of XCP-on-FlexRay configuration text for A2L output. It picks a FlexRay header
 * command from the packet alignment and two feature flags, formats a key, a type and a value into
 * one space-separated line, and maps timestamp unit names to their numeric values. The methods are
 * static, keep no state between calls, and can be called in any order.
 */
package eb.tresos.a2lgenerator.internal.utils;

import eb.tresos.a2l.xcpif.internal.model.FlexRayCmd;
import eb.tresos.a2l.xcpif.internal.model.FlexRayPacketData;
import eb.tresos.a2l.xcpif.internal.model.LpduData;
import eb.tresos.a2l.xcpif.internal.model.TimestampUnits;
import eb.tresos.a2l.xcpif.internal.model.XcpPacketAlignment;

public class XCPUtility {

    private static final String SPACE_CHAR = " ";

    /**
     * Selects the FlexRay header command for the given packet alignment,
     * concatenation support and sequence mode.
     */
    public static String getHeaderCommand(final String headerAlignment, final boolean concatSupported,
            final boolean isSequence) {

        // This default is kept when the alignment matches none of the three alignment constants,
        // including when it is null, whatever the flags are.
        String headerCmd = FlexRayCmd.HEADER_NAX.toString();

        // The four flag combinations exclude each other, so at most one block assigns. With
        // neither flag set, alignment 8 gives NAX, 16 gives NAX_FILL and 32 gives NAX_FILL3.
        if ((!concatSupported && !isSequence)) {
            if (XcpPacketAlignment.PACKET_ALIGNMENT_8.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX.toString();
            }

            if (XcpPacketAlignment.PACKET_ALIGNMENT_16.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_FILL.toString();
            }

            if (XcpPacketAlignment.PACKET_ALIGNMENT_32.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_FILL3.toString();
            }

        }

        // With sequence but no concatenation, alignments 8 and 16 share NAX_CTR, and only 32 gets
        // the padded NAX_CTR_FILL2.
        if (!concatSupported && isSequence) {
            if (XcpPacketAlignment.PACKET_ALIGNMENT_8.toString().equals(headerAlignment)
                    || XcpPacketAlignment.PACKET_ALIGNMENT_16.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_CTR.toString();
            }
            if (XcpPacketAlignment.PACKET_ALIGNMENT_32.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_CTR_FILL2.toString();
            }
        }

        // With concatenation but no sequence, alignments 8 and 16 give NAX_LEN and 32 gives
        // NAX_FILL2_LEN.
        if (concatSupported && !isSequence) {
            if (XcpPacketAlignment.PACKET_ALIGNMENT_8.toString().equals(headerAlignment)
                    || XcpPacketAlignment.PACKET_ALIGNMENT_16.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_LEN.toString();
            }
            if (XcpPacketAlignment.PACKET_ALIGNMENT_32.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_FILL2_LEN.toString();
            }
        }

        // With both flags set, alignment 8 gives NAX_CTR_LEN, while 16 and 32 share
        // NAX_CTR_FILL_LEN.
        if (concatSupported && isSequence) {

            if (XcpPacketAlignment.PACKET_ALIGNMENT_8.toString().equals(headerAlignment)) {
                headerCmd = FlexRayCmd.HEADER_NAX_CTR_LEN.toString();
            }
            if (XcpPacketAlignment.PACKET_ALIGNMENT_16.toString().equals(headerAlignment)
                    || XcpPacketAlignment.PACKET_ALIGNMENT_32.toString().equals(headerAlignment)) {

                headerCmd = FlexRayCmd.HEADER_NAX_CTR_FILL_LEN.toString();
            }

        }

        return headerCmd;
    }

    /**
     * @return returns the String value of combination of data
     */
    public static String getA2LFormat(final String key, final String type, final String value) {
        // Output always starts with the key and a space. A null type throws NullPointerException
        // at the switch. Where the value is parsed, a non-integer value throws
        // NumberFormatException.
        StringBuilder temp = new StringBuilder();
        temp.append(key).append(SPACE_CHAR);
        switch (type) {
        // Plain VARIABLE ignores the value, e.g. key K gives "K VARIABLE".
        case "VARIABLE":
            temp.append(type);
            break;
        case "VARIABLE_INITIALIZED":

            temp.append("VARIABLE").append(SPACE_CHAR);
            // The max-length buffer key appends the value as given, with no INITIAL_VALUE keyword
            // and no parsing.
            if (FlexRayPacketData.MAX_FLX_LEN_BUF.equals(key)) {
                temp.append(value);
            } else if (LpduData.CHANNEL.equals(key)) {
                temp.append("INITIAL_VALUE").append(SPACE_CHAR).append(value);

            } else {
                temp.append("INITIAL_VALUE").append(SPACE_CHAR);
                // Parsing writes the number in canonical form, e.g. key K with value "08" gives "K
                // VARIABLE INITIAL_VALUE 8".
                temp.append(Integer.parseInt(value));
            }

            break;
        // Any other type is written as its own keyword followed by the value, e.g. key K, type
        // FIXED and value "-3" give "K FIXED -3". Only the channel key skips parsing here.
        default:
            if (key.equals(LpduData.CHANNEL)) {
                temp.append(type).append(SPACE_CHAR).append(value);
            } else {
                temp.append(type).append(SPACE_CHAR).append(Integer.parseInt(value));
            }
            break;

        }
        return temp.toString();
    }

    /**
     * @return returns the value of the given timestamp unit, or that of
     *         TIMESTAMP_UNIT_1MS for an unknown unit
     */
    public static int ConvertToIntegerFormate(final String value) {
        // Names must match exactly and case-sensitively. A null value throws NullPointerException
        // from the string switch.
        switch (value) {
        case "TIMESTAMP_UNIT_100MS":
            return TimestampUnits.TIMESTAMP_UNIT_100MS.getValue();
        case "TIMESTAMP_UNIT_100NS":
            return TimestampUnits.TIMESTAMP_UNIT_100NS.getValue();
        case "TIMESTAMP_UNIT_100PS":
            return TimestampUnits.TIMESTAMP_UNIT_100PS.getValue();
        case "TIMESTAMP_UNIT_100US":
            return TimestampUnits.TIMESTAMP_UNIT_100US.getValue();
        case "TIMESTAMP_UNIT_10MS":
            return TimestampUnits.TIMESTAMP_UNIT_10MS.getValue();
        case "TIMESTAMP_UNIT_10NS":
            return TimestampUnits.TIMESTAMP_UNIT_10NS.getValue();
        case "TIMESTAMP_UNIT_10PS":
            return TimestampUnits.TIMESTAMP_UNIT_10PS.getValue();
        case "TIMESTAMP_UNIT_10US":
            return TimestampUnits.TIMESTAMP_UNIT_10US.getValue();
        case "TIMESTAMP_UNIT_1NS":
            return TimestampUnits.TIMESTAMP_UNIT_1NS.getValue();
        case "TIMESTAMP_UNIT_1PS":
            return TimestampUnits.TIMESTAMP_UNIT_1PS.getValue();
        case "TIMESTAMP_UNIT_1S":
            return TimestampUnits.TIMESTAMP_UNIT_1S.getValue();
        case "TIMESTAMP_UNIT_1US":
            return TimestampUnits.TIMESTAMP_UNIT_1US.getValue();

        default:
            return TimestampUnits.TIMESTAMP_UNIT_1MS.getValue();
        }

    }

}
