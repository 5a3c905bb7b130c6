/*
 * Holds screen state: an in-memory content cache keyed by string, LiveData for the selected
 * content, toolbar, validation, messages and choices, and plain fields such as pendingCode, mode
 * and introInfo. getCachedContent reads the in-memory map first and otherwise calls
 * getCikuDataByKey with the ".fulu" suffix. cacheKey and typeCode both delegate to lastDtype, so
 * writing either writes the same field. The companion maps data codes and fla identifiers to
 * integers through fixed tables, giving null or 0 when nothing matches.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.log.api.WelderexLogApi

/**
 * 部件卡片缓存数据类型
 */
class FuluCacheViewModel : BaseViewModel() {
    /**
     * 类型缓存
     */
    val contentCache: LinkedHashMap<String, FuluContentInfo> = LinkedHashMap<String, FuluContentInfo>()

    val keyCache: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()

    /**
     * 选中的内容
     */
    val selectedContent: MutableLiveData<FuluContentInfo?> = MutableLiveData<FuluContentInfo?>()

    /**
     * 工具栏配置
     */
    val toolbarConfig: MutableLiveData<BaseToolbarConfig> =
        MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())

    /**
     * 触发
     */
    val contentEvent: MutableLiveData<FuluContentInfo> = MutableLiveData<FuluContentInfo>()

    /**
     * 验证数据
     */
    val validation: MutableLiveData<TypedPair<Boolean, String?>> =
        MutableLiveData<TypedPair<Boolean, String?>>(TypedPair<Boolean, String?>(false, ""))

    /**
     * 类型
     */
    var pendingCode: Int = 114

    var enabled: Boolean = true

    /**
     * 消息
     */
    val messageLive: MutableLiveData<String?> = MutableLiveData<String?>()

    /**
     * 标志
     */
    val flag: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    val choices: MutableLiveData<List<String>?> = MutableLiveData<List<String>?>()

    var mode: Int? = 2

    /**
     * 宣传信息
     */
    var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null

    /**
     * Backing field for cacheKey and typeCode; a write through any of the three is read back by
     * the other two.
     */
    var lastDtype: String? = null
    var cacheKey: String? by ::lastDtype
    /** The page type (811...823) the intro step keeps under [cacheKey], which the content page reads. */
    var typeCode: String? by ::lastDtype

    /** The module's dtype (its intro's), which the page maps to its study code. */
    val code: String? get() = introInfo?.dtype

    /**
     * Records nothing when str is null or when introInfo or its dtype is null; otherwise passes
     * the intro's dtype and str to DtypeTracker.
     */
    fun logDtype(str: String?) {
        if (str == null) {
            return
        }
        if (introInfo == null || introInfo!!.dtype == null) {
            return
        }
        DtypeTracker.record(introInfo!!.dtype!!, str)
    }

    /**
     * 获取缓存的数据
     *
     * @param key key
     * @return FuluContentInfo
     */
    fun getCachedContent(key: String): FuluContentInfo? {
        // A key that is absent or mapped to null falls through to the lookup, and the looked-up
        // result is not stored back into contentCache, so later calls look it up again.
        if (contentCache.get(key) != null) {
            return contentCache.get(key)
        } else {
            return getCikuDataByKey(FuluContentInfo::class.java, key, ".fulu") as FuluContentInfo?
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG, "WordSearchViewModel cache onCleared()")
    }

    companion object {
        /**
         * Computed on first access and reused afterwards.
         */
        val TAG: String by lazy { FuluCacheViewModel::class.java.simpleName }

        /**
         * 数据的code 转化为类型
         */
        fun mapCodeToType(code: String?): Int? {
            // Any code outside the table, including null, gives null; e.g. "105" gives 117 and
            // "200" gives null.
            val result: Int?
            result = when (code) {
                "105" -> 117
                "106" -> 116
                "108" -> 118
                "109" -> 121
                "110" -> 122
                "254" -> 345
                "255" -> 347
                "256" -> 346
                else -> null
            }
            return result
        }

        /**
         * 把 fla 编号转换为int
         *
         */
        fun flaToCode(id: String, isZh: Boolean): Int {
            // Only the part before the first underscore is matched, e.g. "fla01_x" with isZh true
            // gives 818, while "fla07" gives 0.
            var id: String? = id

            if (id!!.contains("_")) {
                id = id.substring(0, id.indexOf("_"))
            }
            // Only fla01 and fla02 depend on isZh; the other prefixes return one value regardless.
            when (id) {
                "fla01" -> return if (isZh) 818 else 813
                "fla02" -> return if (isZh) 819 else 815
                "fla03" -> return 811
                "fla04" -> return 814
                "fla05" -> return 816
                "fla06" -> return 817
                "fla10" -> return 822
                "fla11" -> return 823
                else -> {}
            }
            // 0 is the result for every unmatched prefix.
            return 0
        }
    }
}
