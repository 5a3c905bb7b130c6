package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

/** Writes the translateGeneral.php parameter: the text to translate ("q"). */
class TranslateParamsBuilder(private val content: String?) : Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("q", content)
    }
}
