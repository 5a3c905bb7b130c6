/*
 * Builds a mixsync request body whose nested cdata object holds one entry per requested sync type.
 * Type 1 adds the current user's PK history under user_tag_history. Type 3 adds the PK
 * wrong-question set for the given dtype. Any other type adds nothing.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.repo.database.impl.ChallengeSyncRepo
import com.welderex.framework.api.WelderexAppAccountApi
import org.json.JSONObject

// `syncPkData()`.
internal class SyncPkDataRequestBody(
    private val syncTypes: IntArray,
    private val dtypeId: String
) : (JSONObject) -> Unit {
    // `syncPkData()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "mixsync")
        val syncData = JSONObject()
        // A repeated type runs its query again and overwrites the same key in syncData.
        for (type in syncTypes) {
            when (type) {
                1 -> {
                    /**
                     * 同步用户PK做题记录
                     */
                    val key = "user_tag_history"
                    val content = ChallengeSyncRepo.getPkHistoryForSync(
                        WelderexAppAccountApi.getCurrentLoginUserUid(),
                        key
                    )
                    syncData.put(key, content)
                }

                3 -> {
                    /**
                     * 同步PK错题集
                     */
                    val key = "wrongset_$dtypeId"
                    var newKey = "user_tag"
                    if (!(key == null || key.isEmpty())) {
                        // Example: dtypeId 5 gives the key user_tag_wrongset_5, which is passed to
                        // the query and also used as the entry's key.
                        newKey = "${newKey}_$key"
                    }
                    val content =
                        ChallengeSyncRepo.getPkWrongSetForSync(
                            WelderexAppAccountApi.getCurrentLoginUserUid(),
                            newKey,
                            dtypeId
                        )
                    syncData.put(newKey, content)
                }
            }
        }
        // Entries go nested under cdata inside the outer body, not at its top level.
        cdata.put("cdata", syncData)
    }
}
