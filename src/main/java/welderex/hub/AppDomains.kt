// The app's home-module storage domains: hands on to AppModuleCache.ModuleHelper.
package welderex.hub

import org.json.JSONObject

object AppDomains {
    /** Storage domain of one gtype's modules ("module_<gtypeId>"). */
    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun getLessonDomain(gtypeId: String): String = getDomain(gtypeId)

    /** The module types in the user's order, or the server's; null when none are stored. */
    @JvmStatic
    fun getDomains(): ArrayList<String>? = getModuleTypes()

    @JvmStatic
    fun getModuleTypes(): ArrayList<String>? =
        AppModuleCache.ModuleHelper.getModuleUserTypes() ?: AppModuleCache.ModuleHelper.getModuleOriginalTypes()

    @JvmStatic
    fun saveLessonData(gtypeId: String, lessonData: JSONObject?) =
        AppModuleCache.ModuleHelper.updateModuleLessonData(gtypeId, lessonData)

    @JvmStatic
    fun getLogTag(): String? = AppModuleCache.ModuleHelper.logTag

    @JvmStatic
    fun getTag(): String? = AppModuleCache.ModuleHelper.logTag
}
