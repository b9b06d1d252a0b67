package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

/**
 * Instances of this class holds <code>RecordLayout</code> details
 * information.
 * 
 *
 */
public class RecordLayout implements IEntity {
    /**
     * Separate a2l identifier.
     */
    private String name;
    /**
     * General description of the object.
     */
    private String longIdentifier;
    /**
     * Holds instance of {@link FuncValues}.
     */
    private FuncValues fncValues;

    /**
     * @return the name
     */
    @Override
    public String getName() {
        // Name and long identifier start null until set by the caller.
        return name;
    }

    /**
     * @return the longIdentifier
     */
    @Override
    public String getLongIdentifier() {
        return longIdentifier;
    }

    /**
     * @param name
     *            the name to set
     */
    @Override
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @param longIdentifier
     *            the longIdentifier to set
     */
    @Override
    public void setLongIdentifier(final String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    /**
     * @return the fncValues
     */
    public FuncValues getFncValues() {
        // This may be null when no function values object was attached.
        return fncValues;
    }

    /**
     * @param fncValues
     *            the fncValues to set
     */
    public void setFncValues(final FuncValues fncValues) {
        // The reference is stored, not copied, so later changes to the passed object show through.
        this.fncValues = fncValues;
    }
}
