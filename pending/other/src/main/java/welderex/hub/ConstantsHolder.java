/*
 * Holds one SharedState instance in a static field, created when the class loads.
 */
package welderex.hub;

public abstract class ConstantsHolder {

    public static final SharedState SHARED = new SharedState();
}
