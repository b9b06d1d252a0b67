package eb.tresos.a2l.internal.model;

/**
 * Enum defining index modes.
 * 
 */
public enum IndexMode {
    
    /**
     * Constant order fixes each ordinal, so new modes should be appended at the end.
     */
    ROW_DIR,
    COLUMN_DIR,
    INDEX_INCR,
    INDEX_DECR;
    
}
