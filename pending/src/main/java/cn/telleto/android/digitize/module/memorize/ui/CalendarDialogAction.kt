/*
 * Opens a date picker on today's date, styled with the review colour and OK and cancel labels,
 * that reports back to the edit dialog; each call builds and shows a fresh picker.
 */
package cn.telleto.android.digitize.module.memorize.ui

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import java.util.Calendar

// 显示日期选择控件
class CalendarDialogAction(private val dialog: BookPlanEditDialog) : () -> Unit {
    override fun invoke() {
        // The year is read once, so the picker and the date-set listener get the same value.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        DatePickerDialog.newInstance(
            dialog,
            year,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            a0(dialog.getColorCompat(R.color.color_review_master))
            setOkText(R.string.dialog_sure)
            setVersion(DatePickerDialog.Version.VERSION_2)
            setCancelText(R.string.title_cancel)
            I = dialog.calendarDateSetListener(year, calendar)
        }.show(dialog.childFragmentManager, "")
    }
}
