package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

/**
 * Class holds <code>Header</code> information for <code>module</code>.
 * 
 *
 */
public class Header implements IEntity {
    /**
     * Separate a2l identifier.
     */
    private String name;
    /**
     * General description of the object.
     */
    private String longIdentifier;

    /**
     * @param longIdentifier
     *            the longIdentifier to set on the new instance
     * @return an instance to as default
     */
    public static Header createDefaultInstance(final String longIdentifier) {
        // The name stays null and only the long identifier is filled, so callers must set a name
        // separately if one is needed.
        Header head = new Header();
        head.setLongIdentifier(longIdentifier);
        return head;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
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
        // Setters accept null and overwrite without any validation.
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
}
