/*
 * Resolves instances and sets by class through abstract provider lookups, and lazily creates one
 * shared AppLabelProvider on the first ensureInitialized call.
 */
package welderex.hub;

import java.util.Set;

public abstract class ComponentLocator {
    public static volatile AppLabelProvider instance;
    public static volatile boolean initialized;

    /**
     * Double-checked under the class lock; the initialized flag keeps create from running twice
     * even if it returned null.
     */
    public static void ensureInitialized() {
        if (instance == null && !initialized) {
            synchronized (ComponentLocator.class) {
                if (instance == null && !initialized) {
                    instance = AutoBootInstaller.create();
                    initialized = true;
                }
            }
        }
    }

    public abstract InstanceProvider findProvider(Class cls);

    public abstract InstanceProvider findSetProvider(Class cls);

    public Object get2(Class cls) {
        InstanceProvider found = findProvider(cls);
        if (found == null) {
            return null;
        }
        return found.get();
    }

    /**
     * Assumes findSetProvider finds a provider for cls; its value is cast to Set.
     */
    public Set getSet(Class cls) {
        InstanceProvider provider = findSetProvider(cls);
        return (Set) provider.get();
    }
}
