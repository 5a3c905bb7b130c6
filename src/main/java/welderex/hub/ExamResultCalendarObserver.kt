/*
 * Fills the exam result share page once its result arrives: the observed SparseArray is never
 * read, and every value comes from the activity's examViewModel. It decides which count containers
 * show, writes the today, right, percent, words and days counts, marks learned days and today on
 * the calendar, and sets the title, month label and bottom buttons. Visibility is set in steps, so
 * a later step overrides an earlier one for the same view.
 */
package welderex.hub

import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.haibin.calendarview.Calendar
import com.welderex.framework.api.WelderexAppEnvApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/** The exam result's counts, learned-day calendar and titles, shown once the result loads (LiveDataDispatchObserver kind 11). */
class ExamResultCalendarObserver(private val activity: ExamResultShareActivity) : Observer<SparseArray<*>> {

    override fun onChanged(value: SparseArray<*>) {
        activity.run {
            // A color resource id, turned into a color with ContextCompat.getColor wherever it
            // becomes a scheme color.
            val green = themeColor
            val bookType = examViewModel.bookInfo().bookType
            val dtype = examViewModel.bookInfo().dtype
            if (bookType == 2) {
                questionResultContainer.visibility = View.GONE
                percentContainer.visibility = View.GONE
            } else {
                questionResultContainer.visibility = View.GONE
                percentContainer.visibility = View.GONE
            }
            // The count containers show only for a dtype that supports the CET vocabulary quiz
            // mode.
            if (dtype.isNullOrEmpty().not() && examViewModel.isCETVocabularyQuizModeSupported(dtype!!)) {
                questionResultContainer.visibility = View.VISIBLE
                percentContainer.visibility = View.VISIBLE
            }

            val right_count = examViewModel.rightCount
            val words_count = examViewModel.questionCount

            // Float division then truncation: 2 right of 3 questions gives 0.6667, then 66.67,
            // shown as 66.
            val percent = right_count.toFloat() / words_count.toFloat()
            val percent_temp = percent * 100
            val year = calendarView.getCurYear()
            val month = calendarView.getCurMonth()
            val day = calendarView.getCurDay()
            val map: MutableMap<String, Calendar> = HashMap()
            // Each learned day gets a theme-colored scheme calendar, keyed by the string form of a
            // calendar for that day built with reviewNormalColor.
            for (learnedDayString in examViewModel.learnedDays) {
                map[ExamResultShareActivity.createSchemeCalendar(
                    reviewNormalColor, learnedDayString
                ).toString()] = ExamResultShareActivity.createSchemeCalendar(
                    ContextCompat.getColor(
                        this, green
                    ), learnedDayString
                )
            }
            // Today's calendar is used only for its string form, the key of today's entry.
            val todayCalendar = Calendar()
            todayCalendar.year = year
            todayCalendar.month = month
            todayCalendar.day = day
            todayCalendar.schemeColor = green
            val todayKey = todayCalendar.toString()
            val todayColor = ContextCompat.getColor(this, green)
            val todaySchemeCalendar = Calendar()
            todaySchemeCalendar.year = year
            todaySchemeCalendar.month = month
            todaySchemeCalendar.day = day
            todaySchemeCalendar.schemeColor = todayColor
            // Written after the learned days, so today's theme-colored entry replaces a
            // learned-day entry with the same key.
            map[todayKey] = todaySchemeCalendar
            val today_count = examViewModel.todayCount
            val right_count1 = examViewModel.rightCount
            val words_count1 = examViewModel.wordsCount
            val days_count = examViewModel.daysCount
            findViewById<TextView>(R.id.tv_review_today_count).text =
                today_count.toString()
            findViewById<TextView>(R.id.tv_review_right_count).text =
                right_count1.toString()
            findViewById<TextView>(R.id.tv_review_percent_count).text =
                percent_temp.toInt().toString()
            findViewById<TextView>(R.id.tv_review_words_count).text = words_count1.toString()
            findViewById<TextView>(R.id.tv_review_days_count).text = days_count.toString()
            // All mastered is checked before all new; either one hides the today row and both
            // containers and replaces the subtitle, overriding the earlier visibility.
            if (dtype.isNullOrEmpty().not() && examViewModel.isCETVocabularyQuizModeSupported(dtype!!)) {
                if (examViewModel.isAllMaster) {
                    findViewById<LinearLayout>(R.id.ll_result_today).visibility = View.GONE
                    questionResultContainer.visibility = View.GONE
                    percentContainer.visibility = View.GONE
                    subtitleView.text = getString(R.string.home_book_all_master)
                } else if (examViewModel.isAllNew) {
                    findViewById<LinearLayout>(R.id.ll_result_today).visibility = View.GONE
                    questionResultContainer.visibility = View.GONE
                    percentContainer.visibility = View.GONE
                    subtitleView.text = getString(R.string.home_book_all_new)
                }
            }
            // The whole map goes to the calendar in one call, after today is added.
            calendarView.setSchemeDate(map)
            val currentTime = System.currentTimeMillis()
            // The current year and month as shown beside the calendar, with 年 and 月 after them.
            val simpleDateFormat =
                SimpleDateFormat("yyyy年MM月", Locale.getDefault())
            val dateString = simpleDateFormat.format(Date(currentTime))
            val title = examViewModel.bookInfo().title
            // The exam title stands in when the book has none.
            val subTitle = (title ?: examViewModel.examInfo().title).toString()
            findViewById<AppCompatTextView>(R.id.tv_result_title).text = subTitle
            findViewById<TextView>(R.id.tv_review_local_time).text = dateString
            // Bottom buttons are hidden on the educational-devices free app.
            findViewById<LinearLayout>(R.id.ll_bottom_btns).visibility = if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) View.GONE else View.VISIBLE
        }
    }
}
