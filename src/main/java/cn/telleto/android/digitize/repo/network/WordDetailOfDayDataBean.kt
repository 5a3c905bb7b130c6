/*
 * Puts the requested day string into the body under day, the same shape as the day-in-history
 * body.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getWordDetailOfDay()`.
internal class WordDetailOfDayDataBean(
    private val time: String
) : (JSONObject) -> Unit {
    // `getWordDetailOfDay()`.
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("day", time)
    }
}
