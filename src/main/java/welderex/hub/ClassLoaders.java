/*
 * Builds delegate-last class loaders for a dex path; preload does nothing.
 */
package welderex.hub;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static void preload() {
    }

    public static DelegateLastClassLoader createLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
