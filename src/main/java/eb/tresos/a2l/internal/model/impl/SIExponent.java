package eb.tresos.a2l.internal.model.impl;

/**
 * The exponents of the seven SI base units that make up an extended unit. Each exponent is a
 * plain int with 0 as the default.
 */
public class SIExponent {
    /**
     * An exponent may be negative. A frequency, for example, has time -1 and all other exponents
     * 0.
     */
    private int length;
    private int mass;
    private int time;
    private int electricCurrent;
    private int temperature;
    private int amountOfSubstance;
    private int luminousIntensity;
    
    public int getLength() {
        return length;
    }
    public void setLength(int length) {
        this.length = length;
    }
    public int getMass() {
        return mass;
    }
    public void setMass(int mass) {
        this.mass = mass;
    }
    public int getTime() {
        return time;
    }
    public void setTime(int time) {
        this.time = time;
    }
    public int getElectricCurrent() {
        return electricCurrent;
    }
    public void setElectricCurrent(int electricCurrent) {
        this.electricCurrent = electricCurrent;
    }
    public int getTemperature() {
        return temperature;
    }
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
    public int getAmountOfSubstance() {
        return amountOfSubstance;
    }
    public void setAmountOfSubstance(int amountOfSubstance) {
        this.amountOfSubstance = amountOfSubstance;
    }
    public int getLuminousIntensity() {
        return luminousIntensity;
    }
    public void setLuminousIntensity(int luminousIntensity) {
        this.luminousIntensity = luminousIntensity;
    }
    
    /**
     * Returns a fresh instance with every exponent 0.
     */
    public static SIExponent getInstance() {
        return new SIExponent();
    }
}
