/*
 * Shows a book's reading result. The book id and duration come from the intent, and the book's
 * history loads in the background. A calendar marks the history days and today, and a star count
 * appears after a short delay. initData starts the history load and initView wires the calendar,
 * buttons and share dialog. Each later historyLines emission rebuilds every calendar mark and
 * plays the result layout's transition.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityReadingResultBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.lesson.popup.ShareChannelBottomDialog
import cn.telleto.android.digitize.widgets.ColorfulMonthView
import cn.telleto.android.digitize.widgets.EnglishWeekBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ActionClickDispatcher
import welderex.hub.ClickDispatcher6
import welderex.hub.MonthChangeListener
import welderex.hub.ReadRootViewModel
import welderex.hub.ReadingHistoryLoader
import com.haibin.calendarview.Calendar as SimpleDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 阅读结果展示
 */
class ReadingResultShareActivity :
        BaseVmDbActivity<ReadRootViewModel, ActivityReadingResultBinding>() {

    /**
     * Set in initData from the intent, before the history load starts.
     */
    lateinit var bookId: String
    /**
     * Created in initView, so it must not be read before initView runs.
     */
    lateinit var shareDialog: ShareChannelBottomDialog
    var shareBitmap: Bitmap? = null
    var qrBitmap: Bitmap? = null


    val defaultTag = "0"

    /** The tag the share listener puts in the share link (the twin listening result page gives its defaultTag). */
    val shareKey: String get() = defaultTag

    companion object {
        /** The first share channel's index ("0", the moments channel). */
        const val INITIAL_INDEX = 0
    }

    /**
     * Colour resource id, not a colour value; it is resolved with ContextCompat.getColor wherever
     * a mark needs a real colour.
     */
    val themeColor = R.color.theme_color

    /**
     * Also a resource id; it is only used unresolved, to build map keys.
     */
    val normalColor = R.color.color_review_normal


    override fun getLayoutId(): Int = R.layout.activity_reading_result

    override fun initData() {
        // A missing duration extra gives 0, which is what the plan result listener produces.
        val bookIdString = intent.getStringExtra("extra_book_id")
        val time = intent.getLongExtra("extra_book_duration", 0)
        viewModel.lastUpdateTime = time
        bookId = bookIdString.toString()
        // The view model's scope keeps the load running across configuration changes and cancels
        // it when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { ReadingHistoryLoader(viewModel, bookId).load() }
    }

    override fun initView() {
        binding.vm = viewModel

        binding.layoutResultContent.calendarView.setMonthView(ColorfulMonthView::class.java)
        binding.layoutResultContent.calendarView.setWeekBar(EnglishWeekBar::class.java)
        binding.layoutResultContent.calendarView.setOnMonthChangeListener(MonthChangeListener(this))

        // The close and share buttons go to shared dispatchers with action codes; the next button
        // has its own listener.
        binding.ivReviewClose.setOnClickListener(ClickDispatcher6(this, 6))

        binding.btnResultNext.setOnClickListener(ReadingResultNextClickListener(this))
        binding.btnResultShare.setOnClickListener(ActionClickDispatcher(this, 3))
        shareDialog = ShareChannelBottomDialog(this).apply {
            shareListener = ShareUrlCallback(this@ReadingResultShareActivity)
        }
        val time = System.currentTimeMillis()
        // Year-month label in the default locale; the history observer sets it again whenever new
        // history arrives.
        val formatTime = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(Date(time))
        binding.layoutResultContent.tvReviewLocalTime.text = formatTime
    }


    /**
     * Holds views that were found; an id whose lookup returns null is not stored, so the next call
     * searches again.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Builds a calendar scheme day from a millisecond timestamp string.
     */
    private fun getSchemeCalendar(learnedTime: String, color: Int): SimpleDate {
        val calendar = Calendar.getInstance()
        // toLong throws on text that is not a millisecond number.
        calendar.timeInMillis = learnedTime.toLong()
        return SimpleDate().apply {
            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1, the 1-based month the
            // calendar library expects.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
            schemeColor = color
        }
    }


    override fun observeViewModel() {
        viewModel.historyLines.observe(this) { histories ->
            val calendarView = binding.layoutResultContent.calendarView
            val y = calendarView.curYear
            val m = calendarView.curMonth
            val d = calendarView.curDay
            val resultMap = HashMap<String, SimpleDate>()
            histories.forEach {
                // Every key is built with the same normalColor, so two timestamps on the same day
                // give the same key, and the later one replaces the earlier.
                resultMap[getSchemeCalendar(it, normalColor).toString()] =
                        getSchemeCalendar(it, ContextCompat.getColor(this, themeColor))
            }
            val todayKey = SimpleDate().apply {
                year = y
                month = m
                day = d
                schemeColor = themeColor
            }.toString()
            val todayColor = ContextCompat.getColor(this, themeColor)
            // Today's entry is added after the history entries, so a history mark for today is
            // replaced and today always shows the theme colour.
            resultMap[todayKey] = SimpleDate().apply {
                year = y
                month = m
                day = d
                schemeColor = todayColor
            }
            calendarView.setSchemeDate(resultMap)
            // Plays the result layout's motion transition once the marks are set.
            binding.layoutResultContent.clReviewShareRoot.transitionToEnd()
            val time = System.currentTimeMillis()
            val formatTime = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(Date(time))
            binding.layoutResultContent.tvReviewLocalTime.text = formatTime
        }

        viewModel.selectedCount.observe(this) {
            val tv = binding.layoutResultContent.tvReadStars
            // Each emission posts a new delayed runnable on the text view without cancelling any
            // earlier one, so quick updates can all run in order.
            tv.postDelayed(ReadStarsRunnable(tv, this, it), 600)
        }

    }


}
