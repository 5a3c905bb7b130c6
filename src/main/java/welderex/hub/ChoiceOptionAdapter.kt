/*
 * Binds the answer options of a listening choice question. Option text gets letter labels A to F,
 * and the checked, correct and passed flags come from the adapter's fields. A position of -1 means
 * nothing is checked or no answer is set.
 */
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenQuestionChoiceItemBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ChoiceOptionAdapter(context: Context) :
    BaseBindingAdapter3<Any?, ViewDataBinding>(context, R.layout.layout_listen_question_choice_item) {

    var checkedPosition: Int = -1

    var answerPosition: Int = -1

    var passed: Boolean = false

    val optionLabels = arrayOf("A", "B", "C", "D", "E", "F")

    val checkMarks = arrayOf("√", "✓", "×", "✗", "T", "F")

    override fun bindData(binding: ViewDataBinding, data: Any?, viewHolder: RecyclerView.ViewHolder) {
        binding as LayoutListenQuestionChoiceItemBinding
        val option = data as String
        // The item count selects the labelling rule: two items are handled as a true/false pair,
        // and more than two as lettered choices.
        val viewType = itemCount
        val labels = optionLabels
        // Prefix a label unless the option already starts with one, e.g. "A."
        if (viewType > 2 && option.length > 1 && (option[1] != '.' || option[0].toString() !in labels)) {
            binding.option = labels[viewHolder.bindingAdapterPosition] + ".  " + data
        } else if (viewType == 2 && option !in checkMarks) {
            binding.option = labels[viewHolder.bindingAdapterPosition] + ".  " + data
        } else {
            binding.option = data
        }
        binding.checked = checkedPosition == viewHolder.bindingAdapterPosition
        binding.answer = viewHolder.bindingAdapterPosition == answerPosition
        binding.passed = passed
    }

}
