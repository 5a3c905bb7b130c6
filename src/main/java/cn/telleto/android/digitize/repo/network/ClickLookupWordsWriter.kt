package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

/**
 * Writes the clickLookupwords.php parameters: the word index in the sentence, the sentence, the
 * extra params and the dictionary type (a null dtype is dropped by JSONObject.put).
 */
class ClickLookupWordsWriter(
    private val index: String,
    private val sentence: String,
    private val extra: JSONObject?,
    private val market: String?
) : Function1<JSONObject, Unit> {

    override fun invoke(cdata: JSONObject) {
        cdata.put("index", index)
        cdata.put("sentence", sentence)
        if (extra != null) {
            cdata.put("params", extra)
        }
        cdata.put("dtype", market)
    }

}
