package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppEnvApi

class StudyBookViewModel2 : BaseViewModel() {
  var items: MutableList<MultiItemEntity>? = null
  var itemsCache: ArrayList<Any>? = null
  val itemsLiveData = MutableLiveData<List<MultiItemEntity>>()
  var cachedItems: List<MultiItemEntity> = ArrayList()
  val listLiveData = MutableLiveData<List<MultiItemEntity>>()
  val studyBooksLiveData = MutableLiveData<List<StudyBookEntity>>()
  var bookDtype: String? = null
  var unitDtype: String? = null
  var dtypeList: List<String>? = null
  var unitList: ArrayList<Any>? = null
  var pageType = 2
  /**
   * Resolved once, on first access. gtypeId 8221 selects the v7 book map, and any other value
   * selects the default map.
   */
  val bookMap by lazy {
    if (WelderexAppEnvApi.gtypeId == 8221) DBStudyBookApi.v7DescriptionBooks else
      DBStudyBookApi.descriptionBooks
  }
  val selectedIndex = MutableCounter(-1)
  val memorizeDictLiveData = MutableLiveData<List<MemorizeDictInfo>>()
  val toolbarConfigLiveData = MutableLiveData<BaseToolbarConfig>()

  // 选择的教材 dtype
  val selectBookDtypePref = LongPreferenceDelegate(
    key = "130",
    defaultValue = "3242-kcb01"
  )
  /**
   * Persisted through the delegate under key "130", with "3242-kcb01" as its default. Keys 130 to
   * 132 must stay distinct.
   */
  var selectBookDtype: String by selectBookDtypePref

  /** The same stored value as [selectBookDtype] (key "130"). */
  var selectBookDtypeState: String by selectBookDtypePref

  // 选择的单元 dtype
  private val selectUnitDtypeState =
    LongPreferenceDelegate("131", "3242-kcb01-kcc01")
  /**
   * Key "131". The default unit dtype extends the default book dtype "3242-kcb01".
   */
  var selectUnitDtype: String by selectUnitDtypeState

  /**
   * Key "132", defaulting to false.
   */
  val hasSelectPref = LongPreferenceDelegate("132", false)
  var hasSelect: Boolean by hasSelectPref

  /** The same stored value as [hasSelect] (key "132"). */
  var hasSelectState: Boolean by hasSelectPref

  /** The chosen book's dtype once a book was chosen ([hasSelect]); null before. */
  @get:JvmName("selectBookDtype2Value")
  val selectBookDtype2: String? get() = if (hasSelect) selectBookDtype else null

  fun getSelectBookDtype2(): String? = selectBookDtype2

  /** Loads the book categories into [itemsLiveData] (StudyBookLoadTask, then StudyBookCategoryLoader). */
  suspend fun loadSchoolBooks() = StudyBookLoadTask(this).load()

  /** The synced-textbook section of grade tab [position] (StudyCategoryLoader), posted to [categoryLiveData]. */
  suspend fun loadTabBooks(position: Int) = StudyCategoryLoader(position, this).load()

  var categoryItems: ArrayList<MultiItemEntity>? = null
  val categoryLiveData = MutableLiveData<List<MultiItemEntity>>()

  /** The dtype the page was opened for ("extra_auto_dtype", kept in [unitDtype]); its plan opens once made. */
  val activeDtype: String? get() = unitDtype

  /** The page type under the loaders' name (1: picking books for review plans). */
  var studyMode: Int
    get() = pageType
    set(value) { pageType = value }

  /** The dtypes the user added (StudyBookLoadTask keeps them in [itemsCache]). */
  val addedBookIds: List<String> get() = itemsCache?.map { it.toString() } ?: emptyList()

  /** Added books are marked once a book was chosen, as StudyBookCategoryLoader does with [hasSelectState]. */
  val isAddedMarkEnabled: Boolean get() = hasSelect
}
