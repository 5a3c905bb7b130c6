/*
 * Builds a delete-parent request body. It adds credentials only when the account allows them, then
 * always adds the cid, the parent id, action delete_parent and dtype.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.json.JSONObject

// `quitParent()`.
internal class QuitParentHttpResult(
    private val accountInfo: AppAccountInfo?,
    private val requestApi: RequestApi.Companion,
    private val parentId: String,
    private val dtype: String
) : (JSONObject) -> Unit {
    // `quitParent()`.
    override fun invoke(cdata: JSONObject) {
        // uid and auth are sent only for an account whose uid is non-empty and not "0"; otherwise
        // both keys are absent.
        if (accountInfo != null && accountInfo.uid?.isNotEmpty() == true && accountInfo.uid != "0") {
            cdata.put("uid", accountInfo.uid)
            cdata.put("auth", accountInfo.auth)
        }

        val cid = WelderexAppRequestApi.getCid()
        cdata.put("cid", cid)
        cdata.put("parent", parentId)
        cdata.put("action", "delete_parent")
        cdata.put("dtype", dtype)
    }
}
