/*
 * A drop-down popup for managing a collection, with show, sort, delete and move rows. The
 * constructor inflates the layout and sets the window up once. showAt then displays the popup
 * under an anchor and connects each row to its callback. The callbacks are read when a row is
 * clicked, so they can be assigned before or after showAt.
 */
package welderex.hub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class CollectSettingPopup(context: Context) : PopupWindow(context) {
    /**
     * Each of these four callbacks may stay null; a click on its row then does nothing.
     */
    var onShowClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onSortClick: (() -> Unit)? = null
    var onMoveClick: (() -> Unit)? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.collection_substance_item_manager, null)
        contentView = popupView
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // popup dismiss it. The transparent drawable keeps the layout's own look.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()
    }

    fun showAt(anchor: TextView) {
        this.showAsDropDown(anchor)
        // The show row is made visible on every call, whatever state the layout file gives it.
        contentView.findViewById<LinearLayout>(R.id.collect_setting_show_ll).visibility =
            View.VISIBLE
        // The listeners are attached again on each showAt. Each one replaces the last, so repeated
        // calls do not stack handlers.
        contentView.findViewById<LinearLayout>(R.id.collect_setting_sort_ll).setOnClickListener {
            onSortClick?.invoke()
        }
        contentView.findViewById<LinearLayout>(R.id.collect_setting_show_ll).setOnClickListener {
            onShowClick?.invoke()
        }
        contentView.findViewById<LinearLayout>(R.id.collect_setting_delete_ll).setOnClickListener {
            onDeleteClick?.invoke()
        }
        contentView.findViewById<LinearLayout>(R.id.collect_setting_move_ll).setOnClickListener {
            onMoveClick?.invoke()
        }
    }
}
