package welderex.hub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** The result list and the "no result" text of the word dialog (layout_dialog_word_show), looked up in its root view. */
object WordListViews {
    @JvmStatic
    fun recycler(root: View): RecyclerView = root.findViewById(R.id.recycle_view)

    @JvmStatic
    fun noResultText(root: View): TextView = root.findViewById(R.id.tv_no_result)
}
