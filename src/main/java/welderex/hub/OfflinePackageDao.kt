// The app's offline-package table guard: the lock and log tag shared by writers of table_offline_package_info.
package welderex.hub

object OfflinePackageDao {
    private const val TAG = "OfflinePackageDao"

    @JvmStatic
    fun getLogTag(): String = TAG
}
