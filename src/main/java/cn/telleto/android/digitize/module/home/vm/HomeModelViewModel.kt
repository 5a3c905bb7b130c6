package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi

import welderex.hub.CalendarUtils
import welderex.hub.DbPreference
import welderex.hub.HomeDataViewModel
import welderex.hub.PreferenceProperty
import welderex.hub.ModuleInfoRepository
import welderex.hub.PreferenceDelegate
import welderex.hub.refreshHomeCountJob
import welderex.hub.StudyRecordUtils
import welderex.hub.WordConstants
import welderex.hub.WordListRequest

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

/**
 * 首页功能逻辑汇总。
 * 包括首页 tab 的逻辑和首页数据逻辑。
 */
class HomeModelViewModel : BaseViewModel() {
    companion object {
        private val LOG_TAG by lazy { HomeModelViewModel::class.java.simpleName }

        val tag: String get() = LOG_TAG

        /** The log tag under the name other versions of the home screens read. */
        val TAG: String get() = LOG_TAG
        val logTag: String get() = LOG_TAG

        /** The companion itself, for callers that read the tag through [logTags]. */
        val logTarget: Companion get() = this
        fun logTags(target: Companion): String = target.logTag

        private fun buildUserCreateReviewPlans(): ArrayList<ReviewCategoryChildBean>? {
            val gtypeId = WelderexAppEnvApi.getGtypeId()
            val plans = StudyPlanApi.getUserReviewPlanList().orEmpty()

            // 按 gtypeId 去掉对应的词书
            val keptPlans = plans.filter { plan ->
                val indexKey = plan.indexkey
                // Each listed gtypeId hides its own code sets. Any other gtypeId keeps every plan
                // here.
                if (gtypeId == 8027) {
                    !(WordConstants.highCodes.contains(indexKey)
                            || WordConstants.primaryCodes.contains(indexKey))
                } else if (gtypeId == 8207) {
                    !(WordConstants.highSchoolCodes.contains(indexKey)
                            || WordConstants.primaryCodes.contains(indexKey))
                } else if (gtypeId == 8221) {
                    !WordConstants.freeCodes.contains(indexKey)
                } else {
                    true
                }
            }

            // 去掉 indexkey 数值不小于 120000 的词书
            val keptPlans2 = keptPlans.filter { plan ->
                val isRemove = if (gtypeId != 8221) {
                    val indexKey = plan.indexkey
                    val intIndexKey = indexKey?.toIntOrNull()
                    // Index keys that are not numeric are kept. For example, "120000" is removed,
                    // while "119999" and "abc" are kept.
                    intIndexKey != null && intIndexKey >= 120000
                } else {
                    false
                }
                !isRemove
            }
            // Always returns a new list, never null, even though the return type is nullable.
            return ArrayList(keptPlans2)
        }
    }

    private val homeResourceCheckTimeGap: Long by PreferenceProperty("099", 1800L)

    /**
     * 上次检查首页资源的时间。
     */
    private var mLastCheckHomeResourceDataTime = 0L

    /** When the home page last loaded its server data, in ms. */
    var lastServerRequestTime: Long
        get() = mLastCheckHomeResourceDataTime
        set(value) {
            mLastCheckHomeResourceDataTime = value
        }

    /** Seconds between two server data loads of the home page. */
    val serverRequestGap: Long get() = homeResourceCheckTimeGap

    private var mUserCreatedReviewPlanList: ArrayList<ReviewCategoryChildBean>? = null

    val homeCountResult = MutableLiveData<Any>()

    /** Whether the tablet home shows its left pane beside the search pane (the pad expand button posts it). */
    @JvmField
    val leftPaneShown = MutableLiveData<Boolean>()

    /** The same state under the name the search pane observes (true: split into two panes). */
    val isSplitMode: MutableLiveData<Boolean> get() = leftPaneShown

    /** True while the split-screen entry choice is shown; the search pane hides its input panel then. Nothing posts it yet. */
    val isSplitEntryChoose = MutableLiveData<Boolean>()

    /** True while the home page scrolls down, false while it scrolls up (the home scroller posts it). Nothing observes it yet. */
    val scrollingDown = MutableLiveData<Boolean>()

    /**
     * 当天学习进度，key：dtype，value：是否完成
     */
    private val mDailyStudyProgress = MutableLiveData<HashMap<String, Boolean>>()

