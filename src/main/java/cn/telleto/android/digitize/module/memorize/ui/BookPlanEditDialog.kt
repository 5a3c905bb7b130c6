/*
 * Lets the user set up or remove a daily review plan for one book inside a dialog fragment. The
 * book's unit count, id and type come from the fragment arguments. initData then builds numbered
 * unit chips, a unit text field or sort-order chips, depending on that count, while the adapter
 * lists five daily-count modes and opens a date picker for the custom one. Picking a date turns
 * the days left into a count through ReviewLearningDb and posts it to the view model's
 * countLiveData, which the commit button reads back. Commit saves a ReviewCategoryChildBean and
 * delete removes the plan; both report the book id to onResultCallback and then dismiss.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface
import android.os.Parcel
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import cn.telleto.android.digitize.databinding.FragmentCreateBookPlanBinding
import cn.telleto.android.digitize.memorize.vm.BookPlanViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.pojo.BookPlanSelectionInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.utils.singleClick
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.Chip
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import welderex.hub.BookPlanChangeObserver
import welderex.hub.BookPlanDurationAdapter
import welderex.hub.DateHelper
import welderex.hub.DatePickerCallback
import welderex.hub.ReviewSettings
import welderex.hub.PlanCountWatcher
import welderex.hub.PlanEditTextAttachListener
import welderex.hub.hide
import welderex.hub.show
import welderex.hub.timeInMillisWith
import welderex.hub.toCalendarWith
import java.util.Calendar
import java.util.Calendar.getInstance
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round

/**
 * Implements DatePickerCallback so the day chosen in the picker lands in onDateSelected.
 */
class BookPlanEditDialog() : BaseVmDbDialogFragment<BookPlanViewModel, FragmentCreateBookPlanBinding>(), DatePickerCallback {

    /** The book's unit count, id and type are kept in the arguments, so a re-created dialog has them again. */
    constructor(unitCount: Int, bookId: String, bookType: Int) : this() {
        arguments = bundleOf("extra_unit_count" to unitCount, "extra_book_id" to bookId, "extra_book_type" to bookType)
    }

    /**
     * Read from the arguments in initViewsBind. initData may replace it for books in
     * ReviewSettings.SECTION_CODES, and uses it to choose which chips or field to show.
     */
    var unitCount: Int = 0
    /**
     * requireArguments throws when the dialog has no arguments; a missing id yields an empty
     * string.
     */
    val bookId: String get() = requireArguments().getString("extra_book_id", "")
    val bookType: Int get() = requireArguments().getInt("extra_book_type")

    /**
     * Gets the book id with true after a plan is saved, and with false after it is deleted.
     */
    var onResultCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Set only by onDateSelected for a day not before now; the picker's setToNearestDate returns
     * it when present.
     */
    var selectedDate: Calendar? = null
    /**
     * Copied as it stands into the saved plan's unitData on commit.
     */
    var unitData: String? = null

    override fun initViewsBind() {
        mBind.adapter = adapter
        mBind.vm = viewModel
        unitCount = requireArguments().getInt("extra_unit_count")

        // Position 4 is the custom mode, where the count must be a positive number; a blank or "0"
        // count shows the error toast and saves nothing.
        mBind.btnPlanCommit.singleClick {
            val bookId = bookId
            val balance = viewModel.countLiveData.value?.toIntOrNull() ?: 0
            if (adapter.mCheckPosition == 4 && balance <= 0) {
                WelderexAppUiApi.showToast(R.string.prompt_bdc_plan_count_error)
                return@singleClick
            }
            // Reads the tag of the first checked chip as the sort order. Only the order chips
            // built in initData get a tag, so a unit chip, a cleared group or a non-numeric tag
            // leaves order null.
            val order = mBind.cgPlanUnits.checkedChipIds.firstOrNull()?.let {
                mBind.cgPlanUnits.findViewById<Chip>(it).tag?.toString()?.toIntOrNull()
            }
            // Fixed modes map to 5, 8, 10 and 12 a day, the same counts their hints are built
            // with. Any other position uses the typed count, or 20 when it is not a number, raised
            // to at least 1.
            val countPerDay = when (adapter.mCheckPosition) {
                0 -> 5
                1 -> 8
                2 -> 10
                3 -> 12
                else -> (viewModel.countLiveData.value?.toIntOrNull() ?: 20).run { if (this >= 1) this else 1 }
            }
            val bean = ReviewCategoryChildBean()
            bean.indexkey = bookId
            bean.limit = countPerDay
            bean.unitData = unitData
            // 未选择排序时使用 501
            bean.order = order ?: 501
            // Saved before the callback runs, so a listener that reads the database sees the new
            // plan.
            ReviewLearningDb.saveReviewPlan(bean)
            onResultCallback?.invoke(bookId, true)
            dismiss()
        }

        mBind.btnPlanDelete.singleClick {
            // Only the confirm answer deletes the plan and reports false; either answer also
            // closes this dialog.
            DialogFactory.showTitledDialog(context, getString(R.string.title_delete), getString(R.string.review_delete), getString(R.string.title_confirm)) { which ->
                // The confirm dialog closes itself; it answers 3 for confirm and 0 for cancel.
                if (which == 3) {
                    ReviewLearningDb.deleteReviewPlan2(bookId)
                    onResultCallback?.invoke(bookId, false)
                    dismiss()
                } else {
                    dismiss()
                }
            }
        }

        mBind.btnPlanRandom.singleClick {
            // With no chip checked, the next commit finds no checked id and saves order 501.
            mBind.cgPlanUnits.clearCheck()
        }

        mBind.cgPlanUnits.setOnCheckedChangeListener(PlanUnitChipListener(mBind, this))
    }

