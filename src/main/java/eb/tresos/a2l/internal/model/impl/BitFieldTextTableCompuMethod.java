package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CompuMethodType;

/**
 * A computation method of category BITFIELD_TEXTTABLE that references a computation table.
 *
 */
public class BitFieldTextTableCompuMethod extends CompuMethod {

    /**
     * Table referenced by the bit-field method; it is null until set.
     */
    private AbstractCompuTab vTabRef;

    /**
     * The category is fixed in the constructor, but setCategory can still overwrite it.
     */
    public BitFieldTextTableCompuMethod() {
        setCategory(CompuMethodType.BITFIELD_TEXTTABLE);
    }

    public AbstractCompuTab getvTabRef() {
        return vTabRef;
    }

    public void setvTabRef(final AbstractCompuTab vTabRef) {
        this.vTabRef = vTabRef;
    }
}
