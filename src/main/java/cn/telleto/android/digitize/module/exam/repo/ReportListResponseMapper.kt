/*
 * Parses a getReportList response into ReportListData, keeping the caller's page and pageSize as
 * fallbacks when the server omits them.
 */
package cn.telleto.android.digitize.module.exam.repo

import welderex.hub.ApiResult
import welderex.hub.GradingAssessmentRecord
import welderex.hub.ReportListData
import org.json.JSONObject

internal class ReportListResponseMapper(
    private val page: Int,
    private val pageSize: Int
) : (JSONObject) -> ApiResult<ReportListData> {

    override fun invoke(response: JSONObject): ApiResult<ReportListData> {
        val dataObj = response.optJSONObject("data")
        val listArr = dataObj?.optJSONArray("list")

        val list = mutableListOf<GradingAssessmentRecord>()
        if (listArr != null) {
            for (i in 0 until listArr.length()) {
                val item = listArr.opt(i)
                // Non-object entries and entries that parseExamInfo rejects are skipped, so the
                // list can be shorter than the array; a missing list array yields an empty list.
                if (item is JSONObject) {
                    val parsed = LwGradingAssessmentRepository.parseExamInfo(item)
                    if (parsed != null) {
                        list.add(parsed)
                    }
                }
            }
        }

        return ApiResult(
            state = response.optInt("state", 3),
            msg = response.optString("msg"),
            data = ReportListData(
                list = list,
                page = dataObj?.optInt("page", page) ?: page,
                pageSize = dataObj?.optInt("pageSize", pageSize) ?: pageSize,
                dataTotal = dataObj?.optInt("total", 0) ?: 0
            )
        )
    }
}
