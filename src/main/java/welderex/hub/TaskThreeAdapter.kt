package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenQuestionChoiceItemBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Option list of reading task three. Before the answer shows, a tap (through [clickListener])
 * checks a row; once [answerShown], the list is locked, the stored choice ([lastIndex]) stays
 * checked and the correct row ([correctIndex]) is marked.
 */
class TaskThreeAdapter(context: Context) : BindingListAdapter2<String, ViewDataBinding, ViewDataBinding>(context) {
    var clickListener: BaseRecyclerAdapter.ItemClickListener? = null

    /** The row checked by the user, -1 for none. */
    var selectedPosition: Int = -1

    /** The user's stored choice once the answer shows, -1 for none. */
    var lastIndex: Int = -1

    /** The row holding the right answer. */
    var correctIndex: Int = 0

    var answerShown: Boolean = false

    /** Taps are ignored once the answer shows. */
    val locked: Boolean get() = answerShown

    private val optionLabels = arrayOf("A", "B", "C", "D", "E", "F")

    override fun getItemLayoutId(): Int = R.layout.layout_listen_question_choice_item

    override fun getHeaderLayoutId(): Int = R.layout.layout_listen_question_choice_item

    override fun bindItem(binding: ViewDataBinding, item: String, holder: RecyclerView.ViewHolder) {
        binding as LayoutListenQuestionChoiceItemBinding
        val position = holder.bindingAdapterPosition
        // Options without their own "A." prefix get the letter of their row.
        binding.option = if (item.length > 1 && item[1] == '.' || position !in optionLabels.indices) item
            else optionLabels[position] + ".  " + item
        binding.checked = position == (if (answerShown) lastIndex else selectedPosition)
        binding.answer = answerShown && position == correctIndex
        binding.passed = answerShown
        binding.root.setOnClickListener { view ->
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) clickListener?.onItemClick(clicked, view)
        }
    }

    override fun bindHeader(binding: ViewDataBinding, item: String, holder: RecyclerView.ViewHolder) =
        bindItem(binding, item, holder)
}
