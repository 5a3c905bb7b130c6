package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getWordOfDay()`.
internal object WordOfDayIgnored : (JSONObject) -> Unit {
    // `getWordOfDay()`.
    override fun invoke(cdata: JSONObject) {
    }
}
