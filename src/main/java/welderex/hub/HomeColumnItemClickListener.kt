/*
 * Click handler for a home column list: a click hides the adapter's video tip, redraws the row,
 * then passes the click to the adapter's own listener, if one is set.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.adapter.HomeColumnAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeColumnItemClickListener(
    private val adapter: HomeColumnAdapter,
    private val holder: BaseViewHolder
) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter.videoTipShow = false
        // The row to redraw comes from the held holder's current binding position, not from the
        // clicked position.
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        adapter.itemClickListener?.onItemChildClick(baseAdapter, view, position)
    }
}
