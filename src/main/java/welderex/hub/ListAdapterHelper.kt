/*
 * Base adapter for data-binding lists. A subclass supplies the header and item layouts and fills
 * rows in onBindItem and onBindHeader, while this class inflates rows, routes taps to both
 * listeners and refreshes the list when items is replaced. getItemViewType returns 1 here, so
 * header rows appear only when a subclass returns 0 for some positions.
 */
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
 * A data-binding list of [items] with two row kinds: headers (view type 0, [headerLayout]) and
 * items (any other view type, [itemLayout]). A tap on a row goes to [itemClickListener] and
 * [onItemClickListener].
 */
abstract class ListAdapterHelper(
    val context: Context,
    @LayoutRes private val headerLayout: Int,
    @LayoutRes private val itemLayout: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A tap on the row at [position]. */
    interface ItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    /**
     * Assigning items calls notifyDataSetChanged, so every row rebinds; changing the same list in
     * place notifies nothing until items is assigned again.
     */
    open var items: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickListener: ItemClickListener? = null

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    class BindingHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    abstract fun onBindItem(binding: ViewDataBinding?, item: Any?, holder: RecyclerView.ViewHolder)

    open fun onBindHeader(binding: ViewDataBinding?, item: Any?, holder: RecyclerView.ViewHolder) {}

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) headerLayout else itemLayout
        val inflater = LayoutInflater.from(context)
        // DataBindingUtil.inflate returns null for a layout without data binding; the next line
        // then inflates it plainly, and the holder and the onBind methods get a null binding.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layout, parent, false)
        val view = binding?.root ?: inflater.inflate(layout, parent, false)
        val holder = BindingHolder(binding, view)
        // The position is read when the tap happens, not when the holder is made, because holders
        // are reused for other rows.
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION comes while the row is being removed or the list is updating, so that
            // tap is dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Both listeners get the same position and view, itemClickListener first.
            itemClickListener?.onItemClick(position, v)
            onItemClickListener?.onItemClick(position, v)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as? BindingHolder)?.binding
        // getOrNull gives a null item when position is outside items.
        val item = items?.getOrNull(position)
        if (getItemViewType(position) == 0) onBindHeader(binding, item, holder) else onBindItem(binding, item, holder)
        // Applies the bindings now rather than on the next frame, so the row shows its data before
        // it is measured and drawn.
        binding?.executePendingBindings()
    }
}
