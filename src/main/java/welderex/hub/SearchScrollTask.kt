/*
 * Scrolls the search tab's column list to the book chosen in the index setting. After a 100 ms
 * delay it refreshes the adapter and takes the index key up to its first "-". It then finds the
 * first StudyCategoryChildBean whose book id equals that prefix and scrolls the list to its
 * position. With no match, the list scrolls to position 0.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchScrollTask(private val fragment: SearchEnglishTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        fragment.columnAdapter?.notifyDataSetChanged()
        val rawIndexKey = fragment.indexSetting?.getIndexKey() ?: ""
        // For example, "123-4-1" becomes "123"; a key without "-" is used whole, and a missing
        // setting gives "".
        val indexKey = if (rawIndexKey.contains("-")) {
            rawIndexKey.substring(0, rawIndexKey.indexOf("-"))
        } else {
            rawIndexKey
        }
        var position = 0
        val adapterData = fragment.columnAdapter?.data
        // columnAdapter and its data must be set by now, or the !! throws.
        val indexed = adapterData?.withIndex()!!
        val iterator = indexed.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val entry = iterator.next()
            val info = entry.value as? MultiItemEntity
            val bookInfo = (info as? StudyCategoryChildBean)?.getBookInfo()
            // Items that are not StudyCategoryChildBean, or that have no book info, give null,
            // which never equals the non-null indexKey, so they are skipped.
            if (bookInfo?.getBookId() == indexKey) {
                position = entry.index
                break
            }
        }
        // The cached view must be a RecyclerView for this cast to succeed.
        val recyclerView = fragment.findCachedView(R.id.rv_drop_mainlist) as RecyclerView
        recyclerView.getLayoutManager()?.scrollToPosition(position)
    }
}
