/*
 * Shows a full-width popup for creating or editing a review plan for one category. show() loads
 * the category and its book, fills in default daily limits, the order chip and an end date, and
 * wires the buttons. The end date and the daily new-word limit depend on each other: show()
 * derives the end date from the limit through getPlanDays2, and picking a date routes to
 * onDateSet, which derives a limit back through getLearningCompletedPlan2. Confirm writes the
 * edited limits into the category and hands it to planChangeListener, while delete asks first and
 * then calls onPlanChange. While the popup is up the activity window is dimmed to 0.7 alpha, and
 * dismiss() restores it.
 */
package welderex.hub

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil

class ReviewPlanPopup(val activity: BaseActivity): PopupWindow(), DatePickerCallback {

    /**
     * The category being edited, set by show() from its argument and changed in place by the
     * confirm button, so the listener receives the same object the caller passed in.
     */
    var category: ReviewCategoryChildBean? = null
    /**
     * Looked up in show() from the category's indexkey; its title and word count fill the header
     * line.
     */
    var book:StudyBookEntity? = null
    var planChangeListener:PlanChangeListener? = null
    /**
     * View id of the checked order chip as the chip group listener records it, not the numeric
     * order code; stays -1 until a chip is checked.
     */
    var selectedOrder: Int = -1
    /**
     * Set in show() from the computed day count and replaced by onDateSet on an accepted pick; the
     * date dialog opens on it, or on today while it is null.
     */
    var planEndDate: Calendar? = null
    val newLimitInput: LimitInput
    val reviewLimitInput: LimitInput
    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.layout_create_review_plan_split, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Resizes the window for the soft keyboard, and focusable so the number fields can take
        // typing.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.popwin_anim_style
        update()
        // Tapping the limit field puts the cursor after the last digit.
        contentView.limitEdit().setOnClickListener {
            contentView.limitEdit().setSelection(contentView.limitEdit().length())
        }
        // Both limit inputs share the end date view, the second is flagged as the review limit,
        // and show() sets their count for each category.
        newLimitInput = LimitInput(this, contentView.limitEdit(), contentView.endDateText(), false)
        reviewLimitInput = LimitInput(this,contentView.reviewLimitEdit(), contentView.endDateText(), isReviewLimit = true)
        contentView.findViewById<ChipGroup>(R.id.cg_create_plan_order).setOnCheckedChangeListener { group, id ->

            if(id==-1)
                return@setOnCheckedChangeListener

            // The checked id is the chip's view id. selectedOrder stores that chip's
            // view id, or -1 if the view is not a Chip.
            val chip = group.findViewById<View>(id) as? Chip
            selectedOrder = chip?.id ?: -1

        }

