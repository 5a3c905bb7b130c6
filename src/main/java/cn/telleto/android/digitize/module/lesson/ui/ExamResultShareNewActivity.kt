/*
 * Shows the result page for an exam or review of one book. The page is either built from review
 * data or shows a saved image. The intent extras choose the path. The data path waits for the view
 * model's `categoryWordsLiveData`, then fills the counters, marks learned days on the calendar and
 * decides whether the next button shows. `initViews` wires the buttons and creates
 * `shareBottomDialog`. `initData` reads that dialog for phase 999, so the dialog must exist before
 * the delayed show runs. `onDestroy` recycles every bitmap the activity holds.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.lesson.popup.ShareChannelBottomDialog
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.ColorfulMonthView
import cn.telleto.android.digitize.widgets.EnglishWeekBar

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.haibin.calendarview.CalendarView
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.CalendarMonthChangeListener
import welderex.hub.FinishAfterTransitionClickListener
import welderex.hub.DispatchingClickListener
import welderex.hub.ReviewViewModel
import welderex.hub.ShareClickListener
import welderex.hub.ShareChannelQrListener
import com.haibin.calendarview.Calendar as SimpleDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One screen per result. All its state comes from the launching intent's extras and from
 * `reviewViewModel`.
 */
class ExamResultShareNewActivity : BaseActivity() {

    /**
     * Holds the image decoded from `imagePath` in the saved-image branch. It is recycled in
     * `onDestroy`, so it must not be drawn after that.
     */
    internal var shareBitmap: Bitmap? = null
    /**
     * Recycled in `onDestroy` together with `shareBitmap` and `reviewBitmap`. Being internal, it
     * can be assigned by other code in the module.
     */
    internal var cachedBitmap: Bitmap? = null
    internal var reviewBitmap: Bitmap? = null

    /**
     * Read with `toString()`, so a missing extra becomes the text "null" instead of throwing on
     * the lateinit.
     */
    lateinit var bookId: String
    var imagePath: String? = null
    lateinit var shareBottomDialog: ShareChannelBottomDialog
    var isReviewMode = false

    /**
     * `getIntExtra` falls back to -1, so after `initData` this is never null. The value picks the
     * subtitle (0 to 7). It shows the percent rows when above 1. 999 changes the percent divisor
     * and opens the share panel. -1 triggers `applyReviewList`.
     */
    var examPhase: Int? = null
    /**
     * Both color fields are resource ids, not colors. `ContextCompat.getColor` resolves them
     * before they reach the calendar.
     */
    val themeColor = R.color.theme_color
    val normalColor = R.color.color_review_normal
    /**
     * Scoped with `viewModels()`, so the loaded review data outlives a configuration change of
     * this activity.
     */
    val reviewViewModel: ReviewViewModel by viewModels()

    val sourceTag: String = "0"


