package eb.tresos.a2l.internal.model;

/**
 * Enum for characteristic types
 */
public enum CharacteristicType 
{
    /**
     * Constant order fixes each ordinal, so reordering changes anything that compares or stores
     * ordinals.
     */
    VALUE, ASCII, VAL_BLK, CURVE, MAP, CUBOID, 
    CUBE_4, CUBE_5 ;
}
