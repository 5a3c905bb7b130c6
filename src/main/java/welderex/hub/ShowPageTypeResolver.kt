/*
 * Turns the current user's member level into a page-type string and exposes it through
 * PageTypeProvider and static helpers. resolveShowPageType reuses the last resolved level for two
 * seconds when the uid and gtype match. It clears typeCache and routeCache whenever the user, the
 * gtype or the resolved level differs from the last record.
 */
package welderex.hub

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import java.util.concurrent.ConcurrentHashMap

/**
 * ShowPageType 解析器。
 * 根据当前用户的会员等级得出页面类型；同一用户、同一 gtype 在 2 秒内复用上次解析的等级。
 */
object ShowPageTypeResolver : PageTypeProvider {

    @Volatile
    var cachedResult: ShowPageTypeCache? = null
    val typeCache = ConcurrentHashMap<String, String>()

    val resourceSuffixes = setOf(".dict", ".index", ".bianxi", ".sugg", ".fulu")

    /** The lexicon suffixes DictResourceLoader reroutes by page type: the same set. */
    val routedSuffixes: Set<String> get() = resourceSuffixes

    /** DictResourceLoader's rerouted lexicons, cleared with [typeCache] when the user, gtype or level changes. */
    val routeCache = ConcurrentHashMap<String, RouteEntry>()

    /** The dtype 8221's lexicons are read from: the page type of the current member level. */
    @JvmStatic
    fun resolveTargetDtype(): String = resolveShowPageType()

    @JvmStatic
    fun isMemberPageType(pageType: String): Boolean = pageType == "8238" || pageType == "8239"

    override fun getPageTypeForGtype(): String? =
        if (WelderexAppEnvApi.getGtypeId() == 8221) resolveShowPageType() else null

    override fun getMappedValue(source: String?): String? {
        // Returns null when MemberPermissions.isBianxiOrFulu rejects the gtype or when source is
        // null or empty; otherwise it returns what cityCodeMap holds for source.
        if (!MemberPermissions.isBianxiOrFulu(WelderexAppEnvApi.getGtypeId()) || source.isNullOrEmpty()) return null
        return InputTypeConfig.cityCodeMap[source] as String?
    }

    @JvmStatic
    fun resolveShowPageType(): String {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val gtypeId = WelderexAppEnvApi.getGtypeId()
        val now = System.currentTimeMillis()

        // Reads the volatile field once, so the checks and the reused level all come from one
        // snapshot even if another thread replaces it.
        val cache = cachedResult
        val memberLevel: LwddV7MemberLevel?
        if (cache != null && cache.uid == uid && cache.gtypeId == gtypeId && now - cache.timeMillis < 2000L) {
            memberLevel = cache.level
        } else {
            memberLevel = resolveMemberLevel(gtypeId)
            // A cache that has only expired, with the same user, gtype and level, keeps both maps;
            // only a real change clears them.
            val old = cachedResult
            cachedResult = ShowPageTypeCache(uid, gtypeId, now, memberLevel)
            // 用户、gtype 或等级变化时清空类型缓存
            if (old == null || old.uid != uid || old.gtypeId != gtypeId || old.level != memberLevel) {
                typeCache.clear()
                routeCache.clear()
            }
        }

        // PRIMARY gives "8238" and INTERMEDIATE gives "8239", the two values isMemberPageType
        // accepts; ADVANCED, NONE and a null level all give "8221".
        return when (memberLevel) {
            // The levels as MemberPermissions.getLevelPrompt maps them.
            LwddV7MemberLevel.INTERMEDIATE -> "8239"
            LwddV7MemberLevel.PRIMARY -> "8238"
            LwddV7MemberLevel.ADVANCED, LwddV7MemberLevel.NONE -> "8221"
            null -> "8221"
        }
    }

    private fun resolveMemberLevel(gtypeId: Int): LwddV7MemberLevel? {
        // A gtype that isBianxiOrFulu rejects gets a null level, which resolveShowPageType maps to
        // "8221".
        if (!MemberPermissions.isBianxiOrFulu(gtypeId)) return null
        return MemberLevelProvider.resolveLevel(true)
    }
}
