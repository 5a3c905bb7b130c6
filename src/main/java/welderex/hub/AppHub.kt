/*
 * Holds process-wide app state in a companion object and exposes it through a singleton AppHub and
 * the Caches object. That state covers typeface, resource-id, dictionary and other lookup maps,
 * the account record, sharing SDK handles for WeChat, Weibo and QQ, and id counters. Lookups check
 * the cache, load on a miss and store only on success, so a failed load is logged and tried again
 * on the next call. Asset JSON for pinyin and the part-of-speech index is parsed on first use and
 * kept. In this file the SDK handles are set only by the init methods, and clearAllCaches empties
 * dictionary state, calling releaseDict on each cached dictionary as it leaves.
 */
package welderex.hub

import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.os.Build
import android.os.Process
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalHdb
import com.welderex.log.api.WelderexLogApi
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class AppHub {

    /** Saved position of the floating media view; 0 until one is saved. */
    val floatingPageX: Float get() = scaleX

    /**
     * Returns the companion's scaleY; it is paired with floatingPageX, which returns scaleX.
     */
    val floatingPageY: Float get() = scaleY

    /**
     * The offsets, like the floating position, are plain companion fields that start at 0 and are
     * not written anywhere in this file.
     */
    val offsetX: Float get() = Companion.offsetX

    val offsetY: Float get() = Companion.offsetY

    /**
     * Null until initWechatApi2 has created and registered the client.
     */
    val wechatApi: IWXAPI? get() = Companion.wechatApi

    /**
     * Set by initWeiboApi2 as soon as registerApp returns, not only from its success callback.
     */
    val weiboApi: IWBAPI? get() = Companion.weiboApi

    /**
     * Reads the companion's qqApi, which initQqApi fills only after all of its checks pass and
     * TencentShareApi.create returns an object.
     */
    val tencentApi: TencentShareApi? get() = qqApi

    /**
     * The setter gets a different JVM name because the class also declares
     * setAccountInfo(AppAccountInfo?), which would otherwise have the same JVM signature. Kotlin
     * assignments to accountInfo use this plain setter and skip that method's logging and locking.
     */
    @set:JvmName("setAccountInfoValue")
    var accountInfo: AppAccountInfo?
        get() = Companion.accountInfo
        set(value) {
            Companion.accountInfo = value
        }

    /**
     * Delegates to the companion, which caches the dictionary under dicuri but looks it up by
     * dicname.
     */
    fun getLocalADict(dicuri: String?, dicname: String?): LexiconDict? = Companion.getLocalADict(dicuri, dicname)

    fun getFontWithFallback2(targetFontPath: String, alternativeFontPath: String, compatibilityFont: String): Typeface? =
        Companion.getFontWithFallback2(targetFontPath, alternativeFontPath, compatibilityFont)

    /**
     * Delegates to the companion, which caches each typeface by its asset name.
     */
    fun getFont2(fontName: String?): Typeface? = Companion.getFont2(fontName)

    /**
     * Returns 0 when uri is null or empty, when it names no drawable, or when the lookup throws.
     */
    fun getResourceId(uri: String?): Int = Companion.getResourceId(uri)

    /**
     * Uses the shared companion counter, so ids are unique across all AppHub objects; the first id
     * handed out is 1.
     */
    fun nextLexiconId(): Int = Companion.nextLexiconId()

    /**
     * A null uri is ignored; otherwise the dictionary is removed from the cache and released under
     * this object's lock.
     */
    fun releaseDict(dicUri: String?) {
        if (dicUri != null) removeADict(dicUri)
    }

    /**
     * 公共的 Companion 对象
     */
    companion object {
        /**
         * Both counters start at 0 and only rise by pre-increment, so the ids they hand out run 1,
         * 2, 3 and so on within the process.
         */
        var lexiconIdCounter = 0
        var hdbIdCounter = 0
        fun nextLexiconId(): Int {
            // Logs the value about to be returned, computed as counter + 1 before the increment
            // happens.
            WelderexLogApi.nLog(Caches.getTag() + "->DaoAppLocalDict()->getLexiconId()" + "=" + (lexiconIdCounter + 1))
            return ++lexiconIdCounter
        }
        /**
         * Read from the pinyin.json asset on first access and kept, including a null result;
         * Caches.getPinyinText exposes this same value.
         */
        val pinyinText: String? by lazy {
            WelderexAppFileApi.getAssetFileText("pinyin.json")
        }
        /**
         * Parsed from pinyinText on the first lookupPinyin call that finds non-empty text; it
         * stays null while that text is null or empty.
         */
        private var pinyinJson: JSONObject? = null
        /**
         * Builds a new Gson on each call, so nothing is shared between callers.
         */
        fun createGson() =
                Gson()

        /**
         * 先读取缓存的资源数据, 未命中时下载并写入缓存
         */
        @WorkerThread
        fun loadAppResourceData(
                dtype: String,
                uri: String?,
                forceLoadNetowrk: Boolean
        ): ByteArray? {
            // A null uri returns null before the cache is consulted, so nothing is stored or
            // downloaded.
            if (uri == null) {
                return null
            }
            // The cache key is the pair of dtype and uri, so the same uri can hold different data
            // under different types.
            var bytes = ResourceCache2.getBinaryResource(dtype, uri)
            // A download runs when the cache misses or when forceLoadNetowrk is true.
            if (forceLoadNetowrk || bytes == null) {
                // The network call is refused on the main thread with a RuntimeException. This
                // happens only when a download is needed, so cached reads are still allowed there.
                if (WelderexAppThreadApi.isMainThread()) {
                    throw RuntimeException("getAppResourceData() failed NetworkOnMainThreadException!")
                }
                // Whatever the download returns replaces the cached entry, so a forced load
                // overwrites cached bytes with the fresh result, and that result is what the
                // caller gets.
                bytes = WelderexAppRequestApi.downloadFileRequest(uri)
                ResourceCache2.putBinaryResource(dtype, uri, bytes)
            }
            return bytes
        }

        /**
         * 获取 pinyin 对应的拼音描述
         * @param pinyin [String?] pinyin 拼音
         * @return  String? 如果 pinyin 有效则返回有效的拼音描述, 如果 pinyin 无效则返回 null.
         */
        @Throws(JSONException::class)
        fun lookupPinyin(pinyin: String?): String? {
            // A null pinyin returns null through the safe call and an empty one returns null
            // through the else branch, so the result does not tell these cases apart.
            var result = pinyin?.run {
                if (isNotEmpty()) {
                    val sb = StringBuilder()
                    var i = 0
                    val last = pinyin.lastIndex
                    // The input is read as consecutive two-character codes, and each code is
                    // looked up as a key in the pinyin JSON.
                    val step = 2
                    while (i <= last) {
                        // Parsing sits inside the loop but happens only on the first pass. A
                        // JSONException from invalid asset text escapes to the caller, as the
                        // annotation declares.
                        if (pinyinJson == null) {
                            if (!pinyinText.isNullOrEmpty()) {
                                pinyinJson = JSONObject(pinyinText!!)
                            }
                        }
                        // A trailing single character is dropped. For a five-character input the
                        // codes read are characters 0-1 and 2-3; at i = 4 the check 5 >= 6 fails.
                        if (pinyin?.length ?: 0 >= i + step) {
                            val py = pinyin!!.substring(i, i + step)
                            var translation = ""
                            // A code absent from the JSON adds nothing to the output, as does
                            // every code while the JSON could not be built. The result can
                            // therefore be an empty string rather than null.
                            if (pinyinJson != null && pinyinJson!!.has(py)) {
                                translation = pinyinJson?.optString(py) ?: ""
                            }
                            sb.append(translation)
                        }
                        i += step
                    }
                    if (pinyinJson == null) {
                        if (!pinyinText.isNullOrEmpty()) {
                            pinyinJson = JSONObject(pinyinText!!)
                        }
                    }
                    // The joined translations of all complete pairs become the value of the run
                    // block.
                    sb.toString()
                } else null
            }
            return result
        }

        /**
         * 获取下一个 Hdb 标识
         * @return [Int]
         */
        fun nextHdbId(): Int {
            // Uses the same scheme as nextLexiconId with its own counter, so an hdb id and a
            // lexicon id can have the same value.
            WelderexLogApi.nLog(Caches.getTag() + "->DaoAppLocalHdb()->getHdbId()" + "=" + (hdbIdCounter + 1))
            return ++hdbIdCounter
        }

        // -------------------------------------------------------------------------------------------------------------
        /**
         * 获取 posTranslationIndex 中 pos 对应的索引下标
         * @param pos [String]
         * @return [String]
         */
        private var posIndexJson: JSONObject? = null

        /**
         * Returns null for a null or empty pos, or while the index JSON cannot be loaded. For a
         * pos missing from the index, optString gives an empty string, not null.
         */
        fun getTranslationPos(pos: String?): String? {
            var result: String? = null
            if (pos?.isNotEmpty() == true) {
                // The asset is parsed once and kept. A read or parse failure is logged and leaves
                // posIndexJson null, so the next call tries again.
                if (posIndexJson == null) {
                    runCatching {
                        val assetFileText = WelderexAppFileApi.getAssetFileText("json/pos_index.json")
                        if (assetFileText?.isNotEmpty() == true) {
                            posIndexJson = JSONObject(assetFileText)
                        }
                    }.onFailure { err -> WelderexLogApi.exception(Caches.getTag(), err) }
                }

                result = posIndexJson?.optString(pos)
                WelderexLogApi.iLog("getTranslationPosMapping() pos=$pos indexPos=$result")
            }
            return result
        }

        // -------------------------------------------------------------------------------------------------------------
        /**
         * 获取词性映射关系文字
         * @return [String]
         */
        private val posTableText by lazy {
            val posString = "{" + "\"" + "\\u0011" + "\":" + "\"" + "pron." + "|" + "代词" + "\"" + "," +
                    "\"" + "\\u0012" + "\":" + "\"" + "poss pron." + "|" + "物主代词" + "\"" + "," +
                    "\"" + "\\u0013" + "\":" + "\"" + "n." + "|" + "名词" + "\"" + "," +
                    "\"" + "\\u0014" + "\":" + "\"" + "npl." + "|" + "复数名词" + "\"" + "," +
                    "\"" + "\\u0015" + "\":" + "\"" + "pl." + "|" + "复数" + "\"" + "," +
                    "\"" + "\\u0016" + "\":" + "\"" + "plural pres" + "|" + "复数的总称" + "\"" + "," +
                    "\"" + "!" + "\":" + "\"" + "adj." + "|" + "形容词" + "\"" + "," +
                    "\"" + "\\\"" + "\":" + "\"" + "adjective postpositive" + "|" + "形容词后置的" + "\"" + "," +
                    "\"" + "#" + "\":" + "\"" + "poss adj." + "|" + "所有格" + "\"" + "," +
                    "\"" + "$" + "\":" + "\"" + "comp." + "|" + "修饰语" + "\"" + "," +
                    "\"" + "1" + "\":" + "\"" + "adv." + "|" + "副词" + "\"" + "," +
                    "\"" + "2" + "\":" + "\"" + "rel adv." + "|" + "关系副词" + "\"" + "," +
                    "\"" + "A" + "\":" + "\"" + "v." + "|" + "动词" + "\"" + "," +
                    "\"" + "B" + "\":" + "\"" + "aux v." + "|" + "助动词" + "\"" + "," +
                    "\"" + "C" + "\":" + "\"" + "modal v." + "|" + "情态动词" + "\"" + "," +
                    "\"" + "D" + "\":" + "\"" + "phr v." + "|" + "短语动词" + "\"" + "," +
                    "\"" + "E" + "\":" + "\"" + "vlink" + "|" + "连接动词" + "\"" + "," +
                    "\"" + "F" + "\":" + "\"" + "modal aux vb." + "|" + "情态助动词" + "\"" + "," +
                    "\"" + "G" + "\":" + "\"" + "vi." + "|" + "不及物动词" + "\"" + "," +
                    "\"" + "H" + "\":" + "\"" + "vt." + "|" + "及物动词" + "\"" + "," +
                    "\"" + "I" + "\":" + "\"" + "vt fus." + "|" + "不可分及物动词" + "\"" + "," +
                    "\"" + "J" + "\":" + "\"" + "vt sep." + "|" + "可分及物动词" + "\"" + "," +
                    "\"" + "K" + "\":" + "\"" + "pt." + "|" + "过去式" + "\"" + "," +
                    "\"" + "L" + "\":" + "\"" + "infinitive marker" + "|" + "不定式标记" + "\"" + "," +
                    "\"" + "Q" + "\":" + "\"" + "number" + "|" + "数词" + "\"" + "," +
                    "\"" + "R" + "\":" + "\"" + "ordinal number" + "|" + "序数词" + "\"" + "," +
                    "\"" + "S" + "\":" + "\"" + "cardinal number" + "|" + "基数词" + "\"" + "," +
                    "\"" + "a" + "\":" + "\"" + "det." + "|" + "限定词" + "\"" + "," +
                    "\"" + "b" + "\":" + "\"" + "predeterminer" + "|" + "前限定词" + "\"" + "," +
                    "\"" + "c" + "\":" + "\"" + "definite article" + "|" + "定冠词" + "\"" + "," +
                    "\"" + "d" + "\":" + "\"" + "indefinite article" + "|" + "不定冠词" + "\"" + "," +
                    "\"" + "e" + "\":" + "\"" + "rel det." + "|" + "关系限定词" + "\"" + "," +
                    "\"" + "q" + "\":" + "\"" + "prep." + "|" + "介词" + "\"" + "," +
                    "\"" + "r" + "\":" + "\"" + "pp." + "|" + "介词短语" + "\"" + "," +
                    "\"" + "\u0081" + "\":" + "\"" + "conj." + "|" + "连词" + "\"" + "," +
                    "\"" + "\u0091" + "\":" + "\"" + "exclam." + "|" + "感叹词" + "\"" + "," +
                    "\"" + "\u0092" + "\":" + "\"" + "interj." + "|" + "感叹词" + "\"" + "," +
                    "\"" + "¡" + "\":" + "\"" + "abbr." + "|" + "缩写词" + "\"" + "," +
                    "\"" + "¢" + "\":" + "\"" + "short form" + "|" + "简式词" + "\"" + "," +
                    "\"" + "£" + "\":" + "\"" + "symbol" + "|" + "符号词" + "\"" + "," +
                    "\"" + "¤" + "\":" + "\"" + "contraction" + "|" + "缩约词" + "\"" + "," +
                    "\"" + "¥" + "\":" + "\"" + "prefix" + "|" + "前缀词" + "\"" + "," +
                    "\"" + "¦" + "\":" + "\"" + "suffix" + "|" + "后缀词" + "\"" + "," +
                    "\"" + "¨" + "\":" + "\"" + "combing form" + "|" + "组合形式" + "\"" + "," +
                    "\"" + "°" + "\":" + "\"" + "无词性" + "\"" + "}"
            posString
        }

        // -------------------------------------------------------------------------------------------------------------
        /*
         * 在 AppBaseApplication 范围缓存数据
         */
        var sessionJson: JSONObject? = null
        /**
         * Always "AppHub", the class's simple name, and used as the log tag by the methods here.
         */
        val tag: String by lazy {
            AppHub::class.java.simpleName
        }
        /**
         * Shared by getFont2, which keys by asset name, and getFontWithFallback2, which keys by an
         * MD5 digest of two paths. clearAllCaches leaves this map untouched, so typefaces stay for
         * the life of the process.
         */
        val typefaceCache: HashMap<String, Typeface> by lazy {
            HashMap<String, Typeface>()
        }

        /**
         * Gets a different JVM name because the companion also declares getADictCache(), which
         * would clash with the property getter. Its keys are the dictionary uris passed to
         * getLocalADict.
         */
        @get:JvmName("aDictCacheValue")
        val aDictCache: HashMap<String, LexiconDict> by lazy {
            HashMap<String, LexiconDict>()
        }
        /**
         * Like typefaceCache and hdbCache, this map is not cleared by clearAllCaches.
         */
        val dictCache: HashMap<String, Any> by lazy {
            HashMap<String, Any>()
        }
        /**
         * This map, historyCache, reverseCache, historyList and cacheId2resId are not filled
         * anywhere in this file, and clearAllCaches empties all of them.
         */
        val lexiconCache: HashMap<String, Int> by lazy {
            HashMap<String, Int>()
        }
        val historyCache: HashMap<String, Int> by lazy {
            HashMap<String, Int>()
        }
        val reverseCache: HashMap<String, Int> by lazy {
            HashMap<String, Int>()
        }
        /**
         * Holds only positive ids found by getResourceId. Names that resolve to 0 are not stored
         * and are looked up again on each call.
         */
        val resourceIdCache: HashMap<String, Int> by lazy {
            HashMap<String, Int>()
        }
        val historyList: ArrayList<String> by lazy {
            ArrayList<String>()
        }
        val cacheId2resId: HashMap<String, Int> by lazy {
            HashMap<String, Int>()
        }
        /**
         * Gets a different JVM name for the same reason as aDictCache, since getHdbCache() is also
         * declared here.
         */
        @get:JvmName("hdbCacheValue")
        val hdbCache: HashMap<String, DaoAppLocalHdb> by lazy {
            HashMap<String, DaoAppLocalHdb>()
        }

        /** The live dictionary and hdb caches, keyed by name. */
        fun getADictCache() = aDictCache
        /**
         * Returns the live map itself, so changes made through it are seen by every other user of
         * hdbCache.
         */
        fun getHdbCache() = hdbCache
        /**
         * The three SDK handles stay null until the matching init method stores one. Once a handle
         * is set, its init method returns it without running any checks.
         */
        var weiboApi: IWBAPI? = null
        var qqApi: TencentShareApi? = null
        var wechatApi: IWXAPI? = null
        /**
         * Backing field for AppHub.accountInfo and setAccountInfo; setAccountInfo logs a null
         * value as clearing the account.
         */
        var accountInfo: AppAccountInfo? = null
        /**
         * Read by floatingPageX and floatingPageY; they stay 0 until other code assigns them.
         */
        var scaleX = 0f
        var scaleY = 0f
        var offsetX = 0f
        var offsetY = 0f
        /**
         * 单例的 Hub 实例对象
         */
        val instance: AppHub by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppHub()
        }

        /**
         * Returns the Caches object, whose getters hand out the same companion maps.
         */
        val caches: Caches get() = Caches

        /** Creates the app's data folders before the first file is written into them. */
        fun prepareFiles(context: android.content.Context) {
            // Each relative folder name is passed to FileOps.appDataDir along with the context, in
            // the order listed.
            for (dir in arrayOf("database/", "data/", "image/", "download/", "cache/", "audio/")) {
                FileOps.appDataDir(context, dir)
            }
        }

        /**
         * 初始化 QQ API 对象
         * @return [TencentShareApi]
         */
        fun initQqApi(): TencentShareApi? {
            // The checks below run only while qqApi is null. Once it is set, later calls return it
            // even if the agreement or support flags change.
            if (qqApi == null) {
                WelderexLogApi.nLog(Caches.getTag() + "->initQQApi()")
                val hasAgreed = WelderexAppEnvApi.isAgreeWelderexProtocol
                if (!hasAgreed) {
                    WelderexLogApi.nLog(Caches.getTag() + "->initQQApi() failed with not agree examplesoft protocol")
                    return null
                }
                // QQ_ID comes from AppConfigs; a null or empty id fails the same way as missing QQ
                // support.
                val qqId = AppConfigs.reader.read("QQ_ID")
                val isSupportQQ = WelderexAppEnvApi.isSupportQQ
                if (!isSupportQQ || qqId == null || qqId.isEmpty()) {
                    WelderexLogApi.nLog(Caches.getTag() + "->initQQApi() failed isSupportQQ=" + isSupportQQ + " qqId=" + qqId)
                    return null
                }
                var tencentApi: TencentShareApi? = null
                try {
                    val authorities =
                            AppBaseApplication.application.packageName + ".provider"
                    // Any exception from create is dropped, and the failure shows up only through
                    // the null check below.
                    tencentApi = TencentShareApi.create(
                            AppBaseApplication.application,
                            qqId,
                            authorities
                    )
                } catch (ignored: Exception) {
                }

                if (tencentApi == null) {
                    WelderexLogApi.nLog(Caches.getTag() + "->initQQApi() failed tencent is null")
                    return null
                }
                // The permission flag is set only after a successful create, just before the
                // handle is stored.
                TencentShareApi.setIsPermissionGranted(true)
                qqApi = tencentApi
            }
            return qqApi

        }

        /**
         * 初始化微信 API 对象
         * @return [IWXAPI]
         */
        fun initWechatApi2(): IWXAPI? {
            if (wechatApi == null) {
                WelderexLogApi.nLog(Caches.getTag() + "->initWechatApi()")
                // 功能性校验
                val hasAgreed = WelderexAppEnvApi.isAgreeWelderexProtocol
                if (!hasAgreed) {
                    WelderexLogApi.nLog(Caches.getTag() + "->initWechatApi() failed with not agree examplesoft protocol")
                    return null
                }
                // The app id comes from the environment API rather than AppConfigs. It must be
                // non-empty, and the WeChat support flag must be set.
                val appid = WelderexAppEnvApi.wxAppId
                val isSupportWechat = WelderexAppEnvApi.isSupportWechat
                if (isSupportWechat && (appid.isNotEmpty())) {
                    // The third argument asks the WeChat SDK to check the app signature;
                    // registerApp then registers the same id before the client is stored.
                    val wxApi = WXAPIFactory.createWXAPI(AppBaseApplication.application, appid, true)
                    wxApi.registerApp(appid)
                    wechatApi = wxApi
                } else {
                    WelderexLogApi.nLog(Caches.getTag() + "->initWechatApi() failed isSupportWechat=" + isSupportWechat + " wxAppId=" + appid)
                    return null
                }
            }
            return wechatApi
        }

        /**
         * 初始化微博 API 对象
         * @return [IWBAPI]
         */
        fun initWeiboApi2(): IWBAPI? {
            if (weiboApi == null) {
                WelderexLogApi.nLog(Caches.getTag() + "->initWeiboApi()")
                // 功能性校验
                val wbAppId = AppConfigs.reader.read("WEIBO_ID")
                val isSupportWeibo = WelderexAppEnvApi.isSupportWeibo
                if (!isSupportWeibo || wbAppId == null || wbAppId.isEmpty()) {
                    WelderexLogApi.nLog(
                        Caches.getTag() +
                                "->initWeiboApi() failed" +
                                " isSupportWeibo=" +
                                isSupportWeibo +
                                " wbAppId=" +
                                wbAppId
                    )
                    return null
                }
                // 验证通过
                val authInfo = AuthInfo(
                    AppBaseApplication.application,
                    wbAppId,
                    "http://www.sample-site.example",
                    "email"
                )
                // A null client from the factory is logged, nothing is stored, and the method
                // returns null.
                val wApi = WBAPIFactory.createWBAPI(AppBaseApplication.application)
                if (wApi == null) {
                    WelderexLogApi.nLog(Caches.getTag() + "->initWeiboApi() failed wbAPI is null")
                    return null
                }
                // The success callback stores the same client again, and the failure callback only
                // logs, so a reported init failure does not clear weiboApi.
                wApi.registerApp(
                    AppBaseApplication.application,
                    authInfo,
                    object : SdkListener {
                        override fun onInitSuccess() {
                            WelderexLogApi.dLog(Caches.getTag() + "->initWeiboApi()->onInitSuccess()")
                            weiboApi = wApi
                        }

                        override fun onInitFailure(err: Exception?) {
                            WelderexLogApi.eLog(Caches.getTag() + "->initWeiboApi()->onInitFailure() err=" + err?.message)
                        }
                    })
                // The client is stored as soon as registerApp returns, so weiboApi is non-null
                // even if the listener later reports a failure.
                weiboApi = wApi
            }
            return weiboApi
        }

        /**
         * Results are cached per name, and any exception from the resource lookup is logged and
         * leaves the result at 0.
         */
        fun getResourceId(uri: String?): Int {
            var resId = 0
            if (!uri.isNullOrEmpty()) {
                try {
                    val context = AppBaseApplication.application
                    if (resourceIdCache.containsKey(uri)) {
                        resId = resourceIdCache[uri] ?: 0
                    } else {

                        // Asks for the type name of a framework drawable id, which is "drawable",
                        // so uri is resolved as a drawable name in the app's own package.
                        val type = context.resources.getResourceTypeName(android.R.drawable.sym_def_app_icon)

                        // getIdentifier returns 0 when no such resource exists, and that 0 is what
                        // the caller receives.
                        resId = context.resources.getIdentifier(
                                uri,
                                type,
                                context.packageName
                        )

                        if (resId > 0) {
                            resourceIdCache[uri] = resId
                        }
                    }
                } catch (err: Exception) {
                    WelderexLogApi.exception(Caches.getTag(), err)
                }
            }
            return resId
        }

        /**
         * A null name returns null; otherwise the asset path itself is the cache key.
         */
        fun getFont2(fontName: String?): Typeface? {
            fontName ?: return null
            val context = AppBaseApplication.application
            if (!typefaceCache.containsKey(fontName)) {
                try {
                    val typeFace = Typeface.createFromAsset(context.assets, fontName)
                    typefaceCache[fontName] = typeFace
                } catch (err: Exception) {
                    WelderexLogApi.error(tag, "getFont() " + fontName + " failed , because " + err.message)
                    // A failed load returns null without caching anything, so the next call with
                    // the same name tries the asset again.
                    return null
                }
            }
            return typefaceCache[fontName]
        }

        /**
         * 按目标字体与备用字体路径的摘要缓存带备用字体的 Typeface
         */
        fun getFontWithFallback2(
            targetFontPath: String,
            alternativeFontPath: String,
            compatibilityFont: String
        ): Typeface? {
            // The cache key is the MD5 of the two paths joined directly. compatibilityFont is not
            // part of it, so the typeface first stored for a path pair is returned for that pair
            // whatever compatibilityFont later calls pass.
            val concatString = targetFontPath + alternativeFontPath
            val md5Res = HashUtils.hashMD5(concatString)
            if (!typefaceCache.containsKey(md5Res)) {
                try {
                    val assetManager = AppBaseApplication.application.assets
                    // From Android 10 (API level Q) on, the target font gets the alternative font
                    // as a custom fallback family. Earlier versions load compatibilityFont alone
                    // from the assets.
                    val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val targetFontFamily = FontFamily.Builder(
                                Font.Builder(assetManager, targetFontPath).build()
                        ).build()
                        val alternativeFontFamily = FontFamily.Builder(
                                Font.Builder(assetManager, alternativeFontPath).build()
                        ).build()
                        Typeface.CustomFallbackBuilder(targetFontFamily).addCustomFallback(alternativeFontFamily).build()
                    } else Typeface.createFromAsset(assetManager, compatibilityFont)
                    // Only a successfully built typeface is stored. Any exception while building,
                    // in either branch, is logged and the method returns null.
                    typefaceCache[md5Res] = typeface
                } catch (err: Exception) {
                    WelderexLogApi.error(
                        tag,
                        "getFontWithFallback() targetFontPath=" +
                                targetFontPath + " alternativeFontPath=" +
                                alternativeFontPath + " compatibilityFont=" +
                                compatibilityFont + " failed , because " +
                                err.message
                    )
                    return null
                }
            }
            return typefaceCache[md5Res]
        }

        /**
         * 读取本地词典模型对象
         * @param dicuri [String]
         * @param dicname [String]
         * @return [LexiconDict?]
         */
        fun getLocalADict(
                dicuri: String?,
                dicname: String?
        ): LexiconDict? {

            // Both arguments are required; if either is null the method returns null without
            // touching the cache.
            dicuri ?: return null
            dicname ?: return null
            // The cache is checked by dicuri, but a miss loads by dicname, so the same name
            // reached through two uris is cached under both.
            return if (!aDictCache.containsKey(dicuri)) {
                try {
                    // Only a non-null result is stored. A null from findByName returns null and is
                    // queried again on the next call; an exception is logged and also returns
                    // null.
                    DaoLocalDict.instance.findByName(dicname)?.run {
                        aDictCache[dicuri] = this
                        this
                    }
                } catch (err: Exception) {
                    WelderexLogApi.error(
                            tag,
                            "Get DaoLocalADict $dicuri failed , because ${err.message}"
                    )
                    null
                }
            } else {
                aDictCache[dicuri]
            }
        }

        /**
         * Counts logFree calls across the process, using atomic increments so that no call is lost
         * from the count.
         */
        val freeCounter = AtomicInteger(0)
        /**
         * Each call raises the count and logs it with the process id and the calling thread's id.
         * A failure while building or writing that line is logged instead of thrown.
         */
        fun logFree(hub: AppHub) {
            freeCounter.incrementAndGet()
            runCatching {
                val pid = Process.myPid()
                val info = "[free] uwid=${null} current process=$pid thread=${Thread.currentThread().id} count=${freeCounter.get()}"
                WelderexLogApi.dLog(info)
            }.onFailure { WelderexLogApi.exception(Caches.getTag(), it) }
        }
    }

    /**
     * Caches 类用作临时缓存的数据模型
     */
    object Caches {

        /**
         * Each getter returns the companion's live object rather than a copy, so changes made
         * through Caches are seen everywhere.
         */
        fun getADictCache() =
                aDictCache

        fun getLexiconCache() =
                lexiconCache

        fun getReverseCache() =
                reverseCache

        fun getResourceIdCache() =
                resourceIdCache

        fun getDictCache() =
                dictCache

        fun getPinyinText() =
                pinyinText

        fun getHistoryList() =
                historyList

        fun getHistoryCache() =
                historyCache

        fun getTag() =
                tag

        fun getTypefaceCache() =
                typefaceCache

        fun getHub() =
                instance

        /**
         * Gets a different JVM name because getHub() is declared in the same object; both return
         * instance.
         */
        val hub: AppHub
            @JvmName("hubValue") get() = instance
    }

    /**
     * 设置账户登录信息
     * @param loginInfo [AppAccountInfo]
     */
    @Synchronized
    fun setAccountInfo(loginInfo: AppAccountInfo?) {
        // Logs the previous account's uid when clearing and the new uid when setting. It then
        // stores the value through the accountInfo property while holding this object's lock.
        if (loginInfo == null) {
            WelderexLogApi.dLog(tag + "->clearAppAccountInfo() uid=" + accountInfo?.uid)
        } else {
            WelderexLogApi.dLog(tag + "->setCacheAppAccountInfo() uid=" + loginInfo.uid)
        }
        accountInfo = loginInfo
    }

    /**
     * 移除词典数据模型对象
     * @param dicUri [String] 待移除的词典模型对象标识
     */
    @Synchronized
    fun removeADict(dicUri: String) {
        // Does nothing when the uri is not cached. Otherwise the entry leaves the cache before
        // releaseDict runs on it.
        aDictCache[dicUri]?.run {
            aDictCache.remove(dicUri)
            releaseDict()
        }
    }

    /**
     * 释放所有的词典数据模型对象
     */
    @Synchronized
    fun releaseAllADicts() {
        WelderexLogApi.nLog("releaseAllADict()")
        try {
            // If one releaseDict throws, the remaining dictionaries are skipped and clear() does
            // not run, so every entry stays cached; the exception is only logged.
            aDictCache.values.forEach { aDict -> aDict.releaseDict() }
            aDictCache.clear()
        } catch (err: Exception) {
            WelderexLogApi.exception(tag, err)
        }
    }

    /**
     * 清除所有的缓存数据
     */
    fun clearAllCaches() {
        // Empties the lookup maps and the history, releases and drops every cached dictionary, and
        // resets sessionJson. typefaceCache, dictCache, hdbCache and both id counters are left as
        // they are.
        lexiconCache.clear()
        historyCache.clear()
        reverseCache.clear()
        resourceIdCache.clear()
        resourceIdCache.clear()
        historyList.clear()
        cacheId2resId.clear()
        releaseAllADicts()
        sessionJson = null
    }

}
