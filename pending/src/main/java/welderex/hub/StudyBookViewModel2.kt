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
  var items: List<MultiItemEntity>? = null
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
  val selectBookDtypeState = LongPreferenceDelegate(
    key = "130",
    defaultValue = "3242-kcb01"
  )
  /**
   * Persisted through the delegate under key "130", with "3242-kcb01" as its default. Keys 130 to
   * 132 must stay distinct.
   */
  var selectBookDtype: String by selectBookDtypeState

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
  val hasSelectState = LongPreferenceDelegate("132", false)
  var hasSelect: Boolean by hasSelectState
}
