/*
 * Holds one PackageInfo in a final field set at construction.
 */
package welderex.hub;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
  public final PackageInfo packageInfo;

  public PackageInfoHolder (PackageInfo pi) {
    super();
    packageInfo = pi;
  }
}
