package eb.tresos.a2lgenerator.internal.utils;

import eb.tresos.a2l.internal.model.CharacteristicType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Util class for Characteristics.
 */
public final class CharacteristicTypeGenerator {

    /**
     * Constructor
     */
    private CharacteristicTypeGenerator() {
        // unused
    }

    /**
     * Built once at class load; a LinkedHashMap keeps insertion order for callers of the public
     * getCharType().
     */
    private static final Map<String, CharacteristicType> CHAR_TYPE = getCharType();

    /**
     * Add the CharacteristicType to the map keeping category as the key
     * 
     * @return Map of category to CharacteristicType
     */
    public static Map<String, CharacteristicType> getCharType() {

        Map<String, CharacteristicType> ret = new LinkedHashMap<>();
        ret.put("VALUE", CharacteristicType.VALUE);
        // BOOLEAN is intentionally mapped to the same VALUE type.
        ret.put("BOOLEAN", CharacteristicType.VALUE);
        ret.put("MAP", CharacteristicType.MAP);
        ret.put("CURVE", CharacteristicType.CURVE);
        ret.put("CUBOID", CharacteristicType.CUBOID);
        return ret;
    }

    /**
     * Retrieves the characteristic type for a given category.
     *
     * @param category the category of the characteristic type
     * @return the characteristic type associated with the given category
     */
    public static CharacteristicType getCharType(String category) {

        // The category is upper-cased before lookup, so case does not matter; a null category
        // throws, and an unknown one returns null.
        return CHAR_TYPE.get(category.toUpperCase());
    }

}
