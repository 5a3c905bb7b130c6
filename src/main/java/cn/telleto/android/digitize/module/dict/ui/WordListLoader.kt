/*
 * Builds the page order for the word pager: it fetches a uwid list, drops entries that pass
 * isValidTimestamp but have no split words in their history record, reverses the rest and puts
 * uwid last, exactly once.
 */
package cn.telleto.android.digitize.module.dict.ui

import welderex.hub.DictDataParser
import welderex.hub.TranslationHistoryDb
import welderex.hub.WordListRequest

suspend fun loadWordList(uwid: String): MutableList<String> {
    val wordList = WordListRequest.fetchWordUwids(
        0,
        200,
        "8027"
    )
    val iterator = wordList.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (DictDataParser.Parsers.isValidTimestamp(item)) {
            val splitWords =
                TranslationHistoryDb.DbAccessor.getHistoryInfo(item.toInt())?.splitWords
            if (splitWords.isNullOrEmpty()) {
                iterator.remove()
            }
        }
    }
    // The list is reversed before uwid is moved. For example, fetched [a,b,c] with uwid b becomes
    // [c,b,a], then [c,a,b].
    wordList.reverse()
    if (wordList.contains(uwid)) {
        // 先把uwid从列表中删除，再添加到末尾
        wordList.remove(uwid)
    }
    wordList.add(uwid)
    return wordList
}
