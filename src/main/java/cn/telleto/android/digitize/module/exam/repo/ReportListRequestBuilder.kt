/*
 * Fills cdata for the getReportList action with the user's uid, the requested page and pageSize,
 * and newest-first ordering by the created field.
 */
package cn.telleto.android.digitize.module.exam.repo

import org.json.JSONObject

internal class ReportListRequestBuilder(
    private val page: Int,
    private val pageSize: Int
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "getReportList")
        cdata.put("uid", LwGradingAssessmentRepository.getCurrentUserUid())
        cdata.put("atype", 8027)
        cdata.put("page", page)
        cdata.put("pageSize", pageSize)
        cdata.put("orderBy", "created")
        cdata.put("orderDir", "DESC")
    }
}
