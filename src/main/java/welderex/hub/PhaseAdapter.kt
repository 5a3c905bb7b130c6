package welderex.hub

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenSplitPhaseItemBinding
import cn.telleto.android.digitize.pojo.ExamPhaseInfo

/**
 * The phases of a split listening book, one [layoutId] row each (bound as its data); a tap on a
 * row goes to [onItemClickListener]. The list is set by the screen's data binding.
 */
class PhaseAdapter(context: Context, @LayoutRes private val layoutId: Int) :
    BindingListAdapter2<ExamPhaseInfo, ViewDataBinding, ViewDataBinding>(context) {

    var onItemClickListener: ListAdapterHelper.ItemClickListener? = null

    override fun getItemLayoutId(): Int = layoutId

    override fun getHeaderLayoutId(): Int = layoutId

    override fun bindItem(binding: ViewDataBinding, item: ExamPhaseInfo, holder: RecyclerView.ViewHolder) {
        (binding as LayoutListenSplitPhaseItemBinding).setData(item)
        binding.root.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(position, view)
        }
    }

    override fun bindHeader(binding: ViewDataBinding, item: ExamPhaseInfo, holder: RecyclerView.ViewHolder) =
        bindItem(binding, item, holder)
}