    /**
     * Reads the extras, sets the subtitle and then takes one of two branches. Afterwards it
     * applies camp-book hiding and the phase-999 auto share on top of whichever branch ran.
     */
    override fun initData() {

        bookId = intent.getStringExtra("extra_book_id").toString()
        examPhase = intent.getIntExtra("exam_phase", -1)
        isReviewMode = intent.getBooleanExtra("extra_is_review_mode", false)
        imagePath = intent.getStringExtra("extra_image_path")
        WelderexLogApi.debug(
            logTag(),
            "bookId=$bookId examPhase=$examPhase imagePath=$imagePath isReviewMode=$isReviewMode"
        )
        // Negative phases, including the default -1, leave the subtitle from the layout untouched.
        examPhase?.let {
            if (it >= 0) {
                // For example, phase 3 fills `review_result_format` with `exam_name_three`. Phases
                // 8 and up, 999 included, fall to the generic `review_result_title`.
                val subtitleString = when (examPhase) {
                    0 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_review)
                        )
                    }

                    1 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_one)
                        )
                    }

                    2 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_two)
                        )
                    }

                    3 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_three)
                        )
                    }

                    4 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_four)
                        )
                    }

                    5 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_five)
                        )
                    }

                    6 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_six)
                        )
                    }

                    7 -> {
                        getString(
                            R.string.review_result_format,
                            getString(R.string.exam_name_seven)
                        )
                    }

                    else -> {
                        getString(R.string.review_result_title)
                    }
                }
                findViewById<TextView>(R.id.tv_result_subtitle).text =
                    subtitleString
            }
        }

        // A null or empty path selects the data-driven page. Any other path is decoded as an image
        // file in the else branch.
        if (TextUtils.isEmpty(imagePath)) {
            findViewById<ImageView>(R.id.iv_review_share_image).visibility = View.GONE
            // Starts loading for this book and phase. The page is filled later, when
            // `categoryWordsLiveData` emits, not when this call returns.
            reviewViewModel.loadReviewData(bookId, examPhase) {
                launch {

                }
            }

            //观察主数据变化
            reviewViewModel.categoryWordsLiveData.observe(this) { bean ->
                bean?.let {
                    val bookType = reviewViewModel.bookEntity.bookType
                    // Only phases 2 and above show the question and percent rows with their
                    // dividers. Phases -1, 0 and 1 hide all four views.
                    if ((examPhase ?: -1) > 1) {
                        findViewById<LinearLayout>(R.id.ll_review_question_result).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_review_percent_conetnt).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.divider_line_percent).visibility = View.VISIBLE
                        findViewById<View>(R.id.divider_line_question).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_review_question_result).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_review_percent_conetnt).visibility =
                            View.GONE
                        findViewById<View>(R.id.divider_line_percent).visibility = View.GONE
                        findViewById<View>(R.id.divider_line_question).visibility = View.GONE
                    }


                    // 指定特殊考试类型的不同计算方式
                    val wrongPercent = if (examPhase != null && examPhase == 999) {
                        // Phase 999 divides by `currentStep` instead of `reviewIndex`. For
                        // example, 3 wrong out of 12 gives 3 / 12f * 100 = 25.0, shown as "25"
                        // after `toInt()` truncates.
                        reviewViewModel.wrongCount / reviewViewModel.currentStep.toFloat() * 100
                    } else {// 通用计算方式
                        reviewViewModel.wrongCount / reviewViewModel.reviewIndex.toFloat() * 100
                    }

                    // Today's date as the calendar view reports it. It is used to add a
                    // theme-colored mark for today.
                    val mYear = findViewById<CalendarView>(R.id.calendarView).curYear
                    val mMonth = findViewById<CalendarView>(R.id.calendarView).curMonth
                    val mDay = findViewById<CalendarView>(R.id.calendarView).curDay

                    // Entries are keyed by the date's `toString()`, so marks that produce the same
                    // key keep only the last one written.
                    var map = HashMap<String, SimpleDate>()
                    // Each non-null entry is a timestamp string in seconds, turned into a date
                    // marked with the resolved normal color.
                    reviewViewModel.wordList.filterNotNull().forEach { learnedDay ->
                        val scheme =
                            buildSchemeDate(learnedDay, ContextCompat.getColor(this, normalColor))
                        map[buildSchemeDate(learnedDay, normalColor).toString()] = scheme
                    }
                    val todayColor = ContextCompat.getColor(this, themeColor)
                    val todayCalendar = SimpleDate().apply {
                        year = mYear
                        month = mMonth
                        day = mDay
                        schemeColor = todayColor
                    }
                    // Today is inserted after the learned days, so it overwrites a learned-day
                    // entry that has the same key.
                    map[todayCalendar.toString()] = todayCalendar

                    // Snapshot of the view model counters at the moment of this emission. Each one
                    // is written to its own label below.
                    val reviewIndex = reviewViewModel.reviewIndex
                    val wrongCount = reviewViewModel.wrongCount
                    val totalCount = reviewViewModel.totalCount
                    val studyDays = reviewViewModel.correctCount

                    findViewById<TextView>(R.id.tv_review_today_count).text =
                        reviewIndex.toString()
                    findViewById<TextView>(R.id.tv_review_right_count).text =
                        wrongCount.toString()
                    findViewById<TextView>(R.id.tv_review_percent_count).text =
                        wrongPercent.toInt().toString()
                    findViewById<TextView>(R.id.tv_review_words_count).text =
                        totalCount.toString()
                    findViewById<TextView>(R.id.tv_review_days_count).text =
                        studyDays.toString()


                    // Replaces all calendar marks with the map built above.
                    findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
                    val millis = System.currentTimeMillis()
                    // Uses current device time, formatted as year and month with the 年 and 月
                    // suffixes, for the date label.
                    val format = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
                    val dateString = format.format(Date(millis))
                    // 首选bookEntity标题，fallback到分类标题
                    val resultTitle = (reviewViewModel.bookEntity.title ?: reviewViewModel.categoryChildBean.title).toString()

                    findViewById<AppCompatTextView>(R.id.tv_result_title).text =
                        resultTitle
                    findViewById<TextView>(R.id.tv_review_local_time).text =
                        dateString
                    findViewById<MaterialButton>(R.id.btn_result_share).visibility = View.VISIBLE
                    // Slots 7 and 8 of the emitted bean are read as nullable string lists. A null
                    // list and an empty list are treated alike in the checks below.
                    val caiXiList = bean[7] as List<String>?
                    val childCaiXiList = bean[8] as List<String>?
                    if (examPhase != null && examPhase == -1) {
                        // For phase -1, the `applyReviewList` callback sets the next button again
                        // from the same two lists, whenever that callback runs.
                        reviewViewModel.applyReviewList {
                            launch {
                                findViewById<MaterialButton>(R.id.btn_result_next).visibility =
                                    if (caiXiList.isNullOrEmpty() && childCaiXiList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                    // 无重点, 无下一步按钮
                    if ((caiXiList.isNullOrEmpty() && childCaiXiList.isNullOrEmpty())
                        && examPhase != null && examPhase == -1
                    ) {
                        // Returning here skips the quiz-setting comparison, so the next button
                        // stays hidden for phase -1 when both lists are empty.
                        findViewById<MaterialButton>(R.id.btn_result_next).visibility = View.GONE
                        return@observe
                    }

                    // Quiz settings for this book. Only the first remaining entry matters below.
                    val infoList = cn.telleto.android.digitize.repo.database.api.ReviewLearningDb.getExamQuizSetting2(bookId).toMutableList()

                    // In review mode, the values 1, 3 and 5 are dropped before the first setting
                    // is read.
                    if (isReviewMode) {
                        // 按值移除，而非按下标
                        infoList.remove(1)
                        infoList.remove(3)
                        infoList.remove(5)
                    }
                    // The next button shows only while the phase is below the first setting. For
                    // example, with settings [2, 4], phase 1 shows the button and phase 3 hides
                    // it. An empty list gives a threshold of 0, so only phase -1 shows it.
                    val actualValue = examPhase ?: -1
                    val firstJudgmentValue = infoList.firstOrNull() ?: 0
                    if (actualValue >= firstJudgmentValue) {
                        findViewById<MaterialButton>(R.id.btn_result_next).visibility = View.GONE
                    } else {
                        findViewById<MaterialButton>(R.id.btn_result_next).visibility = View.VISIBLE
                    }
                }

            }
        } else {
            // Saved-image branch. It hides the generated title, header and card, and shows the
            // file instead.
            findViewById<AppCompatTextView>(R.id.tv_result_title).visibility = View.GONE
            findViewById<ImageView>(R.id.imageView).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_result_subtitle).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
            findViewById<MaterialCardView>(R.id.cardView2).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_share_image).visibility = View.VISIBLE
            // `decodeFile` returns null when the file cannot be decoded. The image view then gets
            // a null bitmap.
            shareBitmap = BitmapFactory.decodeFile(imagePath)
            findViewById<ImageView>(R.id.iv_review_share_image).setImageBitmap(shareBitmap)
            findViewById<LinearLayout>(R.id.ll_bottom_btns).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.btn_result_next).visibility = View.GONE
        }
        // Sets `pageName` in `BaseActivity` from a fixed prefix plus a localized title.
        pageName = "app_41_" + getString(R.string.home_memorize_title)

        // Runs after either branch. In the data branch the observer later sets the title text but
        // never its visibility, so the title stays hidden for camp books.
        if (ExamIndexViewModel.CheckinCampHelper.isInCampBookList(bookId)) {
            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_result_title).visibility = View.GONE
        }
        // 阶段为 999 时，延迟弹出分享面板
        if (examPhase != null && examPhase == 999) {
            // Runs on the main thread 600 ms later. `shareBottomDialog` is lateinit and is set in
            // `initViews`, so it must already be assigned by then.
            launch(Dispatchers.Main) {
                delay(600)
                shareBottomDialog.show()
            }
        }
    }

    /**
     * Layout that supplies every view id looked up in this class.
     */
    override fun getLayoutId(): Int = R.layout.activity_review_result_new

    /**
     * Sets the custom month and week-bar classes, the close, next and share listeners, and the
     * share dialog. The dialog's channel listener receives this activity.
     */
    override fun initViews() {
        // 自定义日历页面
        findViewById<CalendarView>(R.id.calendarView).setMonthView(ColorfulMonthView::class.java)
        findViewById<CalendarView>(R.id.calendarView).setWeekBar(EnglishWeekBar::class.java)
        findViewById<CalendarView>(R.id.calendarView)
            .setOnMonthChangeListener(CalendarMonthChangeListener(this))
        findViewById<ImageView>(R.id.iv_review_close).setOnClickListener(
            FinishAfterTransitionClickListener(
                this
            )
        )
        findViewById<MaterialButton>(R.id.btn_result_next).setOnClickListener(
            DispatchingClickListener(
                this,
                2
            )
        )
        findViewById<MaterialButton>(R.id.btn_result_share).setOnClickListener(
            ShareClickListener(
                this,
                1
            )
        )
        shareBottomDialog = ShareChannelBottomDialog(this@ExamResultShareNewActivity).apply {
            shareListener = ShareChannelQrListener(this@ExamResultShareNewActivity)
        }
        WelderexAppUiApi.setStatusBarColor(this, WelderexAppUiApi.getCompatColor(R.color.exam_active))
    }

    companion object {
        /**
         * Converts a seconds timestamp into a calendar date in the device's default time zone.
         * `Calendar.MONTH` is zero-based, hence the +1. For example, "86400" becomes 86,400,000 ms
         * before conversion. A non-numeric string makes `toLong()` throw `NumberFormatException`.
         */
        private fun ExamResultShareNewActivity.buildSchemeDate(
            timeStamp: String,
            schemeColor: Int
        ): SimpleDate {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp.toLong() * 1000
            return SimpleDate().apply {
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH] + 1
                day = calendar[Calendar.DATE]
                this.schemeColor = schemeColor
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before `super.onCreate`, which is the call that leads into the
        // base activity's own setup.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    /**
     * After `super.onDestroy`, each held bitmap is recycled if present. A recycled bitmap must not
     * be drawn again.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareBitmap?.recycle()
        reviewBitmap?.recycle()
        cachedBitmap?.recycle()
    }
}
