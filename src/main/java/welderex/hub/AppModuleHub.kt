// The app's home-module storage access: the domain of a gtype's modules and the log tag.
package welderex.hub

object AppModuleHub {
    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    val tag: String?
        get() = AppModuleCache.ModuleHelper.logTag
}
