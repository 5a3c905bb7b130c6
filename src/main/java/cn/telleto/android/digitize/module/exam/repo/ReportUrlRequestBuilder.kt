/*
 * Fills cdata for the getReportUrl action with the user's uid, the given examId and closePage as
 * returnFun, alongside the fixed atype.
 */
package cn.telleto.android.digitize.module.exam.repo

import org.json.JSONObject

internal class ReportUrlRequestBuilder(
    private val examId: String
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "getReportUrl")
        cdata.put("uid", LwGradingAssessmentRepository.getCurrentUserUid())
        cdata.put("atype", 8027)
        cdata.put("examId", examId)
        cdata.put("returnFun", "closePage")
    }
}
