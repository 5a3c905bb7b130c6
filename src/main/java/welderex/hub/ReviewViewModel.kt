package welderex.hub

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewViewModel : BaseViewModel() {
    companion object {
        val tag by lazy(ReviewViewModelTagProvider())
    }

    /**
     * Each lateinit property must be assigned before it is read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var categoryChildBean: ReviewCategoryChildBean
    var reviewIndex: Int = 0
    var totalCount = 0
    var correctCount = 0
    var wrongCount = 0
    var currentStep = 0
    var isReviewMode = false
    var isFinished = false
    /**
     * Observers receive whatever SparseArray is posted; values may be null.
     */
    val categoryWordsLiveData: MutableLiveData<SparseArray<ArrayList<String>>> = MutableLiveData()
    lateinit var wordList: List<String?>
    lateinit var bookEntity: StudyBookEntity
    val historyList: MutableList<Any?> = ArrayList()
    var selectedWords: List<String?>? = null
    /**
     * The dictionary is fetched once, on first access, and reused afterwards.
     */
    val dictLazy: Lazy<LexiconDict?> = lazy { DictProvider().invoke() }

    /**
     * Loads today's review result of book [bookId] on IO ([ReviewDataLoader], as the older result
     * page's ExamResultShareCoroutine does) and posts the day's task lists to
     * [categoryWordsLiveData]. [retryCallback] runs when the book has no plan or no task yet. The
     * page reads [currentStep] instead of [reviewIndex] for [examPhase] 999.
     */
    fun loadReviewData(bookId: String, examPhase: Int?, retryCallback: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            ReviewDataLoader(bookId, retryCallback, this@ReviewViewModel, false).load()
        }
    }

    /**
     * Takes the loaded day's new and review words (task lists 7 and 8) as [selectedWords], the
     * words the next step works on, then runs [callback].
     */
    fun applyReviewList(callback: () -> Unit) {
        val task = categoryWordsLiveData.value
        selectedWords = if (task == null) null else (task[7].orEmpty() + task[8].orEmpty())
        callback()
    }
}
