/*
 * Ties a view binding for one RecyclerView row to the adapter that owns it and to the item it
 * shows, with a helper that switches a view between VISIBLE and GONE.
 */
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * BaseBindingAdapter内部使用的ViewHolder
 */
class BindingViewHolder<T : Any, VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * 默认的View类型
         */
        const val TYPE_DEFAULT = 0
    }

    /**
     * 持有本对象的BaseBindingAdapter实例
     */
    var owner: BaseBindingAdapter<T, VB>? = null

    /**
     * 被本对象持有的列表条目数据。在BaseBindingAdapter中，一个条目的布局和数据由本对象托管。
     */
    var item: T? = null

    /**
     * 设置View的可见性
     */
    fun setViewVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
