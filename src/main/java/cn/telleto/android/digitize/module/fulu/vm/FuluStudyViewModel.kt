/*
 * Backs a fulu study page: it loads a module's intro info and its .fulu content tree on background
 * coroutines, caches child nodes by key, and publishes results through LiveData for the page to
 * observe. getFuluRootStructure or getModuleInfoByPageType should run first, because they set
 * introInfo, and saveDtype and sumAllChildInfosProgress read it. getFuluRootStructure resolves the
 * root node, fills contentInfos and contentTitles from its child keys, posts rootStructure, and
 * only then starts the progress sum. Progress is the dtype's study-record count over the content
 * total, written into the toolbar config as a percentage.
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo

import com.welderex.log.api.WelderexLogApi

import welderex.hub.GsonUtils
import welderex.hub.StudyRecordHelper
import welderex.hub.ReviewSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuluStudyViewModel: BaseViewModel() {
    companion object {
        private val TAG by lazy {
            FuluStudyViewModel::class.java.simpleName
        }

        /**
         * 把 dtype 映射为页面分类码，未知 dtype 返回 null。
         */
        fun mapDtypeToCode(dtype: String?): Int? {
            if (dtype == null) return null
            // Several dtypes share one code: "255" and "258" both give 347, and "256", "259" and
            // "260" all give 346. Callers fall back to 114 on null.
            return when (dtype) {
                "105" -> 117
                "106" -> 116
                "108" -> 118
                "109" -> 121
                "110" -> 122
                "255", "258" -> 347
                "256", "259", "260" -> 346
                "254" -> 345
                else -> null
            }
        }

        /**
         * 识字卡 dtype(fla*)对应的分类码，未知 dtype 返回 0。
         */
        fun flashCodeOf(dtype: String, isVCardType: Boolean): Int {
            // 带 "_" 的变体 dtype 截断后缀后再匹配
            val base = if (dtype.contains("_")) dtype.substring(0, dtype.indexOf("_")) else dtype
            // Only the part before the first underscore is matched, so "fla01_x" becomes "fla01"
            // and gives 818 when isVCardType is true, 813 otherwise. An empty dtype gives 0.
            return when (base) {
                "fla01" -> if (isVCardType) 818 else 813
                "fla02" -> if (isVCardType) 819 else 815
                "fla03" -> 811
                "fla04" -> 814
                "fla05" -> 816
                "fla06" -> 817
                "fla10" -> 822
                "fla11" -> 823
                "fla12" -> 824
                "fla13" -> 825
                "fla14" -> 826
                else -> 0
            }
        }
    }

    // 以 database 中 .fulu 的 key 为缓存索引的总存储对象，结构为：Map<key, contentInfo>
    private val contentInfos = mutableMapOf<String, FuluContentInfo>()

    // 首页模块对应的介绍信息
    internal var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null

    // 对应的题目列表
    private val contentTitles = mutableMapOf<String, String>()

    private val _rootStructure = MutableLiveData<FuluContentInfo>()
    val rootStructure = _rootStructure

    private val _toolbarConfig = MutableLiveData(BaseToolbarConfig())
    val toolbarConfig = _toolbarConfig

    private val _pageData = MutableLiveData<FuluContentInfo?>()
    val pageData = _pageData

    val loadingState = MutableLiveData(Pair(false, ""))

    /**
     * This default stays when mapDtypeToCode returns null for the dtype.
     */
    var pageCode = 114
    var pageTypeText : String? = null
    var ready = true

    val moduleInfo = MutableLiveData<Any>()
    var defaultPageType: Int? = 2
    val loading = MutableLiveData(false)
    val messages = MutableLiveData<Any?>()

    /** Time of the last row tap, for the tap-to-page log. */
    var preTime = 0L
    /** Nothing posts it: this app's fulu content comes with its data packs, no download runs. */
    val downloadEvent = MutableLiveData<Any?>()
    /** Whether a row waits for its download; with downloadEvent it opens [chapter]. */
    var downloadStatus = false
    var chapter: FuluContentInfo.FuluChildItem? = null

    /** Records [item] as read (the study record of this page's dtype), as saveDtype does. */
    fun saveRecentRead(item: FuluContentInfo.FuluChildItem) = saveDtype(item.key)

    /**
     * Nothing is recorded while introInfo or its dtype is null, so calls made before an intro load
     * finishes are dropped.
     */
    fun saveDtype(dtypeStr: String?) {
        if (dtypeStr == null) return
        introInfo?.dtype?.let { dtype ->
            StudyRecordHelper.save(dtype, dtypeStr)
        }
    }

    /**
     * 根据回调传值 key 来获得对应的复学内容节点信息
     */
    fun getContentInfo(key: String): FuluContentInfo? {
        // A cache hit avoids another data-pack read. This method never stores its own result;
        // getFuluRootStructure does the caching.
        contentInfos[key]?.let {
            return it
        }

        return getCikuDataByKey(FuluContentInfo::class.java, key, ".fulu")
    }

    /**
     * 获取当前复学首页模块的结构
     */
    fun getFuluRootStructure(dtype: String) {
        // 如果不存在 key 则去加载并缓存
        viewModelScope.launch(Dispatchers.IO) {
            // Written on the IO thread. sumAllChildInfosProgress, started at the end of this
            // coroutine, depends on this value being set.
            introInfo = GsonUtils.getIntroInfo(dtype, gson)

            val intro = introInfo
            val info = if (intro == null) {
                getCikuDataByKey(FuluContentInfo::class.java, dtype, ".fulu")
            } else {
                getCikuDataByKey(FuluContentInfo::class.java, "${intro.key}", ".fulu")
            }

            // When no root node is found, rootStructure is not posted and the progress is left
            // unchanged.
            if (info == null) return@launch

            info.list?.forEach { subKey ->
                val subInfo = getContentInfo(subKey)
                if (subInfo != null) {
                    contentInfos[subKey] = subInfo
                }

                // The column text takes priority over the title.
                val title = subInfo?.column ?: subInfo?.title
                contentTitles[subKey] = "$title"
            }
            // A root with no child keys is a leaf, so its own id entry is cached in their place.
            if (info.list.isNullOrEmpty()) {
                val key = "${info.id}"
                getContentInfo(key)?.let {
                    contentInfos[key] = it
                }
            }

            // The root is posted only after every child has been cached, so an observer can look
            // each child key up in contentInfos straight away.
            rootStructure.postValue(info)
            sumAllChildInfosProgress()
        }
        // Runs right after the launch, before the load finishes. It depends only on dtype.
        pageCode = mapDtypeToCode(dtype) ?: 114
    }

    /**
     * 根据页面类型或 dtype 获取模块介绍信息，完成后回调。
     */
    fun getModuleInfoByPageType(pageType: Int, pageDtype: String?, callback: ()->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // An explicit dtype takes precedence over the theme code looked up for pageType.
            val dtype = pageDtype ?: ReviewSettings.helper.getThemeCode(pageType)
            val intro = GsonUtils.getIntroInfo(dtype, gson)
            introInfo = intro
            // For a negative pageType, the text is the flash code of the intro key. With no intro,
            // the key is empty, so the text is "0".
            pageTypeText = if (pageType < 0) {
                "${flashCodeOf(intro?.key ?: "", false)}"
            } else {
                "$pageType"
            }

            pageCode = mapDtypeToCode(dtype) ?: 114

            // The callback runs on the IO dispatcher, not the main thread.
            callback.invoke()
        }
    }

    /**
     * 加载复学内容信息数据
     */
    fun loadFuluPageData(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _pageData.postValue(getContentInfo(key))
        }
    }

    /**
     * 根据 uwid 获取辨析字词信息，查到时回调。
     */
    fun getFuluWordInfo(uwid: String, callback: (BianxiWordInfo)->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getCikuDataByUwid(BianxiWordInfo::class.java, "$uwid", ".bianxi")?.let {
                // Invoked on the IO thread, and only when a word is found. Otherwise the caller
                // hears nothing.
                callback.invoke(it)
            }
        }
    }

    /**
     * 获取总进度（已学字数 / 总字数），以百分比回写 toolbar progress。
     * 无介绍信息或 total 为空、为 0 时回写 -1f。
     */
    fun sumAllChildInfosProgress() {
        viewModelScope.launch(Dispatchers.Default) {
            // -1f is posted in place of a percentage when there is no intro or no usable total.
            val info = introInfo ?: run {
                toolbarConfig.value?.progress?.postValue(-1f)
                return@launch
            }
            val key = info.key

            val contentInfo = key?.let {
                getCikuDataByKey(
                    FuluContentInfo::class.java,
                    it,
                    ".fulu"
                )
            }
            // A missing or non-numeric total becomes 0f, which leads to the -1f branch.
            val total = contentInfo?.total?.toFloatOrNull() ?: 0f
            if (total <= 0f) {
                toolbarConfig.value?.progress?.postValue(-1f)
                return@launch
            }

            val learnedSize = StudyRecordHelper.getRecords(introInfo?.dtype)?.size ?: 0
            // Example: 30 records over a total of "120" gives 0.25, posted as 25f. 150 records are
            // clamped to 1, posted as 100f.
            val progress = (learnedSize.toFloat() / total).coerceIn(0f, 1f)
            toolbarConfig.value?.progress?.postValue(progress * 100)
        }
    }

    /**
     * The cached maps are plain fields, so they go away with the ViewModel. This override only
     * adds a log line.
     */
    override fun onCleared() {
        super.onCleared()

        WelderexLogApi.info(TAG,"WordSearchViewModel cache onCleared()")
    }

}
