/*
 * Caps a count field at the dialog's maxCount, posting the capped text to the view model's
 * countText on every change.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.text.Editable
import android.text.TextWatcher

import welderex.hub.BookPlanViewModel

class MaxValueTextWatcher(private val dialog: BookPlanEditDialog) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        // 输入值不小于最大值时，设置为最大值
        val parsed = p0.toString().toIntOrNull()
        val value = parsed ?: 0
        val maxValue = dialog.maxCount
        // For example, with maxCount 50, "80" posts "50" and "12" posts "12", while "" or
        // non-digits post "", because value 0 is below the cap and parsed stays null.
        val result = if (value >= maxValue) maxValue else parsed
        (dialog.requireViewModel() as BookPlanViewModel).countText.postValue(result?.toString() ?: "")
    }
}
