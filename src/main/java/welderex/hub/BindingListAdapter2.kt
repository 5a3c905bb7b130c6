/*
 * Base RecyclerView adapter that inflates and binds data-binding layouts for two kinds of rows
 * over a nullable list. View type 0 is an item row and any other type a header row; the type comes
 * from getItemViewType, whose default returns 0, so without an override every row is treated as an
 * item. onCreateViewHolder inflates the matching layout, and onBindViewHolder recovers the binding
 * from the row's view and passes it with the model to bindItem or bindHeader.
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

abstract class BindingListAdapter2<M, BH : ViewDataBinding, BC : ViewDataBinding>(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 数据源
     */
    var items: List<M>? = ArrayList<M>()
    val context: Context

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type decision as onCreateViewHolder, so the binding found belongs to the
        // layout inflated for this type.
        val type = getItemViewType(position)
        var binding: ViewDataBinding? = null
        if (type == 0) {
            // getBinding finds the binding attached when the layout was inflated; a null binding
            // or a null model skips the bind call.
            binding = DataBindingUtil.getBinding<ViewDataBinding?>(holder.itemView)
            if (binding is ViewDataBinding) {
                val binding2 = binding
                if (items != null) {
                    val model = items!!.get(position)
                    if (model != null && binding2 != null) {
                        bindItem(binding2, model, holder)
                    }
                }
            }
        } else {
            binding = DataBindingUtil.getBinding<ViewDataBinding?>(holder.itemView)
            if (binding is ViewDataBinding) {
                val binding2 = binding
                if (items != null) {
                    val model = items!!.get(position)
                    if (model != null && binding2 != null) {
                        bindHeader(binding2, model, holder)
                    }
                }
            }
        }
        // Runs pending bindings immediately so the row shows its new data in this layout pass
        // rather than at a later frame.
        binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), getItemLayoutId(), parent, false
            )
            // The holder keeps only the root view; the binding is looked up again from that view
            // on each bind.
            return BindingViewHolder(binding.getRoot())
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), getHeaderLayoutId(), parent, false
            )
            return BindingViewHolder(binding.getRoot())
        }
    }

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    @LayoutRes
    abstract fun getHeaderLayoutId(): Int

    abstract fun bindItem(
        binding: ViewDataBinding,
        item: M,
        holder: RecyclerView.ViewHolder
    )

    abstract fun bindHeader(
        binding: ViewDataBinding,
        item: M,
        holder: RecyclerView.ViewHolder
    )

    inner class BindingViewHolder : RecyclerView.ViewHolder {
        constructor(view: View?) : super(view!!)
    }
}
