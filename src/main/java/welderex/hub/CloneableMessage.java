/*
 * Declares a Cloneable ResponseSource whose copy returns this same interface type.
 */
package welderex.hub;

public interface CloneableMessage extends Cloneable, ResponseSource {
    public CloneableMessage copy();
}
