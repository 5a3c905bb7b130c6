/*
 * Parses a getLatestReport response into a GradingLatestResult. As a side effect, it stores the
 * latest record's level in Prefs under GradingLevelStore's key. When the data object is absent,
 * the stored level is left untouched and fixed defaults are returned.
 */
package cn.telleto.android.digitize.module.exam.repo

import welderex.hub.ApiResult
import welderex.hub.GradingLatestResult
import welderex.hub.GradingLevelStore
import welderex.hub.Prefs
import org.json.JSONObject

internal object LatestReportResponseMapper : (JSONObject) -> ApiResult<GradingLatestResult> {
    override fun invoke(response: JSONObject): ApiResult<GradingLatestResult> {
        val dataObj = response.optJSONObject("data")
        val latestResult = when {
            dataObj != null -> {
                val recordObj = dataObj.optJSONObject("record")
                // A missing or unparseable record object gives a null record, which clears the
                // stored level below.
                val record = recordObj?.let { LwGradingAssessmentRepository.parseExamInfo(it) }
                // Cache the latest level, or clear it when there is no record
                if (record == null) {
                    // No write happens when buildLatestLevelKey returns null.
                    GradingLevelStore.buildLatestLevelKey()?.let {
                        Prefs.setString(it, "")
                    }
                } else {
                    val level = record.level.orEmpty()
                    GradingLevelStore.buildLatestLevelKey()?.let {
                        Prefs.setString(it, level)
                    }
                }
                // Absent fields default to false, -1 days passed and 0 remaining days, matching
                // the no-data branch below.
                GradingLatestResult(
                    dataObj.optBoolean("can_assess", false),
                    record,
                    dataObj.optInt("days_passed", -1),
                    dataObj.optInt("remaining_days", 0)
                )
            }
            else -> GradingLatestResult(
                false,
                null,
                -1,
                0
            )
        }
        return ApiResult(
            state = response.optInt("state", 3),
            msg = response.optString("msg"),
            data = latestResult
        )
    }
}
