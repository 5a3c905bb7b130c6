/*
 * When the adapter item at the given position is a WordIndexInfo, shows a cancelable loading
 * dialog, runs WordIndexOpenBlock on the IO dispatcher with a fresh empty id list, and notifies
 * the host activity once that block returns; any other item does nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordIndexLoader2(
    private val fragment: WordsIndexListFragment,
    private val position: Int,
) {
    suspend fun load() {
        val uwIds = ArrayList<String>()
        val entity = fragment.adapter.getItem(position)
        if (entity is WordIndexInfo) {
            fragment.showLoadingDialog(R.string.loading, true)
            withContext(Dispatchers.IO) { WordIndexOpenBlock(fragment, uwIds, entity).run() }
            fragment.notifyHostActivity()
        }
    }
}
