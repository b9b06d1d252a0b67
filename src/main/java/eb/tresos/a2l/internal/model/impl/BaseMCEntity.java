/*
 * Holds the attributes that measurement and calibration entities share, such as characteristics
 * and shared axes: limits, ECU address, conversion method, unit and access kind among them. Each
 * value is a plain field with a getter and setter and no checks, so unset fields read as null, or
 * false for the constraint flag. Numeric quantities such as limits, addresses and the bit mask are
 * kept as strings, so their format is whatever the caller supplied.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;
import eb.tresos.a2l.internal.model.SwCalibrationAccessType;

/**
 * Base abstract class for measurement and calibration entities.
 *
 */
public abstract class BaseMCEntity implements IEntity {
    
    /**
     * Read through getCompuMethod and written through setCompuMethod; the object passed in is
     * stored by reference.
     */
    private CompuMethod computMethod;
    /**
     * Lower and upper limits kept as text; nothing here checks that the minimum does not exceed
     * the maximum.
     */
    private String minValue;
    private String maxValue;
    /**
     * Address and extension are strings, so no numeric range or format is enforced at this level.
     */
    private String ecuAddress;
    private String ecuAddressExtension;
    private String name;
    private String longIdentifier;
    private String physicalUnit;
    private String displayIdentifier;
    private String symbolLink;
    private String bitMask;

    /**
     * Stays null until set; the enum offers only read-write and read-only.
     */
    private SwCalibrationAccessType calibrationAccess;  
    /**
     * Null means no dimensions were recorded; ArrayDimensions fixes its three sizes at
     * construction.
     */
    private ArrayDimensions arrayDimensions;

    /**
     * Reads false unless setCheckPhysicalConstr(true) is called.
     */
    private boolean checkPhysicalConstr;
    @Override
    public String getName() {
        return name;
    }


    public ArrayDimensions getArrayDimensions() {
        return arrayDimensions;
    }


    public void setArrayDimensions(ArrayDimensions arrayDimensions) {
        this.arrayDimensions = arrayDimensions;
    }

    public String getLongIdentifier() {
        return longIdentifier;
    }

    public CompuMethod getCompuMethod() {
        return computMethod;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getEcuAddress() {

        return ecuAddress;
    }

    public String getEcuAddressExtension() {
        return ecuAddressExtension;

    }

    public String getDisplayIdentifier() {
        return displayIdentifier;
    }

    public String getSymbolLink() {
        return symbolLink;
    }

    public String getBitMask() {
        return bitMask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    public void setCompuMethod(CompuMethod compuMethod) {
        this.computMethod = compuMethod;
    }

    public void setMinValue(String value) {
        this.minValue = value;
    }

    public void setMaxValue(String value) {
        this.maxValue = value;
    }

    public void setEcuAddress(String address) {
        this.ecuAddress = address;
    }

    public void setEcuAddressExtension(String address) {
        this.ecuAddressExtension = address;
    }

    public void setDisplayIdentifier(String identifier) {
        this.displayIdentifier = identifier;
    }

    public void setSymbolLink(String symbolLink) {
        this.symbolLink = symbolLink;
    }

    public void setBitMask(String bitMask) {
        this.bitMask = bitMask;
    }
    
    public SwCalibrationAccessType getCalibrationAccess() {
        return calibrationAccess;
    }

    public void setCalibrationAccess(final SwCalibrationAccessType calibrationAccess) {
        this.calibrationAccess = calibrationAccess;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }


    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }


    public boolean isCheckPhysicalConstr() {
        return checkPhysicalConstr;
    }


    public void setCheckPhysicalConstr(boolean checkPhysicalConstr) {
        this.checkPhysicalConstr = checkPhysicalConstr;
    }
}