        contentView.endDateText().setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        // Tapping the end date lets the user pick it; the result arrives in onDateSet
        contentView.endDateText().setOnClickListener{
            val calendar = planEndDate ?: Calendar.getInstance()
            DatePickerDialog(
                activity,
                { _, year, month, day -> onDateSet(year, month, day) },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

    }

    /**
     * Called each time the popup opens. A null data shows and at once dismisses it, and editMode
     * switches between the edit layout (delete button, outside taps close) and the create layout
     * (cancel button).
     */
    fun show(parent: ViewGroup, data: ReviewCategoryChildBean?, editMode: Boolean) {

        // Showing comes first, so a repeated call on an open popup only refreshes its content.
        if (!isShowing) {
            showAtLocation(parent, Gravity.CENTER, 0, 0)
        }

        data?:let {
            dismiss()
            return
        }

        category = data

        // indexkey must be non-null here, or the !! throws before any field is filled in.
        book = StudyBookDbHolder.getStudyBookApi().getStudyBook(null, data.indexkey!!)

        // Dims the activity behind the popup; dismiss() sets alpha back to 1.
        activity.window.attributes = activity.window.attributes.apply { alpha = 0.7f }

        contentView.limitEdit().setSelection(contentView.limitEdit().text.length)

        // Listeners are reassigned on every show() and read the category field, so they act on the
        // latest call's data.
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<MaterialButton>(R.id.btn_review_edit_cancle).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<MaterialButton>(R.id.btn_review_edit_confirm).setOnClickListener {

            // A field that does not parse as an integer keeps the old value: an empty limit field
            // leaves item.limit as it was, while "15" sets it to 15.
            category?.let { item ->
                item.limit = contentView.limitEdit().text.toString().toIntOrNull() ?: item.limit
                item.limitReview = contentView.reviewLimitEdit().text.toString().toIntOrNull() ?: item.limitReview
                planChangeListener?.onPlanDetailChage(item)
            }
            dismiss()
        }

        contentView.findViewById<MaterialButton>(R.id.btn_review_edit_delete).setOnClickListener{

                // Only OK in the confirmation dialog notifies the listener and closes the popup;
                // Cancel leaves both untouched.
                MaterialAlertDialogBuilder(activity)
                    .setTitle(category?.title)
                    .setMessage(activity.getString(R.string.tip_delete_plan_confirm))
                    .setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                        planChangeListener?.onPlanChange()
                        dismiss()
                    }
                    .setNegativeButton(activity.getString(R.string.cancel), null)
                    .show()

        }

        if (editMode) {
            contentView.findViewById<MaterialButton>(R.id.btn_review_edit_cancle).visibility = View.GONE
            contentView.findViewById<MaterialButton>(R.id.btn_review_edit_delete).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.tv_dialog_title)
                .setText(activity.getString(R.string.review_plan_edit))
            // In edit mode a tap outside the popup also closes it.
            isOutsideTouchable = true
        } else {
            contentView.findViewById<MaterialButton>(R.id.btn_review_edit_cancle).visibility = View.VISIBLE
            contentView.findViewById<MaterialButton>(R.id.btn_review_edit_delete).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tv_dialog_title)
                .setText(activity.getString(R.string.review_edit_title))
        }

        // A zero limit defaults to the category count capped at 20: a count of 12 gives 12, a
        // count of 50 gives 20.
        if (category!!.limit == 0) {
            category!!.limit = if (category!!.count < 20) category!!.count else 20
        }
        // A zero review limit defaults to twice the new-word limit, so 20 becomes 40.
        if (category!!.limitReview == 0) {
            category!!.limitReview = category!!.limit * 2
        }



        // Maps the stored order code to a chip; codes other than 501 to 504 fall back to the
        // ascending chip.
        when (category!!.order) {
            501 -> contentView.findViewById<Chip>(R.id.chip_plan_order_book).isChecked = true
            502 -> contentView.findViewById<Chip>(R.id.chip_plan_order_asc).isChecked = true
            503 -> contentView.findViewById<Chip>(R.id.chip_plan_order_desc).isChecked = true
            504 -> contentView.findViewById<Chip>(R.id.chip_plan_order_random).isChecked = true
            else -> contentView.findViewById<Chip>(R.id.chip_plan_order_asc).isChecked = true
        }


        contentView.findViewById<TextView>(R.id.tv_review_edit_title).text = activity.getString(
            R.string.review_plan_book_name,
            book!!.title,
            book!!.wordCount
        )

        // Both inputs receive the category's item count before their fields are filled.
        newLimitInput.count = category!!.count
        reviewLimitInput.count = category!!.count

        contentView.limitEdit().setText(category!!.limit.toString())

        contentView.limitEdit().setSelection(contentView.limitEdit().length())

        contentView.reviewLimitEdit().setText(category!!.limitReview.toString())

        // The day count getPlanDays2 returns for this limit and count sets the default end date.
        val days = DatabaseHolder.getDatabase().getPlanDays2(category!!.limit, category!!.count)

        // Plan starts at today's midnight and ends the given number of days later
        val beginCalendar = ActivityViewModelsHelper.calendarWith(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 0)
        beginCalendar.set(Calendar.SECOND, 0)
        val planBeginTime = ActivityViewModelsHelper.setFieldsAndGetTime(beginCalendar, Calendar.MINUTE, 0, Calendar.MILLISECOND, 0)

        // Adding to DATE rolls over months and years, so January 30 plus 5 days becomes February
        // 4.
        planEndDate = Calendar.getInstance().apply {
            this.timeInMillis = planBeginTime
            this[Calendar.DATE] = this[Calendar.DATE]+days
        }

        contentView.endDateText().text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(planEndDate!!.timeInMillis))

    }

    /**
     * Handles a date picked in the dialog; the new-word limit input is disabled while the limit
     * fields are rewritten and re-enabled on both exit paths.
     */
    override fun onDateSet(year: Int, month: Int, day: Int) {
        newLimitInput.enabled = false

        val selectedDate = Calendar.getInstance().apply {
            set(year, month, day)
        }

        // A date before the present moment is ignored, leaving the end date and both limits
        // unchanged.
        if(selectedDate.before(Calendar.getInstance())) {
            newLimitInput.enabled = true
            return
        }

        planEndDate = selectedDate

        val endTime = selectedDate.timeInMillis.startOfDay()

        // Whole days between today and the chosen day, rounded up: a gap of 2.5 days in
        // milliseconds counts as 3.
        var days = ceil((abs(endTime- today()) / 86400000f).toDouble()).toInt()

        // Daily limit for covering the category's items in that many days; a missing category
        // counts as 0 items.
        var limit = DatabaseHolder.getDatabase().getLearningCompletedPlan2(days, this.category?.count?:0)

        // Only a positive limit replaces the fields, with the review limit set to twice it, so 15
        // gives 30.
        if(limit>0){
            contentView.limitEdit().setText(limit.toString())
            contentView.reviewLimitEdit().setText("${limit*2}")
        }

        contentView.endDateText().text = endTime.formatTime("yyyy-MM-dd")

        newLimitInput.enabled = true
    }

    /**
     * Every close path, including the close, cancel, confirm and delete buttons, ends here and
     * restores full window opacity.
     */
    override fun dismiss() {
        super.dismiss()
        activity.window.attributes = activity.window.attributes.apply { alpha = 1f }
    }

}
