package welderex.hub

import android.text.Editable
import android.text.TextWatcher
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog

/**
 * The custom daily count field of the book plan dialog (kind 0 of MultiTextWatcher): the typed
 * number, capped at the dialog's bookType, becomes the view model's daily count. Empty or
 * non-numeric input posts "0". With bookType 30, typing 45 posts "30".
 */
class PlanCountWatcher(private val dialog: BookPlanEditDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val typed = s?.toString()?.toIntOrNull() ?: 0
        val bookType = dialog.bookType
        val value = if (typed < bookType) typed else bookType
        dialog.viewModel.UnitByDayLiveData.postValue(value.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
