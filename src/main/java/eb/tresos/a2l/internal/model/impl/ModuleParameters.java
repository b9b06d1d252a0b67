package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class holds <code>ModuleParameter</code> information for <code>module</code>.
 *
 *
 */
public class ModuleParameters implements IEntity {
    /**
     * Separate a2l identifier.
     */
    private String name;
    /**
     * General description of the object.
     */
    private String longIdentifier;
    /**
     * Holds {@link SystemConstant}.
     */
    private List<SystemConstant> sysConstants = new ArrayList<SystemConstant>();

    /**
     * @return the sysConsts
     */
    public List<SystemConstant> getSysConstants() {
        // Callers get a read-only view, so additions must go through addSysConstant; the view
        // reflects later additions.
        return Collections.unmodifiableList(sysConstants);
    }

    /**
     * To create ModuleParameter instance with data provided.
     *
     * @param name
     *            name of MODULE
     * @param longIdentifier
     *            LongIdentifier for MODULE.
     * @return an instance to as default
     */
    public static ModuleParameters createDefaultInstance(final String name,
            final String longIdentifier) {
        // Both values may be null; the constant list always starts empty.
        ModuleParameters headModPar = new ModuleParameters();
        headModPar.setName(name);
        headModPar.setLongIdentifier(longIdentifier);
        return headModPar;
    }

    /**
     * Add a system constant to the list.
     *
     * @param sysConst
     *            system constant {@link SystemConstant}
     */
    public void addSysConstant(final SystemConstant sysConst) {
        // Duplicates and null are appended as given, and insertion order is kept.
        sysConstants.add(sysConst);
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
