/*
 * Base for unit types, holding name, long identifier and display name; subclasses add how the unit
 * is defined.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

/**
 * A2L internal model class. Units describe a physical unit of a measurement.
 */
public abstract class AbstractUnit implements IEntity {
    /**
     * A2LModule.addUnit compares this name case-insensitively to drop duplicates and calls a
     * method on it, so it must be set before the unit is added.
     */
    protected String name;
    protected String longIdentifier;
    protected String displayName;
     
    
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    @Override
    public String getLongIdentifier() {
        return longIdentifier;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
