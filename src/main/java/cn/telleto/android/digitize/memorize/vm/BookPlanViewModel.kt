package cn.telleto.android.digitize.memorize.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The book plan edit dialog's model: the book's current review plan and the custom daily count. */
class BookPlanViewModel : BaseViewModel() {

    /** The plan stored for the book, posted by [loadBook] (null when the book has none). */
    val changeEvent = MutableLiveData<ReviewCategoryChildBean?>()

    /** The custom daily count as typed or picked; the dialog's commit reads it. */
    val countLiveData = MutableLiveData<String>()

    /** The same daily count, under the name the plan observer posts to. */
    @JvmField
    val unitLiveData: MutableLiveData<String> = countLiveData

    /** The same daily count, under the name the count input's watcher posts to. */
    @Suppress("PropertyName")
    val UnitByDayLiveData: MutableLiveData<String> get() = countLiveData

    /**
     * How many units the book [bookId] has (the size of its unit map, as the review-plan edit
     * model's maxUnitNum counts them), or null when it has none.
     */
    fun getUnitCount(bookId: String): String? =
        StudyPlanApi.getBookSourceUwidUnitMap(bookId)?.size?.takeIf { it > 0 }?.toString()

    /** Reads the book's current review plan on IO and posts it to [changeEvent]. */
    fun loadBook(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            changeEvent.postValue(StudyPlanApi.getCurrentReviewPlan(bookId))
        }
    }
}
