/*
 * Loads the data for an exam result share page: the review category, the study book, today's task
 * split and the counts taken from them, all fetched on the IO dispatcher. Either loadExamData
 * overload fills the public count fields, the learned-days list and the lateinit category and
 * book, then posts the task split to resultLiveData, so observers read those fields only after a
 * post arrives. The second overload also stores the uwids that calculateStarsToday reads. Private
 * helpers count today's rows in table_learning_info, restricted to the current user's uid, the
 * source and today's midnight stamp.
 */
package cn.telleto.android.digitize.module.lesson.vm

import android.database.Cursor
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DatabaseHelper
import welderex.hub.DatabaseHolder
import welderex.hub.LearningRecordDao
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welderex.hub.isCETVocabularyQuizModeSupported

class ExamResultShareViewModel : BaseViewModel() {

    companion object {
        val TAG: String by lazy { ExamResultShareViewModel::class.java.simpleName }
    }

    /**
     * Resolved on first access; the lookup can return null.
     */
    private val trainLexicon: DaoAppLocalDict? by lazy { WelderexAppLexiconApi.getADict("wys_lwddgjyycd_8221.train") }

    /**
     * Set only by a load that found a category; reading it through examInfo() before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryChildBean: ReviewCategoryChildBean
    var studiedCount: Int = 0
    var masteredCount: Int = 0
    var bookWordCount: Int = 0
    var correctCount: Int = 0
    var wrongCount: Int = 0
    var hasAllWords: Boolean = false
    var hasAllReviewed: Boolean = false
    /**
     * Cleared and refilled with every plan uwid each time the phase-based overload gets a uwid
     * list. Nothing in this class filters it down to correct answers.
     */
    val correctUwids = arrayListOf<String>()

    /**
     * Posted with postValue because loads run on the IO dispatcher. Observers receive the same
     * sparse array whose indices 0, 1, 4, 5 and 9 the loaders read.
     */
    val resultLiveData = MutableLiveData<SparseArray<ArrayList<String>>>()
    var reviewWordList: ArrayList<String>? = null

    /*
     * The loaded result under the names the result page's observer (LiveDataDispatchObserver kind
     * 11) reads, matched as its twin ExamResultShareNewActivity fills the same rows from
     * ReviewViewModel: today's count = words studied today, right = today's correct answers,
     * words = mastered words (index 0), days = learned days.
     */
    fun bookInfo(): StudyBookEntity = bookEntity
    fun examInfo(): ReviewCategoryChildBean = categoryChildBean
    val todayCount: Int get() = studiedCount
    val rightCount: Int get() = correctCount
    /** Today's answered questions (getTodayQuestionCount, which [wrongCount] holds). */
    val questionCount: Int get() = wrongCount
    val wordsCount: Int get() = masteredCount
    /** Learned days (getLearnedDays, which [bookWordCount] holds). */
    val daysCount: Int get() = bookWordCount
    /** The learned days' time stamps, for the calendar. */
    val learnedDays: List<String> get() = reviewWordList ?: emptyList()
    val isAllMaster: Boolean get() = hasAllWords
    val isAllNew: Boolean get() = hasAllReviewed

    /**
     * 获取用户今天学习列表
     */
    fun loadExamData(bookId: String, retryCallback: (() -> Unit)?, newPhase: Boolean?) {
        // retryCallback runs on the IO thread when the category, the uwid list or the task split
        // is null, because each null ends its let chain. A null study book does not retry: the !!
        // below throws instead.
        viewModelScope.launch(Dispatchers.IO) {
            // 首先获取到词书信息
            ReviewLearningDb.getReviewCategoryChild(bookId)?.let { categoryBean ->

                categoryChildBean = categoryBean
                bookEntity = DBStudyBookApi.getStudyBook(null, bookId)!!

                ReviewLearningDb.getPlanSourceUwidListAsync(categoryBean.indexkey.toString(), false)?.let { allUwids ->

                    // 根据 category 获取今日待学单词数据
                    withContext(Dispatchers.IO) {
                        // Supported books get the split task, which also uses limitReview. Other
                        // books get the plain daily task from the same limit and uwid list.
                        if (isCETVocabularyQuizModeSupported(bookId)) {
                            ReviewLearningDb.getDailyLearningTaskSplit(
                                categoryChildBean.limit,
                                categoryChildBean.limitReview,
                                categoryChildBean.indexkey.toString(),
                                allUwids
                            )
                        } else {
                            ReviewLearningDb.getDailyLearningTask(
                                categoryChildBean.limit,
                                categoryChildBean.indexkey.toString(),
                                allUwids
                            )
                        }
                    }?.let { taskResult ->

                        bookWordCount = StudyPlanApi.getLearnedDays(bookId)
                        reviewWordList = StudyPlanApi.getLearnDaysList(categoryBean.indexkey.toString())

                        // 所有单词学完了
                        hasAllWords = taskResult[1].size >= allUwids.size

                        // 所有单词都看过了
                        hasAllReviewed = taskResult[4]?.let { it.isEmpty() || it.size == allUwids.size } ?: true

                        if (isCETVocabularyQuizModeSupported(bookId)) {
                            val statisticsData: List<String> =
                                if (newPhase == true) taskResult[4] else taskResult[5]
                            studiedCount = statisticsData.size
                            wrongCount = StudyPlanApi.getTodayQuestionCount(statisticsData)
                            correctCount = StudyPlanApi.getTodayCorrectCount(statisticsData)
                        } else {
                            // Non-split path: the studied count comes from index 9, the correct
                            // count is taken over the whole plan, and the wrong count covers
                            // today's status "0" rows for this book with no uwid filter.
                            studiedCount = taskResult[9]?.size ?: 0
                            correctCount = StudyPlanApi.getTodayCorrectCount(allUwids)
                            wrongCount = countTodayWrong(bookId)
                        }

                        masteredCount = taskResult[0]?.size ?: 0

                        resultLiveData.postValue(taskResult)
                    }
                } ?: retryCallback?.invoke()

            } ?: retryCallback?.invoke()
        }
    }

