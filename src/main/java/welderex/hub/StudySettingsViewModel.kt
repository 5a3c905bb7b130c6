/*
 * Stores three index settings as JSON strings in preference-backed properties and builds the
 * category list for the book selection screen. getIndexSetting chooses the stored JSON by index
 * type and falls back to a new IndexSettingInfo when that JSON is blank or fails to parse.
 * saveIndexSetting writes a setting back only for types 301, 302 and 303. loadCategories cancels
 * any earlier load, builds the sections on the IO dispatcher from the book structure, and then
 * publishes them on the main thread to both categories and categoryLiveData. itemList, items and
 * bookList all return that same categories list.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppEnvApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudySettingsViewModel : BaseViewModel() {
    companion object {

        fun findBook(unitId: String): StudyBookEntity? {
            // Looks the book up by unit id, passing null as the first argument.
            return DBStudyBookApi.getStudyBook(null, unitId)
        }
    }

    /**
     * The book setting's key includes the gtype id, so each gtype keeps its own book setting. The
     * dict and subject keys are fixed.
     */
    private val bookSettingStore = PreferenceProperty("052_" + WelderexAppEnvApi.getGtypeId(), "")
    private val dictSettingStore = PreferenceProperty("054", "")
    private val subjectSettingStore = PreferenceProperty("054_1", "")
    private var bookSettingJson: String by bookSettingStore
    private var dictSettingJson: String by dictSettingStore
    private var subjectSettingJson: String by subjectSettingStore

    /**
     * Each load empties this list when it starts and replaces it when it finishes. Between those
     * two points, readers see an empty list.
     */
    var categories: ArrayList<MultiItemEntity>? = null
    val itemList: ArrayList<MultiItemEntity>? get() = categories
    val items: ArrayList<MultiItemEntity>? get() = categories
    val bookList: ArrayList<MultiItemEntity>? get() = categories
    val categoryLiveData = MutableLiveData<List<MultiItemEntity>>()
    private var loadJob: Job? = null
    /** The subject and book of the word index shown beside the pad's pages (the index page posts them). */
    val subjectIdData = MutableLiveData<String?>()
    val bookIdData = MutableLiveData<String?>()
    val selectedBookLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()

    /**
     * Maps positions 0 to 3 to index types 0, 301, 302 and 303.
     */
    private val dictIndexTypeMap = mapOf(
        0 to 0,
        1 to 301,
        2 to 302,
        3 to 303
    )

    fun getIndexSetting(indexType: Int): IndexSettingInfo {
        // Type 301 and every unmatched type, such as 0, read the dict setting.
        val jsonString = when (indexType) {
            302 -> bookSettingJson
            303 -> subjectSettingJson
            else -> dictSettingJson
        }
        // The fallback carries the requested type. A parsed setting keeps whatever type was stored
        // with it.
        val setting = if (jsonString.isNullOrBlank()) {
            IndexSettingInfo(indexType)
        } else {
            try {
                val parsed: IndexSettingInfo = gson.fromJson(jsonString, IndexSettingInfo::class.java)
                parsed
            } catch (e: Exception) {
                IndexSettingInfo(indexType)
            }
        }
        // When the indexKey is 8207, the name is replaced by the app name string resource,
        // whatever value was stored.
        if (setting.indexKey == "8207") {
            setting.indexname = BaseApplication.getInstance().getString(R.string.application_name)
        }
        return setting
    }

    fun loadCategories(selectedBookKey: String, indexType: Int, childLimit: Int, isBookMode: Boolean) {
        // Cancelling the earlier job keeps its result from being published, because withContext
        // checks for cancellation before it switches threads.
        loadJob?.cancel()
        categories = ArrayList()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val result = ArrayList<MultiItemEntity>()
            val dictList = DBStudyBookApi.loadBookStructure(WelderexAppEnvApi.gtypeId == 8221)
            val comprehensiveList = if (indexType == 303) {
                // With no structure at all, the job ends without publishing, so categories stays
                // empty and the LiveData keeps its old value.
                val source = dictList.firstOrNull() ?: return@launch
                // Splits ids around 3325. For example, "3000" goes to the first list and "4000" to
                // the second. A non-numeric id counts as 0 and goes to the first, and "3325"
                // itself goes to the second.
                val englishList = source.list?.filter { item -> (item?.toIntOrNull() ?: 0) >= 3325 }
                val chineseList = source.list?.filter { item -> (item?.toIntOrNull() ?: 0) < 3325 }
                // For type 303, only the first category is used. It is split into two sections
                // that share its cateId, with the list of ids below 3325 first.
                listOf(
                    BookStructureEntity(
                        source.cateId,
                        source.category + "\uFF08\u6C49\u82F1\uFF09",
                        source.type,
                        ArrayList(chineseList ?: emptyList()),
                        source.modifyTime
                    ),
                    BookStructureEntity(
                        source.cateId,
                        source.category + "\uFF08\u82F1\u6C49\uFF09",
                        source.type,
                        ArrayList(englishList ?: emptyList()),
                        source.modifyTime
                    )
                )
            } else {
                dictList
            }
            for (entity in comprehensiveList) {
                var containsSelectedBook = false
                val category = StudyCategorySectionBean.createByBookStructure(entity)
                if (entity.type == 1 && indexType == 302 && isBookMode) {
                    // This adds the id to the entity's own list, so the entity itself is changed
                    // as well as the section built from it.
                    entity.list?.add("8207")
                }
                // Ids with no stored study book are dropped, and so are books whose dtype is in
                // InputConstants.defaultCategory.
                val books = entity.list?.mapNotNull { DBStudyBookApi.getStudyBook(null, it) }
                    ?.filter { it.dtype !in InputConstants.defaultCategory }
                    ?.map { book ->
                        StudyCategoryChildBean().apply {
                            setBookInfo(book)
                            if (book.bookId == selectedBookKey) {
                                containsSelectedBook = true
                            }
                        }
                    }
                    ?.toMutableList()
                // An entity with a null list adds no section. An empty list still adds one.
                if (books != null) {
                    category.setList(books)
                    // A section that holds the selected book goes through showAllChild. Any other
                    // section goes through createCategoryWithMore. Both are given childLimit.
                    if (containsSelectedBook) {
                        result.add(category.showAllChild(childLimit))
                    } else {
                        result.add(category.createCategoryWithMore(childLimit))
                    }
                }
            }
            // LiveData.value may only be set on the main thread, so the result is published here.
            withContext(Dispatchers.Main) {
                categories = result
                categoryLiveData.value = result
            }
        }
    }

    fun saveIndexSetting(setting: IndexSettingInfo) {
        // Settings of any other type, such as 0, are not saved.
        when (setting.indexType) {
            301 -> dictSettingJson = gson.toJson(setting)
            302 -> bookSettingJson = gson.toJson(setting)
            303 -> subjectSettingJson = gson.toJson(setting)
        }
    }
}
