// The app's access to the challenge (PK) records: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.repo.database.impl.ChallengeSyncRepo
import org.json.JSONObject

object MistakeDaoHolder {
    const val TAG = "MistakeDao"

    /** Saves what the server sent for the challenge history and wrong sets. */
    object Dao {
        fun saveHistory(uid: String, tag: String, data: JSONObject) = ChallengeSyncRepo.savePkHistoryFromSync(uid, tag, data)

        fun saveWrongSet(uid: String, tag: String, data: JSONObject) = ChallengeSyncRepo.saveWrongSetFromSync(uid, tag, data)
    }

    @JvmStatic
    val dao: Dao get() = Dao
}
