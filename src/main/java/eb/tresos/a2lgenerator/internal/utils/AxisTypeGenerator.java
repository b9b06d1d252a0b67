package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.AxisType;
import eb.tresos.a2l.internal.model.IndexMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Util class for Axis type.
 */
public class AxisTypeGenerator {

    /**
     * Constructor.
     * 
     */
    private AxisTypeGenerator() {
        // unused
    }

    /**
     * These maps are filled once during class initialization and are only read afterwards; all
     * lookups return null for an unknown key.
     */
    private static final Map<String, AxisType> AXIS_TYPE = getAxisType();
    /**
     * Keys are axis numbers as strings, "1" to "5"; for example "3" maps to "NO_AXIS_PTS_Z". Any
     * other key yields null.
     */
    private static final Map<String, String> AXIS_IDENTIFIER = getIdentifier();
    /**
     * Uses the same "1" to "5" keys as AXIS_IDENTIFIER, so the two maps must stay aligned when an
     * axis is added.
     */
    private static final Map<String, String> AXIS_PROP_IDENTIFIER = getAxisPropertyIdentifier();
    /**
     * Keyed by enum constant name, so the lookup is case-sensitive and must match the exact name,
     * such as "INDEX_INCR".
     */
    private static final Map<String, IndexMode> AXIS_INDEX_MODE = getIndexMode();

    /**
     * Add the AxisType to the map keeping its value as the key
     * 
     * @return Map
     */
    private static Map<String, AxisType> getAxisType() {

        Map<String, AxisType> ret = new HashMap<>();
        // Keyed by getValue() rather than name(), so lookups must use the declared value string,
        // not the enum constant name.
        ret.put(AxisType.COMAXISUNDERSCORE.getValue(), AxisType.COMAXISUNDERSCORE);
        ret.put(AxisType.COMAXISWITHHYPHEN.getValue(), AxisType.COMAXISWITHHYPHEN);

        return ret;
    }

    /**
     * Add the identifier to the map.
     * 
     * @return Map
     */
    private static Map<String, String> getIdentifier() {

        Map<String, String> map = new HashMap<>();
        map.put("1", "NO_AXIS_PTS_X");
        map.put("2", "NO_AXIS_PTS_Y");
        map.put("3", "NO_AXIS_PTS_Z");
        map.put("4", "NO_AXIS_PTS_4");
        map.put("5", "NO_AXIS_PTS_5");

        return map;
    }

    /**
     * Add the axis property identifier to the map
     * 
     * @return Map
     */
    private static Map<String, String> getAxisPropertyIdentifier() {

        Map<String, String> map = new HashMap<>();
        map.put("1", "AXIS_PTS_X");
        map.put("2", "AXIS_PTS_Y");
        map.put("3", "AXIS_PTS_Z");
        map.put("4", "AXIS_PTS_4");
        map.put("5", "AXIS_PTS_5");

        return map;
    }

    /**
     * Add the IndexMode to the map keeping IndexMode as the key
     * 
     * @return Map
     */
    private static Map<String, IndexMode> getIndexMode() {

        Map<String, IndexMode> map = new HashMap<>();
        // Here name() is the key, unlike AXIS_TYPE, which uses getValue().
        map.put(IndexMode.INDEX_INCR.name(), IndexMode.INDEX_INCR);
        map.put(IndexMode.INDEX_DECR.name(), IndexMode.INDEX_DECR);

        return map;
    }

    /**
     * Retrieves the axis type based on the specified data instance.
     *
     * @param dataInstance the data instance from which to retrieve the axis type
     * @return the axis type
     */
    public static AxisType getType(IMcDataInstance dataInstance) {

        // Assumes resulting properties and base type are non-null; a missing one raises
        // NullPointerException instead of returning null.
        return AXIS_TYPE.get(dataInstance.getResultingProperties().getBaseType().getNativeDeclaration());
    }

    /**
     * Retrieves the axis type based on the specified axis category.
     *
     * @param category the axis category to retrieve the axis type for
     * @return the axis type associated with the category, or null if it doesn't exist
     */
    public static AxisType getType(String category) {

        return AXIS_TYPE.get(category);
    }

    /**
     * Retrieves the axis identifier for a given axis number.
     *
     * @param axisNumber the axis number to retrieve the axis identifier for
     * @return the axis identifier
     */
    public static String getAxisIdentifier(String axisNumber) {

        return AXIS_IDENTIFIER.get(axisNumber);
    }

    /**
     * Retrieves the axis property identifier for a given axis number.
     *
     * @param axisNumber the axis number to retrieve the axis property identifier for
     * @return the axis property identifier
     */
    public static String getAxisPropIdentifier(String axisNumber) {

        return AXIS_PROP_IDENTIFIER.get(axisNumber);
    }

    /**
     * Returns the axis indexing mode for a given index mode name.
     *
     * @param indexModeName the index mode name
     * @return the indexing mode for the given index mode name
     */
    public static IndexMode getAxisIndexMode(String indexModeName) {

        // Returns null for anything other than the two registered mode names.
        return AXIS_INDEX_MODE.get(indexModeName);
    }
}
