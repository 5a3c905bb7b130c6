package welderex.hub

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutExamSplitPhaseItemBinding
import cn.telleto.android.digitize.pojo.ExamPhaseInfo

/**
 * The phase list of the split exam start page: one row per phase, filled from the page's phase
 * list through its data binding; a tap on a row goes to [itemClickListener].
 */
class ExamPhaseAdapter(context: Context, @LayoutRes private val layoutId: Int) :
    BindingListAdapter2<ExamPhaseInfo, LayoutExamSplitPhaseItemBinding, LayoutExamSplitPhaseItemBinding>(context) {

    var itemClickListener: ListAdapterHelper.ItemClickListener? = null

    /** Set once every phase is finished; each row then shows the all-done state. */
    var allFinished = false

    val phases: List<ExamPhaseInfo?>? get() = items

    override fun getItemLayoutId(): Int = layoutId

    override fun getHeaderLayoutId(): Int = layoutId

    override fun bindItem(binding: ViewDataBinding, item: ExamPhaseInfo, holder: RecyclerView.ViewHolder) {
        (binding as? LayoutExamSplitPhaseItemBinding)?.let {
            it.setData(item)
            it.setAlldone(allFinished)
        }
        binding.root.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(position, view)
        }
    }

    override fun bindHeader(binding: ViewDataBinding, item: ExamPhaseInfo, holder: RecyclerView.ViewHolder) =
        bindItem(binding, item, holder)
}
