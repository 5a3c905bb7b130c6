package cn.telleto.android.digitize.module.collection.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import welderex.hub.CollectPopupWindow
import welderex.hub.FavoriteItem
import welderex.hub.PopupPositionUtils
import welderex.hub.WordClickHandler

/**
 * A tap in a collected word's row of [CollectionWordMainFragment]: the more button opens the
 * mark / mastered / delete popup (as the sentence list's more button does), the mask over a hidden
 * word shows the word, and any other tap opens the word.
 */
class CollectionWordItemAction(
    private val fragment: CollectionWordMainFragment
) : (View, MultiItemEntity, Int, Int) -> Unit {

    override fun invoke(view: View, entity: MultiItemEntity, labelPosition: Int, position: Int) {
        val item = entity as? FavoriteItem ?: return
        val uwid = item.word?.uwid ?: return
        when (view.id) {
            R.id.word_setting -> showMorePopup(view, item, uwid, labelPosition, position)
            R.id.hide_word_tv -> {
                // Only this row's word is shown; the list's hide setting stays as it is.
                view.visibility = View.GONE
                rowOf(view)?.findViewById<View>(R.id.word_tv)?.visibility = View.VISIBLE
            }
            else -> WordClickHandler(fragment)(uwid)
        }
    }

    /** The list row that holds [view]. */
    private fun rowOf(view: View): View? {
        var current: View = view
        while (true) {
            val parent = current.parent as? View ?: return null
            if (parent is RecyclerView) return current
            current = parent
        }
    }

    private fun showMorePopup(anchor: View, item: FavoriteItem, uwid: String, labelPosition: Int, position: Int) {
        val popup = CollectPopupWindow(fragment.requireContext())
        fragment.secondaryWindow = popup
        val location = PopupPositionUtils.calculateLocation(anchor, popup.contentView)
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0], location[1])
        popup.labelName = uwid
        val content = popup.contentView
        val context = popup.context
        content.findViewById<TextView>(R.id.tv_collect_more_delete).text =
            context.getString(R.string.delete_collection_common)
        // The marked word offers "cancel" in gray, the others "mark" in red.
        val marked = fragment.adapter?.selectedUwid == uwid
        content.findViewById<ImageView>(R.id.collect_label_iv).setColorFilter(
            ContextCompat.getColor(context, if (marked) R.color.base_gray else R.color.main_red)
        )
        content.findViewById<TextView>(R.id.collect_label_tv).text =
            context.getString(if (marked) R.string.cancel_position else R.string.mark_position)
        // Familiar level 4 is mastered.
        val mastered = item.word?.familiar == 4
        content.findViewById<ImageView>(R.id.collect_master_iv).setColorFilter(
            ContextCompat.getColor(context, if (mastered) R.color.base_gray else R.color.collection_remark_word)
        )
        content.findViewById<TextView>(R.id.collect_master_tv).text =
            context.getString(if (mastered) R.string.cancel_master else R.string.mark_master)
        content.findViewById<View>(R.id.collect_label_ll).setOnClickListener(popup)
        content.findViewById<View>(R.id.collect_master_ll).setOnClickListener(popup)
        content.findViewById<View>(R.id.collect_delete_ll).setOnClickListener(popup)

        // The folder's mark is label type 1 under the folder id, which the fragment reads back
        // (getUserTag(1, itemId)) when it loads.
        popup.onLabelSelected = { mark ->
            val tag = if (mark) uwid else ""
            DBCollectionApi.updateWordLabel(1, fragment.itemId.toString(), tag)
            fragment.adapter?.let { adapter ->
                adapter.selectedUwid = tag
                adapter.notifyItemChanged(labelPosition)
                adapter.notifyItemChanged(position)
            }
        }
        popup.onMasterSelected = { level ->
            DBCollectionApi.updateWordFamiliar(uwid, level.toString())
            item.word?.familiar = level
            fragment.adapter?.notifyItemChanged(position)
        }
        popup.onDeleteSelected = {
            if (DBCollectionApi.removeCollectionWordList(1, fragment.itemId ?: 0, listOf(uwid))) {
                fragment.showToast(
                    String.format(fragment.getString(R.string.had_delete_words), 1, fragment.getString(R.string.new_word))
                )
                fragment.loadData2()
            } else {
                fragment.showToast(fragment.getString(R.string.delete_fail))
            }
        }
    }
}
