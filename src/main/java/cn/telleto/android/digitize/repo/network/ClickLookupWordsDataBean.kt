/*
 * Fills a word-lookup request body with the index and the sentence. sense is put as a nested
 * object rather than a string, and word is added only when it is non-null.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `requestClickLookupWords()`.
internal class ClickLookupWordsDataBean(
    private val index: String,
    private val sentence: String,
    private val sense: JSONObject,
    private val word: String?
) : (JSONObject) -> Unit {
    // `requestClickLookupWords()`.
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("index", index)
        jsonObject.put("sentence", sentence)
        jsonObject.put("sense", sense)
        if (word != null) {
            jsonObject.put("word", word)
        }
    }
}
