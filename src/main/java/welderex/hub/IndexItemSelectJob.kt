// The app's word index list click step: opens the detail page of the tapped word.
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A tap on a word row at [position] opens that word; header rows and rows without a uwid open nothing. */
class IndexItemSelectJob(
    private val fragment: WordsIndexListFragment,
    private val position: Int,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = fragment.adapter.getItem(position) as? WordIndexInfo ?: return
        val uwid = item.uwid
        if (uwid.isNullOrEmpty()) return
        withContext(Dispatchers.Main) { fragment.openWordDetail(WordExtraInfo(uwid)) }
    }
}
