package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

/** Writes the welderexNlp.php parameters: the split dictionary type and the text to split ("q"). */
class NlpParamsBuilder(private val text: String?) : Function1<JSONObject, Unit> {
    /** Sent as the string "8207", as the translation's own word split does. */
    private val dtype = "8207"

    override fun invoke(cdata: JSONObject) {
        cdata.put("dtype", dtype)
        cdata.put("q", text)
    }
}
