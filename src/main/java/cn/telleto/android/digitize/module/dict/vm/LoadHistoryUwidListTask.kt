/*
 * Posts the history uwid list with the given uwid moved to the front and appearing once.
 */
package cn.telleto.android.digitize.module.dict.vm

import welderex.hub.SearchHistoryStore

private class LoadHistoryUwidListTask(
    private val model: WordSearchViewModel,
    private val searchUwid: String
) {
    fun run() {
        val list = SearchHistoryStore.queryHistory(start = 0, count = 200, module = "8027")
        // Example: stored [a, b, c] is reversed to [c, b, a]; searching b gives [b, c, a].
        list.reverse()
        // 去重
        if (list.contains(searchUwid)) {
            list.remove(searchUwid)
        }
        list.add(0, searchUwid)
        model.detailLiveData.postValue(list)
    }
}
