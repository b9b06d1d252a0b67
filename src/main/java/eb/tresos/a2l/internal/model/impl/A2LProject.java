/*
 * Top of the model tree: a named project with a header set separately and an ordered list of
 * modules. Modules are appended through add, and getModules returns the live list, so callers can
 * also change it directly. The project counts as empty only when each of its modules reports
 * empty. The flag for present interface data is only stored and read here; outside code sets it.
 */
package eb.tresos.a2l.internal.model.impl;

import eb.tresos.a2l.internal.model.IEntity;

import java.util.ArrayList;
import java.util.List;

public class A2LProject implements IEntity {
  
    private String name;
    private Header header;
    private List<A2LModule> modules = new ArrayList<>();
    private String longIdentifier;
    
    private boolean ifDataPresent;
    
    public static A2LProject createDefaultInstance(String name, String longIdentifier) {
        A2LProject instance = new A2LProject();
        instance.setName(name);
        instance.setLongIdentifier(longIdentifier);
        return instance;
    }
    public String getName() {
        return name;
    }
    
    public String getLongIdentifier() {
        return longIdentifier;
    }
    
    public Header getHeader() {
        return header;
    }
    public List<A2LModule> getModules() {
        return modules;
    }
    public void setHeader(Header header) {
        this.header = header;
    }
  
    public void add(A2LModule module) {
        modules.add(module);
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }
    
    /**
     * A project with no modules returns true; the first non-empty module ends the loop with false.
     */
    public boolean isEmpty() { 
        for (A2LModule module : modules) {
            if(!module.isEmpty()) {return false;}
        }
        return true;
    }
    public boolean isIfDataPresent() {
        return ifDataPresent;
    }
    public void setIfDataPresent(boolean ifDataPresent) {
        this.ifDataPresent = ifDataPresent;
    }
    
    
}
