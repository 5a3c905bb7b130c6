/*
 * Looks up a word's example sentences, checks whether each one is in the collection, and sends the
 * page a map from example uwid to a star flag.
 */
package cn.telleto.android.digitize.repo.web.js

import com.welderex.collection.api.DBCollectionApi
import welderex.hub.WordDbUtil
import org.json.JSONObject

internal val WordPageJsInterfaceReloadCollectionStautes: WordPageJsInterface.(String) -> Unit = { uwid ->
    // 重新加载例句的收藏状态，并通知页面更新星标
    val dictWord = WordDbUtil.loadWordData(uwid, viewModel?.gtype.toString())
    if (dictWord != null) {
        // JSONObject throws if wordData is not valid JSON.
        val exampleList = JSONObject(dictWord.wordData).optJSONArray("exampleUwid")
        val exampleArray = JSONObject()
        // For example ["e1","e2"] with only e1 collected gives {"e1":"1","e2":"0"}.
        if (exampleList != null && exampleList.length() > 0) {
            for (i in 0 until exampleList.length()) {
                val currentUwid = exampleList.getString(i)
                if (DBCollectionApi.isWordInCollection(currentUwid)) {
                    exampleArray.put(currentUwid, "1")
                } else {
                    exampleArray.put(currentUwid, "0")
                }
            }
        }
        // This is sent even when there are no examples, as an empty object.
        callJsMethod("updateAllStarIconStatus", exampleArray)
    }
}
