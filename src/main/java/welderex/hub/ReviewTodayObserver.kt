/*
 * Turns a LiveData update into changes on a review screen; the update's kind is fixed by `type`
 * when the observer is built. With type 0 the value is read as a MemorizeUnitInfo, and it fills
 * the counts, button texts, plan detail, pie chart and title of the fragment's views. Any other
 * type reads a map keyed by book id and forwards the fragment's own entry to
 * `indexViewModel.indexLearningData`. Every view is found again through `fragment.requireView()`
 * on each update, so an update must arrive while the fragment's view exists.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.repo.database.api.StudyBookDbApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

class ReviewTodayObserver(
    val fragment: StudyReviewFragmentSplit,
    val type: Int,
) : Observer<Any> {

    /**
     * Both branches cast `value` without a check: type 0 needs a MemorizeUnitInfo and every other
     * type needs a HashMap, or the cast throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val info = value as MemorizeUnitInfo
                val todayLearnTask = info.todayLearnTask
                // A null `todayLearnTask` skips every view update below, and only the delayed
                // transition at the end runs.
                if (todayLearnTask != null) {
                    val llReviewEmptyContent =
                        fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_empty_content)
                    llReviewEmptyContent.visibility = View.GONE
                    val llReviewMainContent =
                        fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_main_content)
                    llReviewMainContent.visibility = View.VISIBLE
                    // The task lists are picked by fixed positions, so `todayLearnTask` must hold
                    // at least ten lists. Position 6 is not read here.
                    val allUncategoryList = todayLearnTask[0]
                    val allMasterList = todayLearnTask[1]
                    val allUnReviewList = todayLearnTask[3]
                    val uncategoryList = todayLearnTask[2]
                    val newList = todayLearnTask[4]
                    val todayNewList = todayLearnTask[7]
                    val reviewList = todayLearnTask[8]
                    val studyingList = todayLearnTask[9]
                    val needReviewList = todayLearnTask[5]
                    val allMasteredCount = allMasterList.size
                    val allUncategoryCount = allUncategoryList.size
                    val allLearningCount = allUnReviewList.size
                    val newCount = newList.size
                    val needReviewCount = needReviewList.size
                    val allWords = info.allWords
                    if (allWords != null) {
                        val allWordsCount = allWords.size
                        val info1 = info.reviewPlanCategory
                        val bookInfo = info.bookInfo
                        val allDaysPlan = bookInfo?.wordCount
                        val tvPlanCount =
                            fragment.requireView().findViewById<TextView>(R.id.tv_plan_count)
                        tvPlanCount.text =
                            WelderexAppStringApi.text2Html(
                                fragment.getString(
                                    R.string.word_count,
                                    info1?.count
                                )
                            )
                        val learnedDaysAll = info.learnedDaysAll
                        val learnedDaysCount = info.learnedDaysCount
                        val studyingCount = studyingList.size
                        // `newTodayCount` adds today's new words and today's review words, while
                        // `newTodayCountConfig` counts the new ones alone. For example, 0 new and
                        // 5 review give 5 and 0.
                        val newTodayCount = todayNewList.size + reviewList.size
                        val newTodayCountConfig = todayNewList.size
                        val reviewTodayCount = reviewList.size
                        WelderexLogApi.iLog(
                            "[bdc] setTodayNumbers() allWordsCount=$allWordsCount allMasterdCount=$allMasteredCount" +
                                " learnedDaysAll=$learnedDaysAll learnedDaysCount=$learnedDaysCount" +
                                " todayNewCount=$newTodayCountConfig todayTotalCount=$newTodayCount" +
                                " todayReviewTotal=$needReviewCount"
                        )
                        // Days left in the plan is total days minus learned days. For example, 30
                        // and 12 give 18.
                        val learnDaysLeft = learnedDaysAll - learnedDaysCount
                        // With no words at all, the plan detail, buttons and click listeners are
                        // skipped, but the counts and chart below are still set.
                        if (allWordsCount != 0) {
                            // The detail text shows learned and remaining days only while some
                            // words are unmastered and days remain. For example, 12 learned and 18
                            // left gives the detail text. If every word is mastered or no days
                            // remain, the done text is shown with the learned days alone.
                            val detailText = if (allWordsCount != allMasteredCount && learnDaysLeft > 0) {
                                fragment.getString(
                                    R.string.review_plan_detail_text,
                                    learnedDaysCount, learnDaysLeft
                                )
                            } else {
                                fragment.getString(
                                    R.string.review_plan_detail_done,
                                    learnedDaysCount
                                )
                            }
                            fragment.requireView().findViewById<TextView>(R.id.tv_review_plan_detail).text =
                                WelderexAppStringApi.text2Html(detailText)
                            // Both calls run with fixed flags before the branches below, which may
                            // call `updateButtonStyle` again with other flags for one of the
                            // buttons.
                            fragment.updateButtonStyle(false, true, false)
                            fragment.updateButtonStyle(false, false, false)
                            val btnReviewHomeStart =
                                fragment.requireView().findViewById<MaterialButton>(R.id.btn_review_home_start)
                            btnReviewHomeStart.isEnabled = true
                            // While unmastered words remain, the task panel is shown and the share
                            // button is hidden. Otherwise the else branch shows the all-done hint,
                            // the share button and the clear panel.
                            if (allWordsCount > allMasteredCount) {
                                fragment.requireView().findViewById<TextView>(R.id.tv_review_alldone_hint)
                                    .visibility = View.GONE
                                fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_task_content)
                                    .visibility = View.VISIBLE
                                fragment.shareButton.visibility = View.GONE
                                fragment.requireView().findViewById<ImageView>(R.id.iv_review_task_new_done)
                                    .visibility = View.GONE
                                // When no new words are set for today, the text depends on today's
                                // total. For example, 0 new, 5 review and 100 words give
                                // `review_plan_finish_new`. A total of 0, or one equal to all
                                // words, gives `review_plan_no_task_new` and shows the done icon.
                                if (newTodayCountConfig == 0) {
                                    if (newTodayCount != 0 && newTodayCount != allWordsCount) {
                                        fragment.tvStartNew.text =
                                            fragment.getString(R.string.review_plan_finish_new)
                                        fragment.updateButtonStyle(true, true, false)
                                    } else {
                                        fragment.tvStartNew.text =
                                            fragment.getString(R.string.review_plan_no_task_new)
                                        fragment.requireView().findViewById<ImageView>(R.id.iv_review_task_new_done)
                                            .visibility = View.VISIBLE
                                        fragment.updateButtonStyle(true, true, true)
                                    }
                                } else if (studyingCount > 0) {
                                    fragment.tvStartNew.text =
                                        fragment.getString(R.string.review_plan_continue)
                                } else {
                                    fragment.tvStartNew.text =
                                        fragment.getString(R.string.review_plan_start_new)
                                }
                                // With no reviews counted for today, the text depends on
                                // `needReviewCount`. If that is also 0, the review text is
                                // disabled and shows the no-task text. If it is above 0, the
                                // finish text is shown.
                                if (reviewTodayCount == 0) {
                                    if (needReviewCount == 0) {
                                        fragment.tvStartReview.text =
                                            fragment.getString(R.string.review_plan_no_task_review)
                                        fragment.tvStartReview.isEnabled = false
                                        fragment.updateButtonStyle(
                                            true,
                                            false,
                                            false
                                        )
                                    } else {
                                        fragment.tvStartReview.text =
                                            fragment.getString(R.string.review_plan_finish_review)
                                        fragment.updateButtonStyle(
                                            true,
                                            false,
                                            false
                                        )
                                    }
                                } else if (studyingCount > 0) {
                                    fragment.tvStartReview.text =
                                        fragment.getString(R.string.review_plan_continue_review)
                                } else {
                                    fragment.tvStartReview.text =
                                        fragment.getString(R.string.review_plan_start_review)
                                }
                            } else {
                                fragment.requireView().findViewById<TextView>(R.id.tv_review_alldone_hint)
                                    .visibility = View.VISIBLE
                                fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_task_content)
                                    .visibility = View.GONE
                                fragment.shareButton.visibility = View.VISIBLE
                                fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_plan_clear)
                                    .visibility = View.VISIBLE
                                // The share listener is attached only in the all-mastered branch
                                // and uses mode 1.
                                fragment.shareButton.setOnClickListener(ReviewPlanClickListener(fragment, 1))
                            }
                            // The clear-panel listener uses mode 2 and is attached in both
                            // branches whenever words exist.
                            fragment.requireView().findViewById<LinearLayout>(R.id.ll_review_plan_clear)
                                .setOnClickListener(ReviewPlanClickListener(fragment, 2))
                        }
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_task_new_count).text =
                            WelderexAppStringApi.text2Html(
                                fragment.getString(R.string.review_word_number, newCount)
                            )
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_task_review_count).text =
                            WelderexAppStringApi.text2Html(
                                fragment.getString(R.string.review_word_number, needReviewCount)
                            )
                        // The four legend values come from list sizes: all uncategorised, all
                        // unreviewed (learning), all mastered, and today's uncategorised list.
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_legend_count).text =
                            allUncategoryCount.toString()
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_legend_learning).text =
                            allLearningCount.toString()
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_legend_master).text =
                            allMasteredCount.toString()
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_legend_normal).text =
                            uncategoryList.size.toString()
                        val info2 = info.reviewPlanCategory
                        // Without a review plan category the chart is hidden and the old chart
                        // data is left untouched.
                        if (info2 == null) {
                            fragment.chart.visibility = View.GONE
                        } else {
                            fragment.chart.visibility = View.VISIBLE
                            val entries = ArrayList<PieEntry>()
                            // The third slice is the plan count minus mastered and learning words,
                            // with negatives clamped to 0. For example, 100 − 20 − 30 gives 50,
                            // while 100 − 60 − 50 gives −10, which becomes 0.
                            val other = info2.count - allMasteredCount - allLearningCount
                            // Mastered, learning and remaining words of the review plan
                            val pieEntry1 = PieEntry(allMasteredCount.toFloat())
                            val pieEntry2 = PieEntry(allLearningCount.toFloat())
                            val pieEntry3 = PieEntry((if (other <= 0) 0 else other).toFloat())

                            entries.add(pieEntry1)
                            entries.add(pieEntry2)
                            entries.add(pieEntry3)
                            val dataSet = PieSliceDataSet(entries)
                            dataSet.setSliceSpace(1.0f)

                            dataSet.offset.x = 0.0f
                            dataSet.offset.y = 40.0f

                            // The value line length is one dp, converted to pixels by ChartUtils.
                            dataSet.valueLineLength = ChartUtils.convertDpToPixel(1.0f)
                            // The colours are added in the same order as the entries (mastered,
                            // learning, remaining), so each colour matches its slice by index.
                            val colors = ArrayList<Int>()
                            colors.add(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.color_review_master
                                )
                            )
                            colors.add(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.color_review_learning
                                )
                            )
                            colors.add(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.color_review_normal
                                )
                            )
                            dataSet.colors = colors
                            val chartData: HighlightData = PieSliceData(dataSet)
                            val percentFormatter = PercentValueFormatter()
                            // The formatter is set and the values, labels and bounds are refreshed
                            // before the data is handed to the chart, and `invalidate` then
                            // requests a redraw.
                            chartData.setValueFormatter(percentFormatter)
                            chartData.refreshValues()
                            chartData.refreshLabels()
                            chartData.refreshBounds()
                            fragment.chart.setData(chartData)
                            fragment.chart.highlightValues(null)
                            fragment.chart.invalidate()
                        }
                    }
                    val currentBook = info.bookInfo
                    // A book type with a dash has its part before the first dash used as a book
                    // id. For example, "abc-2" looks up "abc". The title is then that book's title
                    // and subtitle joined with the current book's title. A missing book adds empty
                    // strings.
                    if (currentBook?.dtype?.contains("-") == true) {
                        val dtype = info.bookInfo?.dtype
                        val subbok_id = if (dtype != null) dtype.substring(0, dtype.indexOf("-")) else null
                        val entity = if (subbok_id != null) StudyBookDbApi.findBook(null, subbok_id) else null
                        val title = entity?.title ?: ""
                        val subtitle = entity?.subtitle ?: ""
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_title).text =
                            "$title$subtitle${info.bookInfo?.title}"
                    } else {
                        fragment.requireView().findViewById<TextView>(R.id.tv_review_title).text =
                            info.bookInfo?.title
                    }
                    // The loading panel is hidden only after the content has been filled in.
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                }
                val card = fragment.requireView().findViewById<MaterialCardView>(R.id.cv_review_root)
                // The delayed transition on the card root runs for every type-0 update, including
                // those with no task lists.
                TransitionManager.beginDelayedTransition(card)
            }
            else -> {
                val map = value as HashMap<*, *>
                // A map without an entry for the fragment's `bookId` gives null, and then nothing
                // is posted.
                val info = map[fragment.bookId] as MemorizeUnitInfo?
                info?.let {
                    // `postValue` hands the info to the LiveData from any thread, and observers
                    // receive it later on the main thread.
                    fragment.indexViewModel.indexLearningData.postValue(it)
                }
            }
        }
    }
}
