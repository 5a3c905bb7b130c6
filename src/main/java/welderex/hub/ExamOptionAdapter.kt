package welderex.hub

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenQuestionChoiceItemBinding
import cn.telleto.android.digitize.pojo.ExamOptionEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The options of an exam selection question, one lettered row each (the choice row of the
 * listening questions, as ChoiceOptionAdapter shows it). After an answer the chosen row shows as
 * checked, and as the answer when it was right. The rows are the options the page's binding hands
 * over; its fragment tells it when a question starts and which word was chosen.
 */
class ExamOptionAdapter(context: Context) :
    BaseBindingAdapter3<ExamOptionEntity, LayoutListenQuestionChoiceItemBinding>(context, R.layout.layout_listen_question_choice_item) {

    /** Told the position and row of a tapped option. */
    var onItemClick: ((Int, View) -> Unit)? = null

    private var checkedPosition = -1
    private var answerPosition = -1
    private var passed = false

    private val optionLabels = arrayOf("A", "B", "C", "D", "E", "F")

    init {
        clickHandler = object : BaseBindingAdapter2.ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                onItemClick?.invoke(position, view)
            }
        }
    }

    /** Shows the question of the option words [options] as new and unanswered. */
    fun setList(options: List<String>?) {
        checkedPosition = -1
        answerPosition = -1
        passed = false
        notifyDataSetChanged()
    }

    /** Marks [item] as the chosen option, and as the answer when [isRight]. */
    fun updateData(item: String, isRight: Boolean) {
        checkedPosition = items?.indexOfFirst { it.word == item } ?: -1
        if (isRight) {
            answerPosition = checkedPosition
        }
        passed = true
        notifyDataSetChanged()
    }

    override fun bindData(binding: LayoutListenQuestionChoiceItemBinding, option: ExamOptionEntity, holder: RecyclerView.ViewHolder) {
        val item = option.word ?: ""
        val position = holder.bindingAdapterPosition
        // An option that already starts with its letter ("A.") keeps its text.
        val labelled = item.length > 1 && item[1] == '.' && item[0].toString() in optionLabels
        binding.option = if (!labelled && position in optionLabels.indices) {
            optionLabels[position] + ".  " + item
        } else {
            item
        }
        binding.checked = checkedPosition == position
        binding.answer = answerPosition == position
        binding.passed = passed
    }
}
