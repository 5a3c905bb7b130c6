// The app's home-module storage access: domains, module types and the log tag.
package welderex.hub

object AppModuleStore {
    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun moduleDomain(gtypeId: String): String = getDomain(gtypeId)

    @JvmStatic
    fun getModuleTypes(): ArrayList<String>? = AppDomains.getModuleTypes()

    @JvmStatic
    fun getTag(): String? = AppModuleCache.ModuleHelper.logTag

    @JvmStatic
    fun tag(): String? = AppModuleCache.ModuleHelper.logTag
}
