/*
 * Handles clicks on translation recommendation items. It records the clicked entry's position in
 * translation history and then opens the word through the hosting BaseActivity.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictWord
import welderex.hub.AppUtils3
import welderex.hub.ExpandableItemAdapter
import welderex.hub.TranslationHistoryDb
import welderex.hub.TranslationRecommendAdapter

class TranslationItemClickListener(
    private val expandableAdapter: TranslationRecommendAdapter?,
    private val fragment: SearchTranslationFragment,
    private val recyclerView: RecyclerView,
) : ExpandableItemAdapter.OnItemClickListener<DictWord.DictWordDefInfo> {

    override fun onItemClick(view: View, position: Int, item: DictWord.DictWordDefInfo) {
        // The index is the item's position among all groups' children flattened together, not its
        // adapter row. With no adapter it falls back to the given position, and an item that isn't
        // found gives -1.
        val all = expandableAdapter?.items?.flatMap { it.children }?.toList()
        val index = all?.indexOf(item) ?: position
        // tpdId takes priority over the item's uwid. If both are null the click is ignored before
        // history is touched.
        val wordUwid = fragment.tpdId?.toString() ?: item.uwid ?: return
        // History is stored under tpdId, or under 0 when only the item's uwid exists. A
        // non-negative smartListIndex on the item overrides the computed index.
        TranslationHistoryDb.DbAccessor.updateHistory(
            fragment.tpdId ?: 0,
            if (item.smartListIndex >= 0) item.smartListIndex else index
        )
        // If the view's activity isn't a BaseActivity, no word opens, although history has already
        // been updated.
        val current = AppUtils3.findActivity(recyclerView)
        (current as? BaseActivity)?.apply {
            openWordByUwid(wordUwid, false)
        }
    }
}
