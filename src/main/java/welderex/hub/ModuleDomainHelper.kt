// The app's helper naming the storage domain of home modules: the members its callers use.
package welderex.hub

object ModuleDomainHelper {
    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun getTag(): String? = AppModuleCache.ModuleHelper.logTag
}
