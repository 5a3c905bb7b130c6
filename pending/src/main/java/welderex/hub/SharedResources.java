/*
 * Static singletons: a shared lock and a MainExecutor created with argument 4.
 */
package welderex.hub;

public abstract class SharedResources {
    public static final SharedLock defaultLock = new SharedLock();
    public static final MainExecutor threadPool = new MainExecutor(4);
}
