/*
 * Base for the verbal conversion tables, holding the name, long identifier and default value they
 * share.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

public class AbstractCompuTab implements IEntity {
    
    private String name;
    private String defaultValue;
    private String longIdentifier;

    public String getName() {
        return name;
    }

    /**
     * A null long identifier is reported as an empty string, so this getter never returns null,
     * while the setter still stores null as given.
     */
    public String getLongIdentifier() {
        return longIdentifier == null ? "" : longIdentifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

}
