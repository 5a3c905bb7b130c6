/*
 * Sends the page the collection state of every uwid in a word's exampleUwid array through
 * updateAllStarIconStatus. The state goes as an object that maps each uwid to "1" or "0".
 */
package cn.telleto.android.digitize.repo.web.js

import com.welderex.collection.api.DBCollectionApi
import welderex.hub.DictRepository
import org.json.JSONObject

fun updateStarStatusCoroutine(wpji: WordPageJsInterface, uwid: String) {
    // A null viewModel makes the gtype argument the string "null".
    val dictData = DictRepository.Store.findWordData(uwid, wpji.viewModel?.gtype.toString())
    if (dictData != null) {
        val wordCompareJson = JSONObject(dictData.wordData!!).optJSONArray("exampleUwid")

        val jsonObject = JSONObject()
        // A missing or empty array still sends an empty object, so the page is always called when
        // word data exists.
        if (wordCompareJson != null && wordCompareJson.length() > 0) {
            for (index in 0 until wordCompareJson.length()) {
                val wordType = wordCompareJson.getString(index)
                // For ["a","b"] with only "b" collected, the result is {"a":"0","b":"1"}.
                jsonObject.put(
                    wordType,
                    if (DBCollectionApi.isWordInCollection(wordType)) "1" else "0"
                )
            }
        }
        wpji.callJsMethod(
            "updateAllStarIconStatus",
            jsonObject
        )
    }
}
