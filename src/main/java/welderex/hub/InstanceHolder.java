/*
 * Holds a single, eagerly created instance of itself in a static field.
 */
package welderex.hub;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
