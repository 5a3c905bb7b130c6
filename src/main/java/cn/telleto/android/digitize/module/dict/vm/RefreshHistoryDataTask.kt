/*
 * Loads one page of five search history entries and posts it; page 2 reads entries 10 to 14.
 */
package cn.telleto.android.digitize.module.dict.vm

import welderex.hub.SearchHistoryStore

private class RefreshHistoryDataTask(
    private val model: WordSearchViewModel,
    private val page: Int
) {
    fun run() {
        val wordDataList = SearchHistoryStore.queryHistory(
            start = page * 5, count = 5, module = "8027"
        )
        model.wordDataLiveData.postValue(wordDataList)
    }
}
