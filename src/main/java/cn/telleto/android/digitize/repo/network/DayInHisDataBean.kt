/*
 * Puts the given time string into a request body under the day key.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getDayInHis()`.
internal class DayInHisDataBean(
    private val time: String
) : (JSONObject) -> Unit {
    // `getDayInHis()`.
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("day", time)
    }
}
