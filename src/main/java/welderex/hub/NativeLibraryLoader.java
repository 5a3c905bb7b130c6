/*
 * Loads a native library through System.loadLibrary. The atomic flag stops concurrent callers from
 * loading at the same moment and is cleared afterwards, so a later call loads again.
 */
package welderex.hub;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLibraryLoader {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadNativeLibrary() {
        AtomicBoolean flag = loaded;
        if (flag.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.14.10-LogOnlineStandardCuumRelease_alijtca_plus");
            flag.set(false);
        }
    }
}
