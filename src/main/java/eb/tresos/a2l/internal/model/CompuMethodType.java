package eb.tresos.a2l.internal.model;

/**
 * These are categories of computation methods.
 * 
 */
public enum CompuMethodType {
    /**
     * Categories of computation methods; BITFIELD_TEXTTABLE is set by BitFieldTextTableCompuMethod
     * when it is constructed.
     */
    NO_COMPU_METHOD, IDENTICAL, LINEAR, RAT_FUNC, TAB_INTP, TAB_NOINTP, TAB_VERB, FORM, TEXTTABLE, SCALE_LINEAR_AND_TEXTTABLE, BITFIELD_TEXTTABLE;
}
