package welderex.hub

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.ChipGroup
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.round

// The layout's views under the names this popup reads: the count is the daily limit field, the
// back date the plan's end-date text below it.
private val View.tvCreatePlanReviewCount: TextView get() = findViewById(R.id.tv_review_edit_source_limit)
private val View.tvCreatePlanReviewBackDate: TextView get() = findViewById(R.id.et_review_edit_source_remain)

class CreateReviewPlanPopup(val activity: BaseActivity) : PopupWindow(), DatePickerCallback {

    /**
     * Stays null until a date that is not in the past is picked. recoverReviewPlan then receives
     * null millis.
     */
    private var selectedDate: Calendar? = null
    /**
     * -1 stands for no chip chosen.
     */
    @JvmField
    var selectedIndex = CHIP_SELECTED_INDEX_DEFAULT
    private val controller: ReviewPlanController

    init {

        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView =
            inflater.inflate(R.layout.layout_create_review_plan, null)
        setContentView(contentView)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Focusable so the popup takes input. Touches outside do not dismiss it.
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))
        // 设置弹出窗体动画效果
        animationStyle = R.style.popwin_anim_style

        this.update()

        // Tapping the review count closes the popup.
        contentView!!.tvCreatePlanReviewCount
            .setOnClickListener { dismiss() }

        controller = ReviewPlanController(
            this,
            contentView.tvCreatePlanReviewCount,
            contentView.tvCreatePlanReviewBackDate
        )
        contentView.findViewById<ChipGroup>(R.id.cg_create_plan_order).setOnCheckedChangeListener { chip: ChipGroup?, checkedId: Int ->
            run {
                controller.changeOrderSelection(checkedId)
            }
        }

        contentView.tvCreatePlanReviewBackDate.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        contentView.tvCreatePlanReviewBackDate.setOnClickListener {
            controller.recoverReviewPlan(
                selectedIndex,
                selectedDate?.timeInMillis
            )
        }

    }

    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // isInit is false while fields are rewritten and true once done, or on the past-date
        // return below.
        controller.isInit = false
        val currentDate = Calendar.getInstance()
        currentDate[Calendar.YEAR] = year
        currentDate[Calendar.MONTH] = month
        currentDate[Calendar.DAY_OF_MONTH] = dayOfMonth
        //校验日期，如果选中日期日期小于当前和，不合法
        // The chosen date is compared by its day start against the start of today. Earlier dates
        // change nothing.
        val selectedTime = TimeUtil.getDayStartMillis(currentDate.timeInMillis)
        val todayStart = TimeUtil.getTodayStartMillis()
        if (selectedTime < todayStart) {
            controller.isInit = true
            return
        }
        selectedDate = currentDate
        // Both times are day starts, so the gap is whole days. For example, 3 days ahead gives
        // 259200000 ms / 86400000 = 3. round takes a short or long DST day to 1.
        //已记忆曲线复习计划，00:00作为临界点
        val deltaDays = round(
            (abs(selectedTime - todayStart) / 86400000f).toDouble()
        ).toInt()
        val completedCount = VocabCacheHolder.reviewLearningDb.getLearningCompletedPlan2(deltaDays, 0)
        // A zero count leaves the previous count text in place.
        if (completedCount > 0) {
            contentView.tvCreatePlanReviewCount.text = completedCount.toString()
        }
        contentView.tvCreatePlanReviewBackDate.text =
            TimeUtil.formatDate(selectedTime, "yyyy-MM-dd")
        controller.isInit = true
    }


    /**
     * Restores full window opacity in case the activity was dimmed while the popup showed.
     */
    override fun dismiss() {
        super.dismiss()
        val lp =
            activity.window.attributes
        lp.alpha = 1f
        activity.window.attributes = lp
    }

    companion object {
        private const val CHIP_SELECTED_INDEX_DEFAULT = -1
    }
}
