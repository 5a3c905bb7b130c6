/*
 * Looks up suggestion uwids for a key, trying the "t_" prefixed key first and the "f_" one only
 * when that gives nothing.
 */
package cn.telleto.android.digitize.module.dict.vm

import com.welderex.log.api.WelderexLogApi

private class SuggestionsByKeyTask(
    private val model: WordSearchViewModel,
    private val searchKey: String
) {
    fun run() {
        var listTemp = model.getUwidListByKey("t_" + searchKey, ".sugg")
        if (listTemp == null || listTemp.isEmpty()) {
            listTemp = model.getUwidListByKey("f_" + searchKey, ".sugg")
        }
        WelderexLogApi.nLog(
            WordSearchViewModel.TAG
                    + "->getSuggestionsByKey() uwids.size: " + listTemp?.size
        )
        // An empty or missing result is posted as null, so observers get null rather than an empty
        // list.
        if (listTemp?.isNotEmpty() == true) {
            model.historyLiveData.postValue(listTemp)
        } else {
            model.historyLiveData.postValue(null)
        }
    }
}
