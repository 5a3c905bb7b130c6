/*
 * Refreshes the collect icon, adds the opened word to history only when extraUwid is non-null, and
 * posts navigation flags that mark two screens true.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity

suspend fun WordPageSliceActivity.setNavigationFlagsCoroutine() {
    updateCollectIcon()

    extraUwid?.let { WordListRequest.addHistory(it, "", "8027") }

    val actionBarStateMap = HashMap<String, Boolean>()
    actionBarStateMap["home_main_activity"] = true
    actionBarStateMap["suggestion_activity"] = true
    this.appState?.navigationFlags?.postValue(actionBarStateMap)
}