    /**
     * Built on first use and needs an attached context. Its five rows are the modes 0 to 4 that
     * mCheckPosition indexes on commit.
     */
    val adapter: BookPlanDurationAdapter by lazy {
        BookPlanDurationAdapter(requireContext(), bookType).apply {
            setData(listOf(0, 1, 2, 3, 4).map {
                BookPlanSelectionInfo().also { d ->
                    d.title = mContext.run {
                        when (it) {
                            0 -> getString(R.string.plan_mode_easy)
                            1 -> getString(R.string.plan_mode_normal)
                            2 -> getString(R.string.plan_mode_good)
                            3 -> getString(R.string.plan_mode_hard)
                            4 -> getString(R.string.plan_mode_diy)
                            else -> ""
                        }
                    }
                    // Each hint shows ReviewLearningDb.getScheduledDate for that mode's daily
                    // count, with 20 for the custom row, together with mAnyByType.
                    d.hint = mContext.run {
                        when (it) {
                            0 -> getString(R.string.plan_mode_easy_hint, ReviewLearningDb.getScheduledDate(5, mAnyByType))
                            1 -> getString(R.string.plan_mode_normal_hint, ReviewLearningDb.getScheduledDate(8, mAnyByType))
                            2 -> getString(R.string.plan_mode_good_hint, ReviewLearningDb.getScheduledDate(10, mAnyByType))
                            3 -> getString(R.string.plan_mode_hard_hint, ReviewLearningDb.getScheduledDate(12, mAnyByType))
                            else -> getString(R.string.plan_mode_diy_hint, ReviewLearningDb.getScheduledDate(20, mAnyByType))
                        }
                    }
                    // Only row 4 takes a typed count.
                    d.diyMode = it == 4
                }
            }.toMutableList())
            mAdapterListener = KeyboardHideListener(this)
            checkedAction = PlanCountWatcher(this@BookPlanEditDialog)
            // Opens a date picker set to today for the custom mode. Its limiter bounds which days
            // can be chosen, and the chosen day comes back through onDateSelected.
            mDateChecker = {
                val nowCalendar = getInstance()
                val year = nowCalendar.get(Calendar.YEAR)
                val dialog = DatePickerDialog.newInstance({ _, y, m, d -> onDateSelected(y, m, d) }, year, nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH))
                dialog.setAccentColor(resolveColor(R.color.color_review_master))
                dialog.setOkText(R.string.dialog_sure)
                dialog.setVersion(DatePickerDialog.Version.VERSION_2)
                dialog.setCancelText(R.string.title_cancel)
                dialog.setDateRangeLimiter(object : DateRangeLimiter {
                    // The end is 1 January of the year 200 years ahead, in line with getMaxYear
                    // being year + 199.
                    override fun getEndDate() = getInstance().apply {
                        set(Calendar.YEAR, year + 200)
                        set(Calendar.DATE, 1)
                        set(Calendar.MONTH, 0)
                    }

                    override fun getStartDate() = nowCalendar
                    override fun getMaxYear() = year + 199
                    override fun getMinYear() = year
                    // Without an earlier pick, this is today plus 6 days, the first date not
                    // caught by isOutOfRange.
                    override fun setToNearestDate(day: Calendar) = selectedDate ?: (nowCalendar.clone() as Calendar).apply { add(Calendar.DATE, 6) }
                    // The checked day keeps the current clock time. max is the server time with
                    // the hour passed as 0 and seconds set to 0, and plus is its millis with
                    // minute and millisecond passed as 0. A day is out of range when min is before
                    // plus, or when the gap in 86400000 ms days, rounded up, is under 6. For
                    // example, a gap of 5.5 days rounds to 6 and is allowed, while 4.2 rounds to 5
                    // and is blocked.
                    override fun isOutOfRange(checkYear: Int, checkMonth: Int, checkDay: Int) = getInstance().run {
                        set(Calendar.MONTH, checkMonth)
                        set(Calendar.YEAR, checkYear)
                        set(Calendar.DATE, checkDay)
                        val min = timeInMillis
                        val max = WelderexAppEnvApi.getServertime().toCalendarWith(Calendar.HOUR_OF_DAY, 0).apply {
                            set(Calendar.SECOND, 0)
                        }
                        val plus = max.timeInMillisWith(Calendar.MINUTE, 0, Calendar.MILLISECOND, 0)

                        min < plus || ceil(abs(plus - min) / 86400000f).toInt() < 6
                    }

                    // Nothing is written, so the limiter carries no state when parcelled.
                    override fun describeContents() = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                    }
                })  // 有效日期范围
                dialog.show(childFragmentManager, "")
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_create_book_plan
    }

