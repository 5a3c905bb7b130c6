// The app's data-binding list adapter with header rows (view type 0) and item rows: the members its callers use.
package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds [items] with [headerLayout] for view type 0 and [itemLayout] for any other view type.
 * A tap on a row goes to [itemClickListener] and to the child-click listener.
 */
abstract class BaseBindingAdapter2(
    @JvmField val context: Context,
    @LayoutRes private val headerLayout: Int,
    @LayoutRes private val itemLayout: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A tap on the row at [position]. */
    interface ItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    /** A tap on a view inside the row at [position]. */
    interface OnItemChildClickListener {
        fun onChildClick(position: Int, view: View)
    }

    var items: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The same list as [items]. */
    var dataList: List<Any?>?
        get() = items
        set(value) {
            items = value
        }

    var itemClickListener: ItemClickListener? = null

    @set:JvmName("setOnItemChildClickListenerValue")
    var onItemChildClickListener: OnItemChildClickListener? = null

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun getItem(position: Int): Any? = items?.getOrNull(position)

    /** The index in [items] of an adapter position; rows and items are one to one. */
    fun toDataPosition(position: Int): Int = position

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    open fun bindItem(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {}

    open fun bindHeader(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {}

    open fun onBindItem(binding: ViewDataBinding, obj: Any?, holder: RecyclerView.ViewHolder) = bindItem(binding, obj, holder)

    open fun onBindHeader(binding: ViewDataBinding, obj: Any?, holder: RecyclerView.ViewHolder) = bindHeader(binding, obj, holder)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) headerLayout else itemLayout
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)
        val holder = BindingHolder(binding)
        binding.root.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener?.onItemClick(position, v)
            onItemChildClickListener?.onChildClick(position, v)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingHolder).binding
        val item = items?.getOrNull(position)
        if (getItemViewType(position) == 0) onBindHeader(binding, item, holder) else onBindItem(binding, item, holder)
        binding.executePendingBindings()
    }
}
