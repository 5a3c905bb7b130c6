/*
 * Fills a request object with the index, sentence and sense fields, and adds word only when it is
 * non-null.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

class SenseDataWriter(
    private val index: String,
    private val sentence: String,
    private val sense: JSONObject,
    private val word: String?
) : Function1<JSONObject, Unit> {
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("index", index)
        jsonObject.put("sentence", sentence)
        jsonObject.put("sense", sense)
        // An empty word is still written; only null is left out.
        if (word != null) {
            jsonObject.put("word", word)
        }
    }

}
