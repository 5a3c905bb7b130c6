/*
 * Base RecyclerView adapter for data-binding rows inflated from one fixed layout. bindItem is the
 * per-row hook: it calls the subclass's bindData, then puts click and long-click listeners on the
 * row root. Those listeners report the holder's position at the moment of the click. setData
 * replaces one element in place and refreshes only that row.
 */
package welderex.hub

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * <M>  数据实体类型
 * <B> ViewDataBinding
 * @property layoutId 布局ID
 * @property clickHandler 点击事件的处理者
 */
abstract class BaseBindingAdapter3<M, B : ViewDataBinding>(
    context: Context,
    @JvmField @LayoutRes val layoutId: Int
) : BaseListAdapter<M, B>(context) {
    /**
     * Gets the row position and the clicked view; while null, clicks are not reported.
     */
    @JvmField var clickHandler: BaseBindingAdapter2.ItemClickListener? = null
    @JvmField var longClickHandler: BaseBindingAdapter2.ItemClickListener? = null

    /** Same as [clickHandler]. */
    var itemClickListener: BaseBindingAdapter2.ItemClickListener?
        get() = clickHandler
        set(value) { clickHandler = value }

    /** Same as [longClickHandler]. */
    var itemLongClickListener: BaseBindingAdapter2.ItemClickListener?
        get() = longClickHandler
        set(value) { longClickHandler = value }

    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    override fun bindItem(binding: B, item: M, holder: RecyclerView.ViewHolder) {
        bindData(binding, item, holder)
        binding.root.setOnClickListener {
            // Read at click time rather than bind time, so the reported position stays correct
            // after rows are inserted or moved.
            val position = holder.absoluteAdapterPosition
            clickHandler?.onItemClick(position, it)
        }
        binding.root.setOnLongClickListener(ItemLongClickListener(this, holder))
    }

    abstract fun bindData(binding: B, item: M, holder: RecyclerView.ViewHolder)

    fun setData(@IntRange(from = 0) index: Int, item: M) {
        val list = items
        (list as? MutableList<M>)?.set(index, item)
        notifyItemChanged(index)
    }
}
