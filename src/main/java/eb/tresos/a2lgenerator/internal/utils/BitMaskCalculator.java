package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwBitRepresentation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

/**
 * Utility class for calculating bitmask
 */
public final class BitMaskCalculator {

    private BitMaskCalculator() {
        // unused
    }

    /**
     * Retrieves the bit mask associated with the specified IMcDataInstance.
     *
     * @param mcDataInstance the IMcDataInstance for which to retrieve the bit mask
     * @return the bit mask value as a String, or null if it cannot be determined
     */
    public static String getBitMask(IMcDataInstance mcDataInstance) {

        ISwDataDefProps swDataDefProps = mcDataInstance.getResultingProperties();
        if (swDataDefProps != null) {
            ISwBitRepresentation swBitRepresentation = swDataDefProps.getSwBitRepresentation();
            if (swBitRepresentation != null) {
                // Both values come straight from the bit representation; no range check is done
                // before building the mask.
                long nomberOfBits = swBitRepresentation.getNumberOfBits();
                long position = swBitRepresentation.getBitPosition();
                return getBitMask(position, nomberOfBits);
            }
        }
        // Null when either the resulting properties or the bit representation is missing.
        return null;

    }

    /**
     * Calculates the bit mask in hexadecimal format based on the given position and number of bits.
     *
     * @param position the starting bit position
     * @param numberOfBits the number of bits
     * @return the bit mask in hexadecimal format as a String
     */
    private static String getBitMask(long position, long numberOfBits) {

        long bitMask = 0;

        for (int i = 0; i < numberOfBits; i++) {
            // Sets numberOfBits consecutive bits starting at position; for example position 4 with
            // 3 bits gives 0x70. Java uses only the low six bits of a long shift distance, so a
            // bit index of 64 or more wraps around to a lower bit.
            bitMask |= (1L << (position + i));
        }

        // Lowercase hex without zero padding, so a zero bit count yields "0x0".
        return String.format("0x%x", bitMask);
    }

}
