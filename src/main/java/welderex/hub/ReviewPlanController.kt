package welderex.hub

import android.app.DatePickerDialog
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.ChipGroup
import java.util.Calendar

/**
 * Works the create-review-plan popup's controls: the order chips and the back (end) date, whose
 * picked date goes to the popup's onDateSelected, which fills the count and back-date views.
 */
class ReviewPlanController(
    private val popup: CreateReviewPlanPopup,
    val countView: TextView,
    val backDateView: TextView
) {
    /** Cleared by the popup while it rewrites the count and back date after a pick, set again once done. */
    var isInit = true

    /**
     * Only the four order chips change the popup's selectedIndex; any other id, a cleared selection
     * included, checks the stored chip again, so one order stays chosen.
     */
    fun changeOrderSelection(checkedId: Int) {
        when (checkedId) {
            R.id.chip_plan_order_book, R.id.chip_plan_order_asc,
            R.id.chip_plan_order_desc, R.id.chip_plan_order_random -> popup.selectedIndex = checkedId
        }
        val group = popup.contentView.findViewById<ChipGroup>(R.id.cg_create_plan_order)
        if (group.checkedChipId != popup.selectedIndex) {
            group.check(popup.selectedIndex)
        }
    }

    /**
     * Opens the date picker for the plan's back date on [dateMillis] (today when none was picked),
     * from today on. The chosen order ([selectedIndex]) stays as it is; the pick reaches the
     * popup's onDateSelected.
     */
    fun recoverReviewPlan(selectedIndex: Int, dateMillis: Long?) {
        val calendar = Calendar.getInstance()
        dateMillis?.let { calendar.timeInMillis = it }
        DatePickerDialog(
            popup.activity,
            { _, year, month, day -> popup.onDateSelected(year, month, day) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = TimeUtil.getTodayStartMillis()
            // The count field loses its cursor while the picker is up.
            countView.isCursorVisible = false
            show()
        }
    }
}
