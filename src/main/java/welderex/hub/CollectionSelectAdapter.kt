// The app's list adapter of target collections: the rows of the move-to-collection dialog, one selectable at a time.
package welderex.hub

import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.pojo.FavoriteCategory

/** Shows each collection's name with a select circle; a tap makes that row the only selected one. */
class CollectionSelectAdapter(layoutResId: Int, data: List<FavoriteCategory>?) :
    BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(layoutResId, data) {

    /** Position of the row last bound as selected. */
    var selectedPosition: Int? = null

    override fun convert(helper: BaseViewHolder, item: FavoriteCategory?) {
        item ?: return
        FontUtils.getTypeface("font/wys_lwddgjyycd.ttf")?.let { helper.setTypeface(R.id.collection_name, it) }
        helper.setText(R.id.collection_name, item.name)
        if (item.isSelect) {
            helper.setImageResource(R.id.collection_select_iv, R.drawable.ic_select_circle)
            selectedPosition = helper.layoutPosition
        } else {
            helper.setImageResource(R.id.collection_select_iv, R.drawable.ic_unselect_circle)
        }
        helper.itemView.findViewById<ImageView>(R.id.collection_select_iv)
            ?.setColorFilter(ContextCompat.getColor(helper.itemView.context, R.color.theme_color))
        helper.itemView.setOnClickListener {
            data.forEach { category -> category.isSelect = false }
            item.isSelect = true
            // A full refresh redraws both the old and the new indicator.
            notifyDataSetChanged()
        }
    }
}
