/*
 * Builds ApplicationInfoFlags that request meta-data, for the flags-based PackageManager
 * application lookups.
 */
package welderex.hub;

import android.content.pm.PackageManager;

public final class PackageFlags {
  public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
  }
}
