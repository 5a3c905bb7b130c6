// The app's PlanTextWatcher: the start-unit field of the book plan dialog (books of more than 30 units).
package welderex.hub

import android.text.Editable
import android.text.TextWatcher
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * A number from 1 to [unitCount] becomes the plan's start unit (the dialog's unitData, 1-based);
 * anything else clears it and shows the field's "1~N" hint as its error.
 */
class PlanTextWatcher(
    private val dialog: BookPlanEditDialog,
    private val unitCount: Int,
    private val layout: TextInputLayout
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val unit = s?.toString()?.trim()?.toIntOrNull()
        if (unit != null && unit in 1..unitCount) {
            dialog.unitData = unit.toString()
            layout.error = null
        } else {
            dialog.unitData = null
            layout.error = if (s.isNullOrEmpty()) null else layout.hint
        }
    }
}
