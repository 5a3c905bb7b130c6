/*
 * Exposes one shared Object, created when the class initializes.
 */
package welderex.hub;

public abstract class SyncLock {
    public static final Object lock = new Object();
}
