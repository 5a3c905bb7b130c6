package cn.telleto.android.digitize.module.lesson.vm

import com.welderex.log.api.WelderexLogApi
import android.util.SparseArray
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import welderex.hub.DatabaseHolder
import welderex.hub.GlobalCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import welderex.hub.isCETVocabularyQuizModeSupported

class ReviewIndexViewModel : BaseViewModel() {

    val unitInfo: MutableLiveData<MemorizeUnitInfo> = MutableLiveData()

    /** The unit info under the name the review activity's per-book observer posts it by. */
    val indexLearningData: MutableLiveData<MemorizeUnitInfo> get() = unitInfo
    /** The unit info under the name the review page's tag builder reads it by. */
    val memorizeUnitInfo: MutableLiveData<MemorizeUnitInfo> get() = unitInfo
    /** The unit info under the name the review page's plan-edit click reads it by. */
    val phasesLiveData: MutableLiveData<MemorizeUnitInfo> get() = unitInfo

    /** The book whose unit info [loadUnitInfo] loaded last. */
    var bookId: String? = null
        private set

    /**
     * Clears the review data of the book loaded last (familiarity, learned words and records,
     * then a sync) and loads its unit info again, which redraws the page.
     */
    suspend fun resetReview() {
        val key = bookId ?: return
        DatabaseHolder.reviewLearningDb.clearReviewDatas2(key) { loadUnitInfo(key) }
    }

    fun getFirstUnitTitle(bookId: String): String? {
        if (bookId.isEmpty()) return null

        // The book's first child id is looked up as a book to get its title, with "Lesson" and
        // "Unit" removed, e.g. "Unit 3" gives "3".
        return DBStudyBookApi.getStudyBook(null, bookId)?.list?.firstOrNull()?.let {
            DBStudyBookApi.getStudyBook(null, it)?.title?.replace("Lesson", "")?.replace("Unit", "")
                ?.trim()
        }
    }

    /**
     * Stays null until loadUnitInfo has posted a value.
     */
    val todayLearnTasks: SparseArray<ArrayList<String>>?
        get() = unitInfo.value?.todayLearnTask

    private val _reviewCategoryState = mutableStateOf(ReviewCategoryChildBean())
    val reviewCategoryState: MutableState<ReviewCategoryChildBean> get() = _reviewCategoryState
    fun getReviewPlanInfoBySource(dtype: String) {
        viewModelScope.launch(Dispatchers.IO) {


            val baseBook: StudyBookEntity? = DBStudyBookApi.getStudyBook(null, dtype)

            // 获取复习计划统计
            DatabaseHolder.reviewLearningDb.getReviewCategoryChild(dtype).also {
                // With no stored review statistics, a summary is built from the book itself; count
                // falls back to 0 when the book or its word count is missing.
                _reviewCategoryState.value = it ?: ReviewCategoryChildBean().apply {
                    this.units = baseBook?.list
                    this.indexkey = dtype
                    this.title = baseBook?.title
                    this.count = baseBook?.wordCount ?: 0
                }
            }

        }
    }

    /** Notes that a review of [bookId] starts (the app has no request for it; it goes to the log). */
    fun reportReviewStart() = WelderexLogApi.debug(TAG, "review start bookId=$bookId")

    /** Notes that an exam of [bookId] starts (the app has no request for it; it goes to the log). */
    fun reportExamStart() = WelderexLogApi.debug(TAG, "exam start bookId=$bookId")

    fun loadUnitInfo(dtype: String) {
        bookId = dtype
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first element of the settings pair decides between split and plain unit
            // loading.
            val firstMode = DatabaseHolder.reviewLearningDb.getExamPhaseSettings2(dtype).first
            val info =
                if (dtype.isCETVocabularyQuizModeSupported()
                    || firstMode == LearningMode.Practice
                ) {
                    DatabaseHolder.reviewLearningDb.loadMemorizeUnitInfoSplit2(dtype)
                } else {
                    DatabaseHolder.reviewLearningDb.loadMemorizeUnitInfo2(dtype)
                }
            // postValue is needed because this runs off the main thread.
            unitInfo.postValue(info)
        }
    }
    companion object {
        private val TAG by lazy { ReviewIndexViewModel::class.java.simpleName }
        fun getFilteredWordCount(
            bookId: String,
            learningMode: LearningMode,
        ): Int {
            val practice = learningMode == LearningMode.Practice
            // Blocks the calling thread until the query finishes, so calling this on the main
            // thread stalls the UI; a null list counts as 0.
            return runBlocking {
                DatabaseHolder.reviewLearningDb.getPlanSourceUwidListAsync(
                    bookId,
                    collection = false,
                    unitReverse = practice,
                    isJigsawSmart = practice
                )?.size ?: 0
            }
        }
    }
}
