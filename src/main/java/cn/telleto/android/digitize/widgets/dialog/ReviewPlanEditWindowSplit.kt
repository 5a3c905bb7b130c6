package cn.telleto.android.digitize.widgets.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import welderex.hub.DialogHelper
import welderex.hub.PlanChangeListener
import welderex.hub.PlanOrderSplitChipListener
import welderex.hub.ReviewPlanSplitDeleteListener
import welderex.hub.ToggleCallback
import welderex.hub.ViewClickHandler2
import welderex.hub.ViewClickListener
import java.util.Calendar

/**
 * Popup for creating or editing the review plan of one book: order, daily new and review limits
 * and the end date they give. Confirm saves through ViewClickHandler2, delete asks first.
 */
class ReviewPlanEditWindowSplit(@JvmField val activity: BaseActivity) : PopupWindow() {
    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0
        const val CLASS_MARKER = 0
    }

    /** The plan shown; the order chips and the confirm handler write into it. */
    @JvmField
    var childBean: ReviewCategoryChildBean? = null

    /** The plan the delete button removes: the one shown. */
    val categoryBean: ReviewCategoryChildBean? get() = childBean

    /** Id of the checked order chip. */
    @JvmField
    var checkedOrderId = View.NO_ID

    /** Told true when a plan is saved and false when it is deleted. */
    var toggleCallback: ToggleCallback? = null

    /** [toggleCallback] under the name the delete handler uses. */
    val planListener: ToggleCallback? get() = toggleCallback

    /** The page that opened the window. */
    var datePicker: PlanChangeListener? = null

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_create_review_plan_split, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        isFocusable = true
        isOutsideTouchable = false
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0x0))
        animationStyle = R.style.popwin_anim_style
        update()
        view.findViewById<EditText>(R.id.tv_review_edit_source_limit).setOnClickListener {
            (it as EditText).isCursorVisible = true
        }
        view.findViewById<ChipGroup>(R.id.cg_create_plan_order)
            .setOnCheckedChangeListener(PlanOrderSplitChipListener(this, view))
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(ViewClickListener(this, 7))
        view.findViewById<MaterialButton>(R.id.btn_review_edit_cancle).setOnClickListener(ViewClickListener(this, 7))
        view.findViewById<MaterialButton>(R.id.btn_review_edit_confirm).setOnClickListener(ViewClickHandler2(this, 6))
        view.findViewById<MaterialButton>(R.id.btn_review_edit_delete).setOnClickListener {
            DialogHelper.showCommonDialogWithCallback(
                activity,
                childBean?.title,
                activity.getString(R.string.tip_delete_plan_confirm),
                activity.getString(R.string.review_delete),
                ReviewPlanSplitDeleteListener(this)
            )
        }
        val remainView = view.findViewById<TextView>(R.id.et_review_edit_source_remain)
        remainView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Picking an end date works out the daily limit that finishes the book by then.
        remainView.setOnClickListener {
            val now = Calendar.getInstance()
            DatePickerDialog(activity, { _, year, month, day -> onDateSet(year, month, day) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /**
     * Shows the plan of [data] over [parent]; with [isUpdate] the delete button replaces cancel.
     * A null plan shows nothing.
     */
    fun show(parent: View, data: ReviewCategoryChildBean?, isUpdate: Boolean) {
        data ?: return
        childBean = data
        // Defaults as for a new plan: up to 20 new words a day and twice that to review.
        if (data.limit == 0) data.limit = if (data.count < 20) data.count else 20
        if (data.limitReview == 0) data.limitReview = data.limit * 2
        checkedOrderId = when (data.order) {
            501 -> R.id.chip_plan_order_book
            503 -> R.id.chip_plan_order_desc
            504 -> R.id.chip_plan_order_random
            else -> R.id.chip_plan_order_asc
        }
        contentView.findViewById<ChipGroup>(R.id.cg_create_plan_order).check(checkedOrderId)
        contentView.findViewById<TextView>(R.id.tv_dialog_title)
            .setText(if (isUpdate) R.string.review_plan_edit else R.string.review_edit_title)
        contentView.findViewById<TextView>(R.id.tv_review_edit_title).text =
            activity.getString(R.string.review_plan_book_name, data.title, data.count)
        contentView.findViewById<MaterialButton>(R.id.btn_review_edit_delete).visibility =
            if (isUpdate) View.VISIBLE else View.GONE
        contentView.findViewById<MaterialButton>(R.id.btn_review_edit_cancle).visibility =
            if (isUpdate) View.GONE else View.VISIBLE
        isOutsideTouchable = isUpdate
        val limitEdit = contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit)
        limitEdit.setText(data.limit.toString())
        limitEdit.setSelection(limitEdit.length())
        contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit_review).setText(data.limitReview.toString())
        contentView.findViewById<TextView>(R.id.et_review_edit_source_remain).text =
            StudyPlanApi.getPlanDate(data.limit, data.count)
        // Dims the activity while the popup is open; dismiss restores it.
        activity.window.attributes = activity.window.attributes.apply { alpha = 0.7f }
        if (!isShowing) {
            showAtLocation(parent, Gravity.CENTER, 0, 0)
        }
    }

    /** A date before now is ignored; otherwise the limits that finish by that day are filled in. */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        val selected = Calendar.getInstance().apply { set(year, month, day) }
        if (selected.before(Calendar.getInstance())) return
        val days = Math.ceil((selected.timeInMillis - System.currentTimeMillis()) / 86400000.0).toInt()
        val limit = StudyPlanApi.getLearningCompletedPlan(days, childBean?.count ?: 0)
        if (limit > 0) {
            contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit).setText(limit.toString())
            contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit_review).setText("${limit * 2}")
            contentView.findViewById<TextView>(R.id.et_review_edit_source_remain).text =
                StudyPlanApi.getPlanDate(limit, childBean?.count ?: 0)
        }
    }

    /** Puts the activity window back to full opacity whenever the popup closes. */
    override fun dismiss() {
        super.dismiss()
        activity.window.attributes = activity.window.attributes.apply { alpha = 1f }
    }
}
