// The app's saving of synced challenge (PK) history and wrong sets: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.repo.database.impl.ChallengeSyncRepo
import org.json.JSONObject

/** Writes what the server sent for the challenge records through [ChallengeSyncRepo]; null data is skipped. */
object PkDataSync {
    const val TAG = "PkDataSync"

    @JvmStatic
    fun saveHistoryData(uid: String, tag: String, data: JSONObject?) {
        if (data != null) ChallengeSyncRepo.savePkHistoryFromSync(uid, tag, data)
    }

    @JvmStatic
    fun saveWrongSetData(uid: String, tag: String, data: JSONObject?) {
        if (data != null) ChallengeSyncRepo.saveWrongSetFromSync(uid, tag, data)
    }
}
