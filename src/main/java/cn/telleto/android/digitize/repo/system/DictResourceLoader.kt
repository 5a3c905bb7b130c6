/*
 * Loads dictionary resources: asset bytes cached by name, the app typeface from the font
 * repository, local lexicon dictionaries and bin file paths. Dictionary and bin lookups both pass
 * their dtype through resolveRouteDtype2 first. That method reroutes only when app state exists
 * and the gtype, dtype and suffix match the 8221 rule; it then takes its target from
 * ShowPageTypeResolver and keeps one RouteEntry per key in that resolver's shared route cache.
 * Each distinct redirect is logged once, tracked in loggedRoutes. One shared loader is created
 * lazily under a lock and reached through instance or getInstance().
 */
package cn.telleto.android.digitize.repo.system

import android.graphics.Typeface
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.repo.io.api.FontRepository
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppStateHolder
import welderex.hub.RouteEntry
import welderex.hub.ShowPageTypeResolver
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

/**
 * 詞典資源載入：字型、asset 位元組、本地詞典，以及依路由解析 dtype。
 */
class DictResourceLoader {
    /**
     * Asset name to bytes; getOrPut re-runs the loader whenever the stored value is null, so an
     * asset that loaded as null is fetched again on every call.
     */
    val assetBytesCache = HashMap<String, ByteArray?>()

    /**
     * Backing list that both freeUwids and uwids return, so a change made through one name shows
     * through the other.
     */
    val fallbackList = ArrayList<String>()

    /** The loader's uwid list under the names its callers use (free-uwid set, history lookup). */
    val freeUwids: ArrayList<String> get() = fallbackList

    /**
     * Same list object as freeUwids.
     */
    val uwids: ArrayList<String> get() = fallbackList

    private val typefaceCache by lazy { HashMap<String, Typeface>() }

    /**
     * Holds "dtype|suffix|resolved" keys whose redirect has already been logged; it is a
     * concurrent set because resolution may run on several threads.
     */
    val loggedRoutes: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    /**
     * A thrown exception is logged and gives null, and nothing is cached for that name, so the
     * next call tries again.
     */
    fun loadAssetBytes(name: String): ByteArray? =
            try {
                assetBytesCache.getOrPut(name) { WelderexAppFileApi.getAssetFileBytes(name) }
            } catch (e: Exception) {
                WelderexLogApi.error(TAG, e.message); null
            }

    /**
     * Delegates unchanged to getLocalDict2.
     */
    fun getLocalDict(dtype: String, separator2: String, shouldResolve: Boolean): DaoAppLocalDict? =
        getLocalDict2(dtype, separator2, shouldResolve)

    /** The font of the assets, shared through the font repository. */
    fun loadTypeface(assetsFontName: String): Typeface? = Companion.loadTypeface(assetsFontName)

    /**
     * Same result as loadTypeface; both go to the companion.
     */
    fun getTypeface(assetsFontName: String): Typeface? = Companion.loadTypeface(assetsFontName)

    fun getLocalDict2(dtype: String, separator2: String, shouldResolve: Boolean): DaoAppLocalDict? {
        // In this mode dtype is ignored and no routing happens; the prebuilt database is opened
        // from the educational data path by its base name plus separator2.
        if (shouldResolve && WelderexAppEnvApi.Companion.isEducationalDevicesFreeApp()) {
            val localDbName = "wys_lwddgjyycd" + separator2
            val dbPath = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(localDbName)
            return FontRepository.openLocalDict(localDbName, dbPath)
        }
        // Example: dtype "8027" with separator2 ".db" is not rerouted and looks up
        // "wys_lwddgjyycd_8027.db".
        val resolvedDtype = resolveRouteDtype2(dtype, separator2)
        val fullDbName = "wys_lwddgjyycd_" + resolvedDtype + separator2
        val dict = WelderexAppLexiconApi.getADict(fullDbName)
        // The warning fires only when a rerouted name is missing; a missing dictionary for an
        // unrouted dtype returns null without a log.
        if (dict == null && resolvedDtype != dtype) {
            WelderexLogApi.wLog(TAG + " getLocalDict() rerouted lexicon missing. request=wys_lwddgjyycd_" + dtype + separator2 + " resolved=" + fullDbName)
        }
        return dict
    }