    fun getExtras(): Triple<*, *, *>? {
        return null
    }

    override fun initData() {
        val bookId = bookId
        // Books listed in ReviewSettings.SECTION_CODES take their unit count from the view model,
        // falling back to the argument value when that is null or not a number.
        if (ReviewSettings.SECTION_CODES.contains(bookId)) {
            unitCount = viewModel.getUnitCount(bookId)?.toIntOrNull() ?: unitCount
        }

        viewModel.loadBook(bookId)

        if (unitCount > 0) {
            // More than 30 units swaps the chips for a text field. For example, 45 units gives the
            // hint 1~45, while 12 units gives twelve chips with 1 checked.
            if (unitCount > 30) {
                mBind.cgPlanUnits.hide()

                unitCount.also { unitCount ->
                    mBind.let {
                        it.inputAreaUnitStart.show()
                        it.inputAreaUnitStart.hint = "请输入1~${unitCount}"
                        it.inputAreaUnitStart.addOnEditTextAttachedListener(PlanEditTextAttachListener(this, unitCount))
                    }

                }
            } else {
                mBind.cgPlanUnits.show()

                unitCount.also { unitCount ->
                    mBind.cgPlanUnits.run {
                        removeAllViews()

                        (1..unitCount).forEach {
                            (layoutInflater.inflate(R.layout.layout_plan_unit_chip, this, false) as Chip).apply {
                                text = it.toString()
                                isClickable = true
                                isCheckable = true

                                // Fresh ids let checkedChipIds and findViewById in the commit
                                // handler find each chip.
                                id = ViewCompat.generateViewId()

                                if (it == 1) isChecked = true
                            }.also {
                                addView(it)
                            }
                        }
                    }
                }
            }
        } else {
            // With no positive unit count, the group offers sort orders instead. Each chip's tag
            // holds the order code read back on commit, and 501 is checked first.
            mBind.cgPlanUnits.show()

            mBind.cgPlanUnits.run {
                removeAllViews()

                listOf(
                    501,
                    502,
                    503,
                    504,
                ).forEachIndexed { index, position ->
                    (layoutInflater.inflate(R.layout.layout_plan_unit_chip, this, false) as Chip).apply {
                        // 501 and any unknown code share the book-name label.
                        text = when (position) {
                            502 -> getString(R.string.plan_order_atoz)
                            503 -> getString(R.string.plan_order_ztoa)
                            504 -> getString(R.string.plan_order_random)
                            501 -> getString(R.string.review_sort_book_name)
                            else -> getString(R.string.review_sort_book_name)
                        }
                        isClickable = true
                        isCheckable = true

                        id = ViewCompat.generateViewId()

                        tag = position
                        if (index == 0) isChecked = true
                    }.also {
                        addView(it)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        // Both LiveData use the same observer class, told apart by the index 0 or 1.
        viewModel.changeEvent.observe(viewLifecycleOwner, BookPlanChangeObserver(this, 0))
        viewModel.countLiveData.observe(viewLifecycleOwner, BookPlanChangeObserver(this, 1))
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val newCalendar = getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, day)
        }

        // A day before the current moment is ignored and leaves selectedDate and the count
        // unchanged.
        if (newCalendar.before(getInstance())) return

        selectedDate = newCalendar
        // Whole days from today to the chosen day, rounded to the nearest so a 23- or 25-hour DST
        // day counts as one. For example, a day 10 days ahead gives 10.
        val max = round(abs(DateHelper.dayMillis(newCalendar.timeInMillis) - DateHelper.todayMillis()) / 86400000f).toInt()
        // The day count and book type give the count posted to countLiveData. A result of 0 or
        // less is dropped, so the earlier count stays. postValue hands the value to observers on
        // the main thread later, not at once.
        val balance = ReviewLearningDb.getLearningCompletedPlan2(max, bookType)
        if (balance > 0) {
            viewModel.countLiveData.postValue(balance.toString())
        }
    }
}
