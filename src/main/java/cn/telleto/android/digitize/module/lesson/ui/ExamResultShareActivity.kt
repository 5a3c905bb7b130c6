/*
 * Shows the result of a lesson test and lets the user share it, in one of two modes picked from
 * intent extras. Without an image path, the view model loads the exam data, reloads it once after
 * a delay, and feeds a calendar observer that fills the calendar and result rows. With a path,
 * those widgets are hidden and the saved image is shown instead. initView sets up the calendar,
 * the close and share buttons, and a single ShareChannelBottomDialog whose chosen channel goes to
 * ExamResultShareCallback.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.lesson.popup.ShareChannelBottomDialog
import cn.telleto.android.digitize.module.lesson.vm.ExamResultShareViewModel
import cn.telleto.android.digitize.widgets.ColorfulMonthView
import cn.telleto.android.digitize.widgets.EnglishWeekBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ExamResultCalendarObserver
import welderex.hub.ShareClickListener
import welderex.hub.ReviewMonthChangeListener
import welderex.hub.ViewUtils2
import welderex.hub.isCETVocabularyQuizModeSupported
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 课程测验结果分享 */
class ExamResultShareActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Turns a Unix time in seconds, given as a string, into a calendar-library day marked with
         * color, using the device's default time zone. A non-numeric string makes toLong throw
         * NumberFormatException.
         */
        fun createSchemeCalendar(color: Int, timestampStr: String): Calendar {
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = timestampStr.toLong() * 1000
            val schemeCalendar = Calendar()
            schemeCalendar.year = calendar[java.util.Calendar.YEAR]
            // java.util.Calendar counts months from 0 and the calendar library counts from 1, so
            // January's 0 becomes 1.
            schemeCalendar.month = calendar[java.util.Calendar.MONTH] + 1
            schemeCalendar.day = calendar[java.util.Calendar.DAY_OF_MONTH]
            schemeCalendar.schemeColor = color
            return schemeCalendar
        }
    }

    var shareBitmap: Bitmap? = null
    var pendingBitmap: Bitmap? = null
    var reviewBitmap: Bitmap? = null

    /**
     * Set from the intent at the start of initData, falling back to an empty string, so reading it
     * before initData runs throws.
     */
    lateinit var bookId: String
    var imagePath: String? = null
    var shareDialog: ShareChannelBottomDialog? = null
    var shareEnabled: Boolean = false

    @ColorRes
    val themeColor = R.color.theme_color

    @ColorRes
    val reviewNormalColor = R.color.color_review_normal

    /**
     * Each getter runs findViewById on every call, and nothing is cached.
     */
    fun getCalendarView(): CalendarView = findViewById(R.id.calendarView)
    fun getQrImageView(): ImageView = findViewById(R.id.iv_review_QR)
    fun getShareImageView(): ImageView = findViewById(R.id.iv_review_share_image)
    fun getPercentContainer(): LinearLayout = findViewById(R.id.ll_review_percent_conetnt)
    fun getQuestionResultContainer(): LinearLayout = findViewById(R.id.ll_review_question_result)
    fun getSubtitleView(): AppCompatTextView = findViewById(R.id.tv_result_subtitle)

    /** The views above under the property names the result observer reads them by. */
    @get:JvmName("calendarViewRef")
    val calendarView: CalendarView get() = getCalendarView()
    @get:JvmName("percentContainerRef")
    val percentContainer: LinearLayout get() = getPercentContainer()
    @get:JvmName("questionResultContainerRef")
    val questionResultContainer: LinearLayout get() = getQuestionResultContainer()
    @get:JvmName("subtitleViewRef")
    val subtitleView: AppCompatTextView get() = getSubtitleView()

    /**
     * Without the JvmName, this property's getter would compile to getExamViewModel() and clash
     * with the function below; the view properties above are renamed for the same reason. The view
     * model is created on first use and scoped to this activity.
     */
    @get:JvmName("examViewModelValue")
    val examViewModel by lazy { ViewModelProvider(this).get(ExamResultShareViewModel::class.java) }
    val defaultChannel = "0"
    fun getExamViewModel() = examViewModel

    override fun getStatisticLabel(): String {
        return "app_41_${getString(R.string.home_memorize_title)}"
    }

    override fun initData() {
        bookId = intent.getStringExtra("extra_book_id") ?: ""
        // A missing extra, or any value other than exactly "new", counts as review mode.
        val isNewReviewMode = intent.getStringExtra("extra_study_new") == "new"
        imagePath = intent.getStringExtra("extra_image_path")
        // Title and subtitle texts change only for books that pass this mode check; otherwise the
        // layout's own texts stay.
        if (getExamViewModel().isCETVocabularyQuizModeSupported(bookId)) {
            findViewById<TextView>(R.id.tv_review_result_today_name).text = if (isNewReviewMode) {
                getString(R.string.review_result_today_new)
            } else {
                getString(R.string.review_result_today_review)
            }
            getSubtitleView().text = if (isNewReviewMode) {
                getString(R.string.review_result_title_new)
            } else {
                getString(R.string.review_result_title_review)
            }
        }
        // isEmpty treats a missing extra and an empty one the same, so both take the live-data
        // path.
        if (TextUtils.isEmpty(imagePath)) {
            getShareImageView().visibility = View.GONE
            // The follow-up load passes an empty callback, so the reload runs only once.
            getExamViewModel().loadExamData(bookId, {
                // Reload the exam data once more after a short delay
                launch {
                    delay(600)
                    getExamViewModel().loadExamData(bookId, {}, isNewReviewMode)
                }
            }, isNewReviewMode)
            // The observer is bound to this activity's lifecycle, so it receives the latest result
            // once the activity is started, whichever load finished first.
            getExamViewModel().resultLiveData.observe(
                this,
                ExamResultCalendarObserver(this)
            )

        } else {
            findViewById<AppCompatTextView>(R.id.tv_result_title).visibility = View.GONE
            findViewById<ImageView>(R.id.imageView).visibility = View.GONE
            getSubtitleView().visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
            findViewById<MaterialCardView>(R.id.cardView2).visibility = View.GONE
            getShareImageView().visibility = View.VISIBLE
            WelderexAppUiApi.loadFileImage(getShareImageView(), imagePath, R.drawable.cover_module_default)
            // The bottom buttons are hidden when the environment reports the educational-devices
            // free app.
            findViewById<LinearLayout>(R.id.ll_bottom_btns).visibility = if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_review_result
    }

    override fun initView() {
        getCalendarView().setMonthView(ColorfulMonthView::class.java)
        getCalendarView().setWeekBar(EnglishWeekBar::class.java)
        getCalendarView().setOnMonthChangeListener(ReviewMonthChangeListener(this))
        // Close and share use the same listener class and are told apart by index 0 and 1.
        findViewById<ImageView>(R.id.iv_review_close).setOnClickListener(ShareClickListener(this, DEFAULT_INDEX))
        val shareButton = findViewById<MaterialButton>(R.id.btn_result_share)
        // The share button shows only when WeChat or QQ is installed.
        ViewUtils2.setVisible(shareButton, WelderexAppShareApi.isWechatInstalled() || WelderexAppShareApi.isQQInstalled())
        findViewById<MaterialButton>(R.id.btn_result_share).setOnClickListener(ShareClickListener(this, DEFAULT_INDEX + 1))

        // The dialog is created once here and kept in shareDialog, and its chosen channel goes to
        // ExamResultShareCallback.
        shareDialog = ShareChannelBottomDialog(this)
        shareDialog!!.shareListener = ExamResultShareCallback(this)
    }
}
