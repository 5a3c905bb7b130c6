package welderex.hub

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The reading task's answer inputs: one text field per entry of [mget] (the entry is the field's
 * hint). Each row keeps its own field in [editTexts], in row order, so what was typed survives
 * scrolling and the task can read the answers.
 */
class InputAdapter(private val context: Context) : RecyclerView.Adapter<InputAdapter.InputHolder>() {

    private val items = ArrayList<String>()

    /** One answer field per entry, in row order. */
    @JvmField
    val editTexts = ArrayList<EditText>()

    /** The entries shown, one field each; callers fill or clear it and then refresh the list. */
    fun mget(): MutableList<String> = items

    class InputHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputHolder {
        val container = FrameLayout(context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return InputHolder(container)
    }

    override fun onBindViewHolder(holder: InputHolder, position: Int) {
        val field = editTexts[position]
        field.hint = items[position]
        (field.parent as? ViewGroup)?.removeView(field)
        holder.container.removeAllViews()
        holder.container.addView(field, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun getItemCount(): Int {
        // The fields follow the entries: new entries get empty fields, removed ones drop theirs.
        while (editTexts.size < items.size) editTexts.add(EditText(context).apply { isSingleLine = true })
        while (editTexts.size > items.size) editTexts.removeAt(editTexts.size - 1)
        return items.size
    }
}