    /**
     * 获取模板进度。
     */
    private val mColumnProgress = MutableLiveData<HashMap<String, Float>>()

    val columnProgress: MutableLiveData<HashMap<String, Float>> get() = mColumnProgress

    /** The day's study progress, under the name the home pages observe to learn it has loaded. */
    val dailyStudyLoaded: MutableLiveData<HashMap<String, Boolean>> get() = mDailyStudyProgress

    /** The day's study progress (dtype -> done), as the home column page observes it. */
    val dailyStudyStatus: MutableLiveData<HashMap<String, Boolean>> get() = mDailyStudyProgress

    /** The special study columns' progress (dtype -> percent), as the home column page observes it. */
    val specialStudyStatus: MutableLiveData<HashMap<String, Float>> get() = mColumnProgress

    /** Today's remaining study count over all memorize units, posted by the home page. */
    val pendingCountLiveData = MutableLiveData<Int>()

    /** The dtypes the user has added as study columns, cached for the column pages. */
    var cachedReviewPlans: ArrayList<String>? = null

    /** The same list as cachedReviewPlans, under the name the delete listener uses. */
    var selectedDtypes: ArrayList<String>?
        get() = cachedReviewPlans
        set(value) { cachedReviewPlans = value }

    /**
     * 用户标签数据
     */
    private val mUserTagData by lazy { WelderexAppEnvApi.getUserTagData() }

    /** The user's stored tag data (the user-label JSON: grade, role, ...), as read when first used. */
    val userTagData: MutableLiveData<String?> by lazy { MutableLiveData(mUserTagData) }

    val publicHomeFragmentRefreshChanged = mutableStateOf<Int>(0)

    /** The user's collected-word count shown by the home's module row; a change redraws it. */
    val refreshCounter = mutableStateOf<Int>(0)

    /** A word was collected or removed: redraws the collected-word count. */
    fun refreshCollectState() {
        refreshCounter.value++
    }

    val homeTabInfo = MutableLiveData<Int>()

    val userLabelInfo = MutableLiveData<AppUserLabelInfo>()

    val loadHomeDataSuccess = MutableLiveData<Boolean>()

    val homeDataRefresh = MutableLiveData<Boolean>()