    fun resolveRouteDtype2(dtype: String, fileSuffix: String): String {
        var entry: RouteEntry? = null
        // With no app state there is no routing, and dtype comes back unchanged.
        val state = AppStateHolder.state
        if (state != null) {
            // 僅 8221 路由
            if (WelderexAppEnvApi.gtypeId == 8221 && dtype == "8221" && ShowPageTypeResolver.routedSuffixes.contains(fileSuffix)) {
                // The target is part of the cache key, so a changed target creates a new entry
                // instead of reusing the old one.
                val target = ShowPageTypeResolver.resolveTargetDtype()
                val cacheKey = dtype + "|" + fileSuffix + "|" + target
                val routeCache = ShowPageTypeResolver.routeCache
                // Bounds the shared cache: only a new key arriving at 32 entries clears the whole
                // map, while existing keys never trigger a clear.
                if (!routeCache.containsKey(cacheKey) && routeCache.size >= 32) {
                    routeCache.clear()
                }
                // If another caller stored an entry for the key first, putIfAbsent returns that
                // one, so callers share a single RouteEntry per key.
                entry = routeCache[cacheKey] ?: run {
                    val created = RouteEntry(target)
                    routeCache.putIfAbsent(cacheKey, created) ?: created
                }
            }
        }
        // An entry with an empty dtype counts as no route.
        if (entry != null && entry.dtype.isNotEmpty()) {
            if (entry.dtype != dtype) {
                // 路由實際重導向時，每組只記錄一次
                val resolved = entry.dtype
                val logKey = dtype + "|" + fileSuffix + "|" + resolved
                // Same bounding as the route cache, at 128 keys; add returns true only for a new
                // key, so each redirect is logged once until the set is cleared.
                if (!loggedRoutes.contains(logKey) && loggedRoutes.size >= 128) loggedRoutes.clear()
                if (loggedRoutes.add(logKey)) {
                    WelderexLogApi.debug(TAG, TAG + " resolveRouteDtype() dtype=" + dtype + " suffix=" + fileSuffix + " resolved=" + resolved)
                }
            }
            return entry.dtype
        }
        return dtype
    }

    /**
     * Example: "8221_ex" is routed as "8221" with suffix ".bin_filter"; if that resolves to T the
     * result is "bin/T_ex.bin". An unrouted "foo" gives "bin/foo.bin".
     */
    fun resolveBinPath(dtype: String): String {
        val (baseDtype, exSuffix) = if (dtype.endsWith("_ex")) {
            dtype.removeSuffix("_ex") to "_ex"
        } else {
            dtype to ""
        }
        val resolved = resolveRouteDtype2(baseDtype, ".bin_filter") + exSuffix
        val binPath = "bin/" + resolved + ".bin"
        if (resolved != dtype) {
            WelderexLogApi.debug(TAG, TAG + " resolveRouteBinFileName() dtype=" + dtype + " suffix=.bin_filter resolved=" + resolved)
        }
        return binPath
    }

    companion object {
        private val TAG: String by lazy { DictResourceLoader::class.java.simpleName }

        /**
         * The synchronized lazy builds exactly one loader even when several threads ask at once.
         */
        val builderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DictResourceLoader() }

        /** The shared loader, under the names its callers use. */
        @get:JvmName("sharedInstance")
        val instance: DictResourceLoader get() = builderLazy.value

        /**
         * Same object as instance, for callers that use the function form.
         */
        fun getInstance(): DictResourceLoader = builderLazy.value

        /**
         * 取得字體。
         */
        fun loadTypeface(assetsFontName: String): Typeface? {
            return FontRepository.getTypeface("font/wys_lwddgjyycd.ttf", assetsFontName, "font/wys_lwddgjyycd.ttf")
        }

        /**
         * The name is the fixed prefix plus dbName with no separator, so dbName ".db" gives
         * "wys_lwddgjyycd_8027.db".
         */
        fun getLexiconDict(dbName: String): DaoAppLocalDict? =
                WelderexAppLexiconApi.getADict("wys_lwddgjyycd_8027$dbName")
    }
}
