// The app's data-binding list adapter base (one row layout, one binding per row): the members its subclasses use.
package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates [getLayoutId] for every row and hands the row's binding and item to [bindItem].
 * Setting [items] redraws the whole list.
 */
abstract class BaseListAdapter<M, B : ViewDataBinding>(
    @JvmField val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<M>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Same as [items]. */
    val list: List<M>? get() = items

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bindItem(binding: B, item: M, holder: RecyclerView.ViewHolder)

    fun getItem(position: Int): M? = items?.getOrNull(position)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingHolder).binding
        @Suppress("UNCHECKED_CAST")
        bindItem(binding as B, items!![position], holder)
        binding.executePendingBindings()
    }
}
