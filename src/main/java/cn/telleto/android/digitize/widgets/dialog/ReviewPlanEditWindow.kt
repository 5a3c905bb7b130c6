/*
 * Popup for editing a review plan: a limit field, a deadline text and an order chip group, each
 * wired to its own listener. Choosing a date through onDateSet stores it in selectedDate, fills
 * the limit from StudyPlanApi and shows the date. Typing a limit in LimitTextWatcher asks
 * StudyPlanApi for the matching finish date. The watching flag ties the two together, so the limit
 * text written by onDateSet does not start a date lookup that would overwrite the chosen date.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.ChipGroup
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import welderex.hub.ClickActionListener2
import welderex.hub.ClipTextFilter
import welderex.hub.PlanOrderChipListener
import welderex.hub.SourceLimitCursorListener
import welderex.hub.formatDate
import welderex.hub.getTodayZeroTime
import welderex.hub.getZeroTimeOf
import java.util.Calendar

class ReviewPlanEditWindow(val activity: BaseActivity) : PopupWindow(), DatePickerDialog.OnDateSetListener {
    companion object {
        const val NONE = 0

    }

    /**
     * Also puts the activity window's alpha back to fully opaque once the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        val attr = activity.window.attributes
        attr.alpha = 1f
        activity.window.attributes = attr
    }


    private val limitWatcher: LimitTextWatcher
    var checkedIndex = -1
    /**
     * 选择的复习截止日期
     */
    var selectedDate: Calendar? = null

    /**
     * The popup is focusable so the limit field can take input, and the window resizes for the
     * soft keyboard; the transparent background lets the layout supply its own look.
     */
    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_create_review_plan, null)
        contentView = view
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0x0))
        animationStyle = R.style.popwin_anim_style
        update()
        view.findViewById<EditText>(R.id.tv_review_edit_source_limit).setOnClickListener(SourceLimitCursorListener(view))
        limitWatcher = LimitTextWatcher(view.findViewById(R.id.tv_review_edit_source_limit),
                view.findViewById(R.id.et_review_edit_source_remain))
        view.findViewById<ChipGroup>(R.id.cg_create_plan_order)
                .setOnCheckedChangeListener(PlanOrderChipListener(this, view))

        view.findViewById<TextView>(R.id.et_review_edit_source_remain)
                .paintFlags = Paint.UNDERLINE_TEXT_FLAG
        view.findViewById<TextView>(R.id.et_review_edit_source_remain).setOnClickListener(ClickActionListener2(2, this, view))

    }

    /**
     * Lookups from typed text stay off for the whole call, and each return path switches them back
     * on.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        limitWatcher.watching = false
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DATE, dayOfMonth)
        val now = Calendar.getInstance()
        // A date earlier than the current moment is ignored and leaves selectedDate unchanged.
        if (calendar.before(now)) {
            limitWatcher.watching = true
            return
        }
        selectedDate = calendar
        val selectDate = calendar.timeInMillis.getZeroTimeOf()
        val millis = selectDate - getTodayZeroTime()
        // Both ends are midnight values, so the gap is whole days: a deadline three days after
        // today gives days = 3.
        val days = Math.ceil((Math.abs(millis) / 86400000f).toDouble()).toInt()
        val result = StudyPlanApi.getLearningCompletedPlan(days, NONE)
        // A zero or negative result leaves the limit field as it was.
        if (result > 0) {
            contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit)
                    .setText("$result")

        }
        contentView.findViewById<TextView>(R.id.et_review_edit_source_remain)
                .text = selectDate.formatDate("yyyy-MM-dd")
        limitWatcher.watching = true
    }

    inner class LimitTextWatcher(val limitEdit: EditText, val remainView: TextView) : TextWatcher {

        var watching = true

        init {
            limitEdit.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s)) {
                if (ClipTextFilter.filter.isNumeric(s.toString())) {
                    val limit = s.toString().toLong()
                    // A text whose length differs from its parsed number, such as "007" parsed to
                    // 7, is written back in its plain form, and that setText runs this method
                    // again for the new text.
                    if (s.length != limit.toString().length) {
                        limitEdit.setText("$limit")
                    }
                    var result = limit
                    if (limit > 0) {
                        result = 0
                        val value = 0
                        limitEdit.setText("$value")
                        limitEdit.setSelection(limitEdit.text.length)
                    }
                    val realLimit = result.toInt()
                    // Cleared by onDateSet while it writes the limit, so the date it placed in
                    // remainView is kept.
                    if (watching) {
                        val finish = StudyPlanApi
                                .getPlanDate(realLimit, NONE)
                        remainView.text = finish
                    }
                    // Scrolls so the deadline text stays in view after each numeric edit.
                    contentView.findViewById<ScrollView>(R.id.scroll_edit_plan)
                            .scrollTo(0, remainView.top)
                }
            }
        }

    }
}