    var uwidLevelPairs: ArrayList<String>? = null

    fun loadExamData(bookId: String, phase: Int?, retryCallback: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            // 首先获取到词书信息
            ReviewLearningDb.getReviewCategoryChild(bookId)?.let { categoryBean ->

                categoryChildBean = categoryBean
                // Unlike the first overload, this path always requests the split task and keeps
                // the uwid list in correctUwids.
                bookEntity = DBStudyBookApi.getStudyBook(null, bookId)!!

                ReviewLearningDb.getPlanSourceUwidListAsync(categoryBean.indexkey.toString(), false)?.let { allUwids ->
                    correctUwids.clear()
                    correctUwids.addAll(allUwids)

                    // 根据 category 获取今日待学单词数据
                    withContext(Dispatchers.IO) {
                        ReviewLearningDb.getDailyLearningTaskSplit(
                            categoryChildBean.limit,
                            categoryChildBean.limitReview,
                            categoryChildBean.indexkey.toString(),
                            allUwids
                        )
                    }?.let { taskResult ->

                        bookWordCount = StudyPlanApi.getLearnedDays(bookId)
                        reviewWordList = StudyPlanApi.getLearnDaysList(categoryBean.indexkey.toString())

                        studiedCount = taskResult[9]?.size ?: 0

                        // A null phase becomes -1, so countTodayCorrect delegates to
                        // WordLearningRepository instead of querying by type.
                        correctCount = countTodayCorrect(bookId, allUwids, phase ?: -1)

                        wrongCount = StudyPlanApi.getTodayQuestionCount(allUwids)
                        // This per-uwid wrong count is computed but not stored; wrongCount above
                        // comes from getTodayQuestionCount.
                        countTodayWrong(bookId, allUwids)

                        masteredCount = taskResult[0]?.size ?: 0

                        // Joins the uwids from indices 4 and 5 for calculateStarsToday. The value
                        // stays null until this load finishes.
                        uwidLevelPairs = arrayListOf<String>().apply {
                            addAll(taskResult[4])
                            addAll(taskResult[5])
                        }

                        resultLiveData.postValue(taskResult)
                    }
                } ?: retryCallback?.invoke()

            } ?: retryCallback?.invoke()
        }
    }

    /**
     * Assigned by either load before the uwid list is fetched; bookInfo() before that throws.
     */
    lateinit var bookEntity: StudyBookEntity

    /**
     * Reads the familiar-word pairs for uwidLevelPairs. While that list is still null, nothing is
     * looked up and only the callback runs.
     */
    fun calculateStarsToday(callback: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            uwidLevelPairs?.let { uwidAndLevelPairs ->
                DBStudyBookApi.getTodayFamiliarWords(uwidAndLevelPairs)
            }?.forEach { (uwid, level) ->
                if (level > 1) {
                    // Logs once for each level below the result: a level of 3 logs saved levels 1
                    // and 2, while level 1 or 0 logs nothing.
                    for (index in 1 until level) {
                        WelderexLogApi.info(
                            BaseViewModel.TAG,
                            "背单词，给星星，uwid:${uwid}，结果熟悉度:${level}，保存熟悉度：${index}"
                        )
                    }
                }
            }

            // The callback is always invoked on the main dispatcher with 0, after the loop has
            // finished.
            launch(Dispatchers.Main) {
                callback(0)
            }
        }
    }

    /**
     * 今日答对的单词数；type <= 0 时不区分题型，999 表示所有 type > 1 的题型
     */
    private fun countTodayCorrect(source: String, allWords: List<String>, type: Int): Int {
        WelderexLogApi.error(
            StudyPlanApi.TAG,
            "[bdc]-[scb] getTodayCorrectCount() source=" + source + " allwords=" + allWords.size + " type=" + type
        )
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // Any type of 0 or less skips both the empty check and the source filter below.
        if (type <= 0) {
            return cn.telleto.android.digitize.repo.database.impl.WordLearningRepository.countTodayLearnedWords(uid, allWords)
        }
        // Returns before uwidInClause is built, so that helper never receives an empty list from
        // here.
        if (allWords.isEmpty()) {
            return 0
        }
        val zeroTime = todayZeroTime()
        val uwidIn = uwidInClause(allWords)
        // 999 counts status "1" rows of every type above 1. Any other positive type must match
        // exactly, so type 2 counts only rows of type 2.
        return if (type == 999) {
            queryCount(
                "select count(*) from table_learning_info where uid=? and source=? and zero_time=? and status=? and type>1 and uwid in " + uwidIn + ";",
                arrayOf(uid, source, zeroTime, "1")
            )
        } else {
            queryCount(
                "select count(*) from table_learning_info where uid=? and source=? and zero_time=? and status=? and type=? and uwid in " + uwidIn + ";",
                arrayOf(uid, source, zeroTime, "1", type.toString())
            )
        }
    }

    /**
     * 今日答错的单词数
     */
    private fun countTodayWrong(sourceKey: String): Int {
        // Counts every status "0" row for this source today, whatever its uwid.
        WelderexLogApi.error(StudyPlanApi.TAG, "[bdc]-[scb] getTodayWrongCount() sourceKey=" + sourceKey)
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val zeroTime = todayZeroTime()
        return queryCount(
            "select count(*) from table_learning_info where uid=? and source=? and zero_time=? and status=?;",
            arrayOf(uid, sourceKey, zeroTime, "0")
        )
    }

    /**
     * 今日在给定单词中答错的单词数
     */
    private fun countTodayWrong(sourceKey: String, uwids: List<String>): Int {
        WelderexLogApi.error(
            StudyPlanApi.TAG,
            "[bdc]-[scb] getTodayWrongCount() sourceKey=" + sourceKey + " uwids=" + uwids.size
        )
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val zeroTime = todayZeroTime()
        // Unlike countTodayCorrect, this overload builds the clause without checking the list for
        // emptiness first.
        val uwidIn = uwidInClause(uwids)
        return queryCount(
            "select count(*) from table_learning_info where uid=? and source=? and zero_time=? and status=? and uwid in " + uwidIn + ";",
            arrayOf(uid, sourceKey, zeroTime, "0")
        )
    }

    /**
     * 今日零点的秒级时间戳
     */
    private fun todayZeroTime(): String {
        // Uses the device's default time zone, so the day boundary is local midnight.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Milliseconds are divided down to seconds. A midnight at 1700000000000 ms yields
        // "1700000000", which is compared as text to zero_time.
        return (calendar.timeInMillis / 1000).toString()
    }

    /**
     * 拼接 "(uwid1,uwid2,...)"
     */
    private fun uwidInClause(uwids: List<String>): StringBuilder {
        // For ["a", "b"] the builder goes "(a,b," and becomes "(a,b)" after the trailing comma is
        // removed. The uwids are inserted without quotes.
        val builder = StringBuilder("(")
        for (uwid in uwids) {
            builder.append(uwid)
            builder.append(",")
        }
        builder.deleteCharAt(builder.length - 1)
        builder.append(")")
        return builder
    }

    /**
     * 执行 count 查询，查询失败或无结果时返回 0
     */
    private fun queryCount(sql: String, args: Array<String>): Int {
        var cursor: Cursor? = null
        try {
            // The helper is prepared before each query; a null database leaves the cursor null,
            // and the method returns 0.
            DatabaseHelper.prepare()
            val database = DatabaseHolder.getDatabase(false)
            cursor = database?.rawQuery(sql, args)
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                // Only the first column of the first row is read, which is the single value a
                // count(*) returns.
                cursor!!.moveToFirst()
                return cursor.getInt(0)
            }
        } catch (e: Exception) {
            // Any query error is logged and turned into a 0 count. The finally block still closes
            // the cursor, including after the return inside try.
            WelderexLogApi.exception(LearningRecordDao.TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return 0
    }
}
