/*
 * Maps a getReportUrl response to an ApiResult of state (3 when absent), msg and data.url.
 */
package cn.telleto.android.digitize.module.exam.repo

import welderex.hub.ApiResult
import org.json.JSONObject

internal object ReportUrlResponseMapper : (JSONObject) -> ApiResult<String?> {
    override fun invoke(response: JSONObject): ApiResult<String?> {
        val dataObj = response.optJSONObject("data")
        val url = dataObj?.optString("url").orEmpty()
        val state = response.optInt("state", 3)
        val msg = response.optString("msg")
        // A missing data object or a blank url yields null data.
        return ApiResult(state, msg, url.takeIf { it.isNotBlank() })
    }
}
