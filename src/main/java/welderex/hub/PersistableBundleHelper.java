/*
 * Reads the extraLongLived flag from a bundle, giving false when the key is absent.
 */
package welderex.hub;

import android.os.PersistableBundle;

public final class PersistableBundleHelper {
    public static boolean isLongLived(PersistableBundle bundle) {
        return bundle.getBoolean("extraLongLived");
    }
}
