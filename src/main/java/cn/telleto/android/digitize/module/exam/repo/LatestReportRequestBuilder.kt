/*
 * Fills cdata for the getLatestReport action with the current user's uid and the fixed atype
 * value.
 */
package cn.telleto.android.digitize.module.exam.repo

import org.json.JSONObject

internal object LatestReportRequestBuilder : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "getLatestReport")
        cdata.put("uid", LwGradingAssessmentRepository.getCurrentUserUid())
        cdata.put("atype", 8027)
    }
}
