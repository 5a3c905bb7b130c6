/*
 * Loads today's review session for one source into a ReviewViewModel. It reads the current review
 * plan and the study book, then loads the plan's word set. It builds the daily task on the IO
 * dispatcher with a split or a plain builder, depending on CET quiz-mode support. It then sets the
 * mode, finish, index, step and count fields from positions in that task and posts the task. A
 * missing plan or a null task calls onEmptyCallback instead, and no later fields are set.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewDataLoader(
    private val sourceKey: String,
    private val onEmptyCallback: (() -> Unit)?,
    private val viewModel: ReviewViewModel,
    private val includeReviewFlag: Boolean?
) {
    suspend fun load() {
        val currentPlan = StudyPlanApi.getCurrentReviewPlan(sourceKey)
        if (currentPlan == null) {
            onEmptyCallback?.invoke()
        } else {
            viewModel.categoryChildBean = currentPlan
            // The double-bang requires a study book for sourceKey; a null lookup throws instead of
            // reaching onEmptyCallback.
            viewModel.bookEntity = DBStudyBookApi.getStudyBook(null, sourceKey)!!
            val indexKey = viewModel.categoryChildBean.indexkey.toString()
            val filtered = StudyPlanApi.loadInCoroutineScope(indexKey, false)
            // A null filtered set skips both builders and yields a null task, which takes the
            // empty branch below.
            val dailyTask = withContext(Dispatchers.IO) {
                if (filtered != null) {
                    if (viewModel.isCETVocabularyQuizModeSupported(sourceKey)) {
                        // The split builder also receives limitReview; the plain builder gets only
                        // limit, with its arguments in a different order.
                        StudyPlanApi.getDailyLearingTaskSplit(
                            viewModel.categoryChildBean.limit,
                            viewModel.categoryChildBean.limitReview,
                            viewModel.categoryChildBean.indexkey.toString(),
                            filtered
                        )
                    } else {
                        StudyPlanApi.getDailyLearingTask(
                            viewModel.categoryChildBean.limit,
                            filtered,
                            viewModel.categoryChildBean.indexkey.toString()
                        )
                    }
                } else null
            }
            if (dailyTask == null) {
                onEmptyCallback?.invoke()
            } else {
                viewModel.correctCount = StudyPlanApi.getLearnedDays(sourceKey)
                viewModel.wordList = StudyPlanApi.getLearnDaysList(
                    viewModel.categoryChildBean.indexkey.toString()
                )
                // Positions 1 and 4 are read as new and review words; later steps also read
                // positions 0, 5 and 9.
                val newWords = dailyTask[1]
                val reviewWords = dailyTask[4]
                newWords.size.let { newCount ->
                    // Counts today's wrong answers for this source; the result is not used.
                    fun getInitWrongCount(): Int {
                        var res = 0
                        val uid: String = WelderexAppAccountApi.getCurrentLoginUserUid()
                        // Seconds, minutes and milliseconds are zeroed, then epoch seconds are
                        // stored as text to match zero_time; a timeInMillis of 3,600,000 gives
                        // "3600".
                        val calendar =
                            CalendarUtils.getCalendar(System.currentTimeMillis(), 11, 0)
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        val zeroTime = (calendar.timeInMillis / 1000).toString()
                        var cursor: Cursor? = null
                        try {
                            BaseApplication.getInstance()
                            val sql =
                                "select count(*) from table_learning_info where uid=? and source=? and zero_time=? and status=?;"
                            cursor = DbUtils.openDatabase(false)?.rawQuery(
                                sql,
                                arrayOf(
                                    uid,
                                    sourceKey,
                                    zeroTime,
                                    "0"
                                )
                            )
                            // Any query failure is logged and yields 0; the finally block closes
                            // the cursor either way.
                            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                cursor!!.moveToFirst()
                                res = cursor.getInt(0)
                            }
                        } catch (e: Exception) {
                            WelderexLogApi.exception(WordLearningRepository.TAG, e)
                            res = 0
                        } finally {
                            WelderexAppDBApi.closeCursor(cursor)
                        }
                        return res
                    }
                    // With 20 filtered words, 20 or more new words turns review mode on; a null
                    // set counts as 0, so any count turns it on.
                    viewModel.isReviewMode =
                        newCount >= (if (filtered != null) filtered.size else 0)
                    // The session counts as finished when the review list is null, empty, or the
                    // same length as the filtered set, such as 20 of 20.
                    viewModel.isFinished =
                        reviewWords == null || reviewWords.isEmpty() || reviewWords.size == (if (filtered != null) filtered.size else 0)
                    if (viewModel.isCETVocabularyQuizModeSupported(sourceKey)) {
                        // Only true selects position 4; false or null selects position 5.
                        val reviewList = if (includeReviewFlag == true) {
                            dailyTask[4]
                        } else {
                            dailyTask[5]
                        }
                        viewModel.reviewIndex = reviewList.size
                        viewModel.currentStep =
                            StudyPlanApi.getTodayQuestionCount(reviewList)
                        viewModel.wrongCount =
                            StudyPlanApi.getTodayCorrectCount(reviewList)
                    } else {
                        // Outside CET mode, reviewIndex comes from position 9 (0 if null) and
                        // wrongCount comes from the whole filtered set.
                        viewModel.reviewIndex = dailyTask[9]?.size ?: 0
                        viewModel.wrongCount =
                            if (filtered == null) 0 else StudyPlanApi.getTodayCorrectCount(
                                filtered
                            )
                        WelderexLogApi.error(
                            StudyPlanApi.TAG,
                            "[bdc]-[scb] getTodayWrongCount() sourceKey=$sourceKey"
                        )
                        getInitWrongCount()
                    }
                    viewModel.totalCount = dailyTask[0]?.size ?: 0
                    // The task is posted only after every field above is set; postValue delivers
                    // it on the main thread, so this call works from any dispatcher.
                    viewModel.categoryWordsLiveData.postValue(dailyTask)
                }
            }
        }
    }
}
