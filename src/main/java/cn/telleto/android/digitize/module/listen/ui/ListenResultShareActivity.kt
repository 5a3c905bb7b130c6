/*
 * Shows the outcome of a listening plan on a month calendar and offers a share sheet. loadBookData
 * reads the book id and starts the plan load on the view model's IO coroutine. initView wires up
 * the calendar, the buttons and the share dialog. The answers observer then marks each answered
 * day and today in the theme colour and plays the content's transition to its end state. The share
 * dialog is created in initView, so anything that reads shareBottomDialog must run after it.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.lesson.popup.ShareChannelBottomDialog
import cn.telleto.android.digitize.widgets.ColorfulMonthView
import cn.telleto.android.digitize.widgets.EnglishWeekBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.FinishAfterTransitionClickListener
import welderex.hub.ListenViewModel
import welderex.hub.MonthChangeListener
import welderex.hub.ReviewQrShareListener
import com.haibin.calendarview.Calendar as SimpleDate
import welderex.hub.StatusBarUtils
import welderex.hub.ViewClickHandler2
import welderex.hub.ViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ListenResultShareActivity : BaseVmDbActivity<ListenViewModel, ActivityListenTrainResultBinding>() {

    var shareBitmap: Bitmap? = null

    var posterBitmap: Bitmap? = null

    private lateinit var bookId: String

    private lateinit var shareDialog: ShareChannelBottomDialog

    /** The share sheet, under the name the share button's handler reads. */
    val shareBottomDialog: ShareChannelBottomDialog
        get() = shareDialog

    /** The close button: leaves the page with its shared-element transition. */
    fun onBackClick() {
        supportFinishAfterTransition()
    }

    val defaultTag = "0"

    /**
     * This is a colour resource id, not a colour; it is resolved with ContextCompat.getColor
     * wherever a drawn colour is needed.
     */
    val themeColor = R.color.color_theme_listen

    private val normalColor = R.color.color_review_normal

    override fun loadBookData() {
        // A missing extra becomes the text "null" through toString rather than throwing.
        bookId = intent.getStringExtra("extra_book_id").toString()
        val viewModel = mViewModel
        val id = bookId
        // The view model and the id are copied to locals so the IO coroutine captures fixed values
        // rather than the activity's fields.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadPlanData(id) }
    }

    override fun initView() {
        useDefaultTopView = true
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_theme_listen))
        mDatabind.vm = mViewModel
        mDatabind.layoutResultContent.calendarView.setMonthView(ColorfulMonthView::class.java)
        mDatabind.layoutResultContent.calendarView.setWeekBar(EnglishWeekBar::class.java)
        mDatabind.layoutResultContent.calendarView.setOnMonthChangeListener(MonthChangeListener(this))
        mDatabind.ivReviewClose.setOnClickListener(ViewClickListener(this, 3))
        mDatabind.btnResultNext.setOnClickListener(FinishAfterTransitionClickListener(this))
        mDatabind.btnResultShare.setOnClickListener(ViewClickHandler2(this, 5))
        // Until this assignment runs, reading shareDialog or shareBottomDialog throws, because the
        // field is lateinit.
        shareDialog = ShareChannelBottomDialog(this).also {
            it.shareListener = ReviewQrShareListener(this)
        }
        val date = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        mDatabind.layoutResultContent.tvReviewLocalTime.text = format.format(date)
    }

    override fun getLayoutId(): Int = R.layout.activity_listen_train_result

    override fun observeViewModel() {

        // The map passed to setSchemeDate is rebuilt from the current answer list alone on each
        // emission.
        mViewModel.answers.observe(this) {
            val calendar = mDatabind.layoutResultContent.calendarView
            val year = calendar.curYear
            val month = calendar.curMonth
            val day = calendar.curDay
            val map = HashMap<String, SimpleDate>()
            // Keys are built with the raw colour resource id, values with the resolved colour
            it.forEach { date ->
                val createSchemeCalendar = createSchemeCalendar(date, normalColor).toString()
                map[createSchemeCalendar] = createSchemeCalendar(date, ContextCompat.getColor(this, themeColor))
            }
            // Today is added after the loop, so it is marked in the theme colour whether or not an
            // answer fell on it.
            map[SimpleDate().apply {
                this.year = year
                this.month = month
                this.day = day
                this.schemeColor = themeColor
            }.toString()] = SimpleDate().also {
                it.year = year
                it.month = month
                it.day = day
                it.schemeColor = ContextCompat.getColor(this, themeColor)
            }
            calendar.setSchemeDate(map)
            // Runs the content's motion transition to its end state once the data has arrived.
            mDatabind.layoutResultContent.clReviewShareRoot.transitionToEnd()
            val timeNow = System.currentTimeMillis()
            val format = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
            val formatDate = format.format(Date(timeNow))
            mDatabind.layoutResultContent.tvReviewLocalTime.text = formatDate
        }
    }

    companion object {
        /**
         * Reads day as epoch milliseconds in the default time zone; a non-numeric string makes
         * toLong throw NumberFormatException.
         */
        private fun createSchemeCalendar(day: String, color: Int): SimpleDate {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = day.toLong()
            return SimpleDate().also {
                it.year = calendar.get(Calendar.YEAR)
                // java.util.Calendar counts months from 0, so a January timestamp gives 0 here and
                // is stored as month 1.
                it.month = calendar.get(Calendar.MONTH) + 1
                it.day = calendar.get(Calendar.DAY_OF_MONTH)
                it.schemeColor = color
            }
        }
    }

}
