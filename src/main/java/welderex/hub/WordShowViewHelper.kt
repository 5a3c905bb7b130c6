package welderex.hub

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.widgets.view.WordShowSearchView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Views of the word lookup panel and of its word rows. */
object WordShowViewHelper {
    /** Wires the panel's close button to the panel (its layout is inflated by whoever creates it). */
    @JvmStatic
    fun initViews(view: WordShowSearchView) {
        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(view)
    }

    /** The collect (favourite) icon of the row. */
    @JvmStatic
    fun getCollectIcon(itemView: View): ImageView = itemView.findViewById<ImageView>(R.id.iv_collect)!!
}
