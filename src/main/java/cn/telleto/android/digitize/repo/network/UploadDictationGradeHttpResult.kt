/*
 * Builds the dictation grade upload body. It contains conditional credentials, the cid, an
 * optional group, the homework id, the right and wrong counts, the duration and dtype. The action
 * depends on where the task came from.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.json.JSONObject

// `uploadDictationGradeData()`.
internal class UploadDictationGradeHttpResult(
    private val accountInfo: AppAccountInfo?,
    private val requestApi: RequestApi.Companion,
    private val groupId: String?,
    private val homeworkId: String,
    private val taskFrom: String,
    private val rightCount: Int,
    private val wrongCount: Int,
    private val duration: String,
    private val times: Int,
    private val dtype: String
) : (JSONObject) -> Unit {
    // `uploadDictationGradeData()`.
    override fun invoke(cdata: JSONObject) {
        // uid and auth are sent only for an account with a non-empty uid other than "0".
        if (accountInfo != null && accountInfo.uid?.isNotEmpty() == true && accountInfo.uid != "0") {
            cdata.put("uid", accountInfo.uid)
            cdata.put("auth", accountInfo.auth)
        }

        val cid = WelderexAppRequestApi.getCid()
        cdata.put("cid", cid)
        // A null groupId leaves the group key out entirely.
        if (groupId != null) {
            cdata.put("group", groupId)
        }
        cdata.put("homework_id", homeworkId)
        // taskFrom "2" also sends times and uses action phcommit. Any other value, such as "1",
        // leaves times out and uses commit.
        if (taskFrom == "2") {
            cdata.put("right", rightCount)
            cdata.put("wrong", wrongCount)
            cdata.put("duration", duration)
            cdata.put("times", times)
            cdata.put("action", "phcommit")
        } else {
            cdata.put("right", rightCount)
            cdata.put("wrong", wrongCount)
            cdata.put("duration", duration)
            cdata.put("action", "commit")
        }
        cdata.put("dtype", dtype)
    }
}
