/*
 * Builds a quit-group request body. It adds credentials only when the account allows them, then
 * always adds the cid, the group id, action quit and dtype.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.json.JSONObject

// `quitGroup()`.
internal class QuitGroupHttpResult(
    private val accountInfo: AppAccountInfo?,
    private val requestApi: RequestApi.Companion,
    private val groupId: String,
    private val dtype: String
) : (JSONObject) -> Unit {
    // `quitGroup()`.
    override fun invoke(cdata: JSONObject) {
        // A null account, an empty uid or uid "0" sends the request without uid and auth.
        if (accountInfo != null && accountInfo.uid?.isNotEmpty() == true && accountInfo.uid != "0") {
            cdata.put("uid", accountInfo.uid)
            cdata.put("auth", accountInfo.auth)
        }

        val cid = WelderexAppRequestApi.getCid()
        cdata.put("cid", cid)
        cdata.put("group", groupId)
        cdata.put("action", "quit")
        cdata.put("dtype", dtype)
    }
}
