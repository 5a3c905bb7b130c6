/*
 * Exposes one shared INSTANCE, created at class load; it has no members.
 */
package welderex.hub;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
