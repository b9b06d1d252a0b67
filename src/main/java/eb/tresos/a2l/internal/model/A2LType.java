package eb.tresos.a2l.internal.model;

/**
 * Definition of identifiers for basic data types.
 * 
 */
public enum A2LType 
{
    /**
     * The order of these constants is their ordinal, so code relying on ordinal() or sorting
     * changes if entries are reordered.
     */
    UBYTE,
    SBYTE,
    UWORD,
    SWORD,
    ULONG,
    SLONG,
    A_UINT64,
    A_INT64,
    FLOAT32_IEEE,
    FLOAT64_IEEE;
}
