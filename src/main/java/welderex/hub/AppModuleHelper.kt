// The app's home-module storage access: the domain of a gtype's modules and the log tag.
package welderex.hub

object AppModuleHelper {
    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun tag(): String? = AppModuleCache.ModuleHelper.logTag
}
