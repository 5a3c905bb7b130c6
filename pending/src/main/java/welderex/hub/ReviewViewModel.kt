package welderex.hub

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity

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
    val categoryWordsLiveData: MutableLiveData<SparseArray<List<String?>?>> = MutableLiveData()
    lateinit var wordList: List<String?>
    lateinit var bookEntity: StudyBookEntity
    val historyList: MutableList<Any?> = ArrayList()
    var selectedWords: List<String?>? = null
    /**
     * The dictionary is fetched once, on first access, and reused afterwards.
     */
    val dictLazy by lazy(DictProvider())
}
