/*
 * Base conversion method entity with a name, category, unit and long identifier; subclasses fix
 * the category in their constructors, as BitFieldTextTableCompuMethod does.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.CompuMethodType;
import eb.tresos.a2l.internal.model.IEntity;

public class CompuMethod implements IEntity {
    private String name;
    private CompuMethodType category;
    private String unit;
    /**
     * Starts as an empty string so an unset long identifier reads as empty, though
     * setLongIdentifier(null) still stores null.
     */
    private String longIdentifier = ""; //prevent null

    public String getName() {
        return name;
    }

    @Override
    public String getLongIdentifier() {
        return longIdentifier;
    }

    public CompuMethodType getCategory() {
        return category;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    public void setCategory(final CompuMethodType category) {
        this.category = category;
    }

    public String getUnit() {
        return unit;
    }
    
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
