/*
 * Caches asset bytes by name and finds dictionaries and fonts. The shared instance comes from a
 * synchronized lazy backed by DictCacheFactory, and instance, getInstance and InstanceHolder all
 * return it. The instance methods hand off to companion functions, except readAssetBytes, which
 * uses this object's assetCache. Each dictionary lookup builds a name from a fixed prefix and the
 * type strings and asks the lexicon API, except a JLPT request on the educational free build,
 * which asks the hub for a local dictionary at a prebuilt path.
 */
package welderex.hub

import android.graphics.Typeface

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi

class DictResourceCache {

    fun readAssetBytes(name: String): ByteArray? {
        return try {
            // A cached null counts as a miss, so a name whose read returned null is fetched again
            // on every call. A read that throws is logged, returns null and is not cached.
            if (assetCache[name] == null) {
                val fileData = WelderexAppFileApi.getAssetFileBytes(name)
                assetCache[name] = fileData
                fileData
            } else {
                assetCache[name]
            }
        } catch (e: Exception) {
            WelderexLogApi.error(tagLazy.value, e.message)
            null
        }
    }

    fun loadAssetFont(assetsFontName: String): Typeface? = Companion.loadAssetFont(assetsFontName)

    fun findCikuDict(cikuType: String): LexiconDict? = Companion.findCikuDict(cikuType)

    fun getDict(dtype: String, cikuType: String, isJlpt: Boolean = false): LexiconDict? =
        Companion.findDict(dtype, cikuType, isJlpt)

    val fontList = ArrayList<Any>()
    val assetCache = HashMap<String, ByteArray?>()

    init {
        // 创建一个未被引用的 lazy 实例
        lazy(MapFactory)
    }

    companion object {

        val tagLazy = lazy(TagNameProvider) // tag 提供

        /**
         * SYNCHRONIZED means that threads racing on first access all get the same instance.
         */
        val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, DictCacheFactory)

        val instance: DictResourceCache
            @JvmName("instanceValue") get() = instanceLazy.value

        fun getInstance(): DictResourceCache = instance

        fun getTag(): String = tagLazy.value

        /** The bundled font [assetsFontName], or the default typeface when it can't be loaded. */
        fun loadTypeface(assetsFontName: String): Typeface = loadAssetFont(assetsFontName) ?: Typeface.DEFAULT

        // 教育设备免费版且 isJlpt 时读取预置词典，否则按类型获取词典
        fun findDict(dtype: String, cikuType: String, isJlpt: Boolean = false): LexiconDict? {
            // Both conditions are needed for the prebuilt data path. If either is false, the name
            // is the underscored prefix followed by dtype and then cikuType, so dtype "a" with
            // cikuType "b" ends in "_ab".
            return if (isJlpt && WelderexAppEnvApi.isEducationalDevicesFreeApp) {
                val dname = "wys_lwddgjyycd" + cikuType
                val dpath =
                    WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(dname)
                AppHub.Caches.getHub().getLocalADict(dname, dpath)
            } else {
                val dname = "wys_lwddgjyycd_" + dtype + cikuType
                WelderexAppLexiconApi.getADict(dname)
            }
        }

        // 获取词典
        fun findCikuDict(cikuType: String): LexiconDict? {
            // Unlike findDict, no dtype part is used, and cikuType is appended directly to the
            // fixed prefix.
            val dname = "wys_lwddgjyycd_8027" + cikuType
            return WelderexAppLexiconApi.getADict(dname)
        }

        // 加载字体
        fun loadAssetFont(assetsFontName: String): Typeface? {
            return AppHub.Caches.getHub().
                getFontWithFallback2(
                    "font/wys_lwddgjyycd.ttf",
                    assetsFontName,
                    "font/wys_lwddgjyycd.ttf"
                )
        }
    }

    /** The shared instance under the holder name some callers use. */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): DictResourceCache = instance
    }
}
