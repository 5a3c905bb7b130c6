/*
 * Dismisses the dialog, clears stored search history off the main thread, then resets the fragment
 * to page zero and reloads its emptied list.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.dict.ui.SearchHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearSearchHistoryCoroutine(di: DialogInterface?, fragment: SearchHistoryFragment) {
    di?.dismiss()
    withContext(Dispatchers.IO) {
        // 清除搜索记录
        WordListRequest.clearHistory()
    }
    fragment.pageIndex = 0
    fragment.historyWordAdapter.setNewData(null)
    fragment.loadHistory()
}
