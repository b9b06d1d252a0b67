/*
 * Plain holder for one axis point entry of an axis record layout: its identifier, position, data
 * type, index mode and address type.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.A2LType;
import eb.tresos.a2l.internal.model.IndexMode;

public class AxisPointProps {
    private String identifier;
    /**
     * Defaults to 0 when never set; nothing here checks that positions within one layout are
     * distinct.
     */
    private int position;
    private A2LType a2lType;
    private IndexMode indexMode;
    /**
     * Kept as free text, unlike the data type and the index mode, which are enums.
     */
    private String addressType;
    
    public String getIdentifier() {
        return identifier;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public A2LType getA2lType() {
        return a2lType;
    }
    public void setA2lType(A2LType a2lType) {
        this.a2lType = a2lType;
    }
    public IndexMode getIndexMode() {
        return indexMode;
    }
    public void setIndexMode(IndexMode indexMode) {
        this.indexMode = indexMode;
    }
    public String getAddressType() {
        return addressType;
    }
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
