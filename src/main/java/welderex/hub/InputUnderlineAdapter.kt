/*
 * Lays a string out as one chip per character in a RecyclerView, turning fillable characters into
 * empty underlined blanks that hold the expected character, and checks what the user typed into
 * them. fillChips rebuilds words, and addChip appends each chip with its own insert notification.
 * allAnswered, firstEmptyIndex and getAnswer then read the blanks. When words is null, allAnswered
 * returns true, firstEmptyIndex returns -1 and getAnswer returns an empty string.
 */
package welderex.hub

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutInputUnderlineItemBinding
import cn.telleto.android.digitize.pojo.InputChipInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 填入下划线 Adapter
 */
@StabilityInferred(parameters = 0)
class InputUnderlineAdapter(context: Context) :
        BaseBindingAdapter3<InputChipInfo, LayoutInputUnderlineItemBinding>(context, R.layout.layout_input_underline_item) {

    var onWordClick: ((String, Int) -> Unit)? = null

    /** The chips shown ([items]). */
    var words: List<InputChipInfo>?
        get() = items
        set(value) { items = value }

    override fun bindData(binding: LayoutInputUnderlineItemBinding, data: InputChipInfo, holder: RecyclerView.ViewHolder) {
        val bi = binding as LayoutInputUnderlineItemBinding
        val wordInfo = data as InputChipInfo
        val pos = holder.adapterPosition
        // isLast and pos come from the holder's adapterPosition at bind time.
        val isLast = pos == itemCount - 1

        val clickHandler = ClickHandler()
        bi.click = clickHandler
        bi.isLast = isLast
        bi.word = wordInfo.text
        bi.pos = holder.adapterPosition

        // A chip with non-empty text that ClipTextFilter does not accept as fillable gets no
        // underline; an empty or fillable chip follows needLine.
        val underLine = wordInfo.text.run {
            if (isNotEmpty() && !ClipTextFilter.isFillableText(wordInfo.text)) {
                false
            } else {
                wordInfo.needLine
            }
        }
        bi.underLine = underLine
    }

    fun allAnswered(): Boolean {
        return words?.all { chipInfo ->
            if (!chipInfo.needLine) true else {
                val text = chipInfo.text
                // Each blank must hold text equal to its answerChar ignoring case, so "a" answers
                // "A"; chips without needLine always pass.
                !text.isNullOrEmpty() && text.equals(chipInfo.answerChar, true)
            }
        } != false
    }

    fun firstEmptyIndex(): Int {
        val size = words?.size ?: 0
        for (i in 0 until size) {
            val chip = words?.get(i)
            if (chip?.text.isNullOrEmpty() && chip?.needLine == true) return i
        }
        return -1
    }

    fun getAnswer(): String? {
        val sb = StringBuilder()
        words?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                if (it.needLine) {
                    sb.append(it.text)
                }
            }
        }
        // Joins the text of all blanks in order and strips every "&", so blanks holding "c" and
        // "&" give "c".
        return sb.toString().replace("&", "")
    }

    /** Lays [text] out as chips, every fillable character a blank ([fillChips] with no display text). */
    fun setHtml(text: String?) = fillChips(text, null)

    /** Same as [fillChips] (the handwriting input's name). */
    fun onKeyTypeText(content: String?, displayContent: String?) = fillChips(content, displayContent)

    fun fillChips(content: String?, displayContent: String?) {
        content ?: return
        if (content.isEmpty()) return
        words = ArrayList()
        // index is where content starts in displayContent, ignoring case. For "a cat" and "cat" it
        // is 2, so characters 0 and 1 become fixed chips and only 2 to 4 are tested as fillable.
        // Without displayContent the whole content is tested.
        val index = displayContent?.indexOf(content, 0, true)
        val list = displayContent ?: content
        var i = 0
        list.forEach {
            val synthetic = i++
            when {
                synthetic < (index ?: 0) || synthetic >= (index
                        ?: 0) + content.length -> {
                    addChip(it, false)
                }
                ClipTextFilter.isFillableChar(it) -> {
                    addChip(it, true)
                }
                else -> {
                    addChip(it, false)
                }
            }
        }
    }

    /**
     * A blank chip keeps the character only as answerChar with empty text, while a fixed chip
     * shows it as text; each add notifies the new last position.
     */
    private fun addChip(textChar: Char, needLine: Boolean) {
        if (needLine) {
            val wordInfo = InputChipInfo(
                text = "",
                needLine = true,
                chipPos = -1,
                answerChar = textChar.toString(),
            )
            (words as? MutableList<InputChipInfo>)?.add(wordInfo)
            notifyItemInserted((words?.size ?: 0) - 1)
        } else {
            val wordInfo = InputChipInfo(
                text = textChar.toString(),
                needLine = false,
                chipPos = -1
            )
            (words as? MutableList<InputChipInfo>)?.add(wordInfo)
            notifyItemInserted((words?.size ?: 0) - 1)
        }
    }

    inner class ClickHandler
}
