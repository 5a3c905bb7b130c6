package com.welderex.collection.ui.collection.ui

import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.CollectPopupWindow
import welderex.hub.DeleteWordHintCallback
import welderex.hub.FavoriteWordLabelUpdater
import welderex.hub.PopupPositionUtils
import welderex.hub.RepoHolder

/**
 * A tap in a collected word's row of [CollectionWordMainFragment] (the adapter's onItemAction, with
 * the id of the view tapped): the more button opens the mark / mastered / delete popup, as the
 * other folder page does, and a tap on the word or its row opens the word's page with the folder's
 * words to page through.
 */
class CollectionWordItemAction(
    private val fragment: CollectionWordMainFragment
) : (View, MultiItemEntity, Int, Int) -> Unit {

    override fun invoke(view: View, entity: MultiItemEntity, viewId: Int, position: Int) {
        val item = entity as? CollectionSubstanceSubitemOne<IInsideWord> ?: return
        val uwid = item.subData?.uwid ?: return
        if (viewId == R.id.word_setting) {
            showMorePopup(view, item, uwid, position)
        } else {
            val uwids = fragment.adapter?.data.orEmpty().mapNotNull { (it as? CollectionSubstanceSubitemOne<*>)?.subData?.uwid }
            WelderexAppResApi.setUwidQueue(ArrayList(uwids))
            RepoHolder.repo?.openWordPages(fragment.requireContext(), uwid, null)
        }
    }

    private fun showMorePopup(anchor: View, item: CollectionSubstanceSubitemOne<IInsideWord>, uwid: String, position: Int) {
        val popup = CollectPopupWindow(fragment.requireContext())
        val location = PopupPositionUtils.calculateLocation(anchor, popup.contentView)
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0], location[1])
        val content = popup.contentView
        // The marked word offers "cancel", the others "mark"; a mastered word (familiar 4) offers "cancel".
        content.findViewById<TextView>(R.id.collect_label_tv).setText(
            if (fragment.adapter?.highlightUwid == uwid) R.string.cancel_position else R.string.mark_position
        )
        content.findViewById<TextView>(R.id.collect_master_tv).setText(
            if (item.subData?.familiar == 4) R.string.cancel_master else R.string.mark_master
        )
        content.findViewById<TextView>(R.id.tv_collect_more_delete).setText(R.string.delete_collection_common)
        for (id in intArrayOf(R.id.collect_label_ll, R.id.collect_master_ll, R.id.collect_delete_ll)) {
            content.findViewById<View>(id).setOnClickListener(popup)
        }
        popup.onLabelSelected = FavoriteWordLabelUpdater(item, fragment, fragment.adapter?.highlightPosition, position)
        popup.onMasterSelected = { level ->
            DBCollectionApi.updateWordFamiliar(uwid, level.toString())
            item.subData?.familiar = level
            fragment.adapter?.notifyItemChanged(position)
        }
        popup.onDeleteSelected = { DeleteWordHintCallback(fragment)(uwid) }
    }
}
