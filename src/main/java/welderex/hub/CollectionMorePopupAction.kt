/*
 * Builds and shows the "more" popup for a favourited sentence row, called as a click callback with
 * the anchor view, the item, its index and a menu index. It places a CollectPopupWindow at
 * coordinates from PopupPositionUtils and sets the label row according to whether the sentence's
 * uwid equals the shared selectedUwid. It also hides the master row and sends clicks on the label,
 * master and delete rows to the popup itself. Delete and label choices go to DeleteWordAction and
 * SentenceFavoriteLabelUpdater.
 */
package welderex.hub

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Ref

class CollectionMorePopupAction(
    private val fragment: CollectionSentenceMainFragment,
    private val selectedUwid: Ref.ObjectRef<String?>,
) : (View, MultiItemEntity?, Int?, Int?) -> Unit {
    override fun invoke(view: View, entity: MultiItemEntity?, index: Int?, menuIndex: Int?) {
        // Unchecked cast: an entity that is not a FavoriteItem, or null, throws ClassCastException
        // here.
        val fd = entity as FavoriteItem
        val context = fragment.requireContext()
        val popupWindow = CollectPopupWindow(context)
        // Uses a safe call because it runs before the non-null assertion on the next line, which
        // throws NullPointerException for an item without a sentence.
        val isMasterLabel = selectedUwid.element == fd.sentence?.uwid
        val sentence = fd.sentence!!

        // locationParams[0] is x and [1] is y; with TOP or START gravity they are offsets from the
        // window's top-left corner.
        val locationParams = PopupPositionUtils.calculateLocation(view, popupWindow.contentView)

        // The popup is shown first, and its content view is then changed in place.
        popupWindow.showAtLocation(
            view,
            Gravity.TOP or Gravity.START,
            locationParams[0],    // X坐标（弹窗左边缘）
            locationParams[1]     // Y坐标（弹窗顶部边缘）
        )
        popupWindow.labelName = sentence.uwid
        popupWindow.contentView.findViewById<TextView>(R.id.tv_collect_more_delete).text =
            popupWindow.context.getString(R.string.delete_other_collection)
        // The marked sentence gets a gray icon and the cancel text; any other sentence gets a red
        // icon and the mark text.
        if (isMasterLabel) {
            popupWindow.contentView.findViewById<ImageView>(R.id.collect_label_iv)
                .setColorFilter(ContextCompat.getColor(popupWindow.context, R.color.base_gray))
            popupWindow.contentView.findViewById<TextView>(R.id.collect_label_tv).text =
                popupWindow.context.getString(R.string.cancel_position)
        } else {
            popupWindow.contentView.findViewById<ImageView>(R.id.collect_label_iv)
                .setColorFilter(ContextCompat.getColor(popupWindow.context, R.color.main_red))
            popupWindow.contentView.findViewById<TextView>(R.id.collect_label_tv).text =
                popupWindow.context.getString(R.string.mark_position)
        }
        // The master row and its divider are hidden, so the listener attached to that row below
        // cannot be tapped.
        popupWindow.contentView.findViewById<View>(R.id.collect_master_line).visibility = View.GONE
        popupWindow.contentView.findViewById<LinearLayout>(R.id.collect_master_ll).visibility =
            View.GONE
        popupWindow.contentView.findViewById<LinearLayout>(R.id.collect_label_ll)
            .setOnClickListener(popupWindow)
        popupWindow.contentView.findViewById<LinearLayout>(R.id.collect_master_ll)
            .setOnClickListener(popupWindow)
        popupWindow.contentView.findViewById<LinearLayout>(R.id.collect_delete_ll)
            .setOnClickListener(popupWindow)
        // A null label is ignored; otherwise it goes to a DeleteWordAction built for this
        // fragment.
        popupWindow.onDeleteSelected = { label -> label?.let(DeleteWordAction(fragment)) }

        // index and menuIndex may be null and are passed on unchanged.
        popupWindow.onLabelSelected = SentenceFavoriteLabelUpdater(
            selectedUwid,
            entity,
            fragment,
            index,
            menuIndex
        )
    }
}
