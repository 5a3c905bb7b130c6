// The app's SyncVersionStore: Versions of the user data sets (table_sync_data_version_info), kept by SyncVersions.VersionStore.
package welderex.hub

object SyncVersionStore {
    @JvmStatic
    fun getVersion(uid: String, serverTag: String?): String? = SyncVersions.VersionStore.getVersion(uid, serverTag)

    @JvmStatic
    fun saveVersion(uid: String, serverTag: String?, version: String?) =
        SyncVersions.VersionStore.saveVersion(uid, serverTag, version)
}