    fun getDailyStudyColumnItemProgress(list: List<MultiItemEntity>?) {
        val progressMap = HashMap<String, Boolean>()
        if (list != null) {
            for (entity in list) {
                if (entity is HomeModuleColumnBean) {
                    // Only category 1 columns carry daily visit flags. Category 2 is handled by
                    // getStudyColumnProgress.
                    if (entity.category != 1) {
                        continue
                    }
                    val infoList = entity.info
                    if (infoList != null) {
                        for (i in 0 until infoList.size) {
                            val dtype = infoList[i]?.dtype
                            if (dtype != null) {
                                val visitTime by PreferenceDelegate("home_daily_study_item_time_$dtype", 0L)
                                // 当天零点
                                val calendar = CalendarUtils.getCalendar(System.currentTimeMillis(), Calendar.HOUR_OF_DAY, 0)
                                // Clears the remaining time fields so the comparison uses exactly
                                // the start of the day.
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.MILLISECOND, 0)
                                // A visited flag only counts if its time is at or after today's
                                // midnight, so flags from earlier days read as false without
                                // clearing storage.
                                if (calendar.timeInMillis <= visitTime) {
                                    val visit by PreferenceDelegate("home_daily_study_item_$dtype", false)
                                    progressMap[dtype] = visit
                                } else {
                                    progressMap[dtype] = false
                                }
                            }
                        }
                        // Posted once per matching column, but it is the same map each time, so
                        // later columns add to what was already posted.
                        mDailyStudyProgress.postValue(progressMap)
                        WelderexLogApi.info(LOG_TAG, "getDailyStudyColumnItemProgress() progress = $progressMap")
                    }
                }
            }
        }
    }

    fun getStudyColumnProgress(list: List<MultiItemEntity>?) {
        val progressMap = HashMap<String, Float>()
        if (list != null) {
            for (entity in list) {
                if (entity is HomeModuleColumnBean) {
                    // Only category 2 columns carry count-based progress.
                    if (entity.category != 2) {
                        continue
                    }
                    val infoList = entity.info
                    if (infoList != null) {
                        for (i in 0 until infoList.size) {
                            val dtype = infoList[i]?.dtype
                            if (dtype != null) {
                                val studyCount = StudyRecordUtils.getStudyCount(dtype)
                                val total = infoList[i]?.total
                                if (total != null && total.toFloat() != 0f) {
                                    // 百分比进度
                                    progressMap[dtype] = studyCount / total.toFloat() * 100
                                }
                            }
                        }
                        mColumnProgress.postValue(progressMap)
                    }
                }
            }
        }
    }

    fun getStudyColumnJsonInfo(): LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>> {
        val resultMap = LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>()
        val homeStructId by DbPreference("data_home_struct_id", "")
        WelderexLogApi.info(LOG_TAG, "initHomeStructInfo homeStructId = $homeStructId")
        val homeStructOrder by DbPreference("data_home_struct_order", "")
        WelderexLogApi.info(LOG_TAG, "initHomeStructInfo homeStructOrder = $homeStructOrder")

        // Structure data is initialised when either stored value is empty, before the parse below.
        if (homeStructId.isNullOrEmpty() || homeStructOrder.isNullOrEmpty()) {
            // 初始化首页结构数据
            HomeStructLoader.initHomeModuleData2()
        }

        // 结构的键对应其下模块的 id 列表
        val structIds = getGson().fromJson<LinkedHashMap<String, ArrayList<String>>>(
                homeStructId, object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type)

        // 顺序是 JsonArray，里面只包含键
        try {
            val categoryOrder = homeStructOrder
            // With no stored order, the result stays empty even if ids exist.
            if (!categoryOrder.isNullOrEmpty()) {
                val categoryOrderList = JSONArray(homeStructOrder)
                for (i in 0 until categoryOrderList.length()) {
                    val itemOrderList = arrayListOf<HomeModuleInfo.HomeModuleIntroInfo>()
                    val categoryName = (categoryOrderList.get(i) as? String)
                    val idList = structIds[categoryName]
                    if (idList.isNullOrEmpty()) continue

                    for (itemIdIndex in 0 until idList.size) {
                        // Ids whose intro info cannot be loaded are skipped, so a category may map
                        // to an empty list.
                        val itemInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(idList[itemIdIndex], getGson())
                        if (itemInfo != null) {
                            itemOrderList.add(itemInfo)
                        }
                    }
                    // A non-string entry in the order array gives a null name, whose lookup finds
                    // no id list, so the loop continues before reaching this point.
                    resultMap[categoryName!!] = itemOrderList
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LOG_TAG, e)
        }
        return resultMap
    }

    /** The home structure's modules by column key (daily, special, memorize...), in the stored order. */
    fun initHomeStructInfo(): LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>> = getStudyColumnJsonInfo()

    /** The home-structure module of [dtype] (its column entries are the categories), or null when absent. */
    fun getHomeStructInfoByDtype(dtype: String): HomeModuleInfo.HomeModuleIntroInfo? {
        return getStudyColumnJsonInfo().values.flatten().firstOrNull { it.dtype == dtype }
    }

    /** The modules of every study column of the home structure, in column order (the V5 home's grid). */
    fun getStudyColumnJsonInfoV5(): List<HomeModuleInfo.HomeModuleIntroInfo> {
        return getStudyColumnJsonInfo().values.flatten()
    }

    /** The search history uwids for the home history list (the first 200), read on IO. */
    suspend fun loadHistoryWords(): ArrayList<String> = withContext(Dispatchers.IO) {
        WordListRequest.queryHistory(0, 200, null)
    }

    /** The logged-in user's word collection folders (type 1), read on IO. */
    suspend fun loadFavoriteCategories(): List<FavoriteCategory> = withContext(Dispatchers.IO) {
        DBCollectionApi.getCollectionList(1)
    }

    fun assembleHomeTabData() {
        // Runs on the IO dispatcher, so any LiveData updated from this work must use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            refreshHomeCountJob(this@HomeModelViewModel)
        }
    }

    override fun getUserCreateReviewPlans(): List<ReviewCategoryChildBean>? {
        return buildUserCreateReviewPlans()
    }

    override fun getUserReviewPlan(dtype: String): ReviewCategoryChildBean? {
        return StudyPlanApi.getCurrentReviewPlan(dtype)
    }

    override fun saveUserAddColumn(dtype: String, sortNum: Long): Boolean {
        return DBStudyBookApi.saveProductTime(dtype, sortNum)
    }
}
