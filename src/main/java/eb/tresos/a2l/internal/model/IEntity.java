/*
 * Name and long-identifier accessors that the model classes implement.
 */
package eb.tresos.a2l.internal.model;

public interface IEntity {
    
    String getName();
    String getLongIdentifier();
    
    void setName(String name);
    void setLongIdentifier(String longIdentifier);
}
