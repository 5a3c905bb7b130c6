// The app's SyncVersionRepo: Data-center sync versions (table_data_center_version), stored and read by SyncVersionAccess.
package welderex.hub

import cn.telleto.android.digitize.pojo.SyncVersion

class SyncVersionRepo {
    fun save(version: SyncVersion) = SyncVersionAccess.saveSyncVersion(version)

    companion object {
        /** The stored version of [serverTag] for [uid]; version "0" when there is none. */
        @JvmStatic
        fun getSyncVersion(serverTag: String, uid: String): SyncVersion =
            SyncVersionAccess.querySyncVersion(serverTag, uid) ?: SyncVersion().apply {
                this.serverTag = serverTag
                this.uid = uid
                version = "0"
            }
    }
}
