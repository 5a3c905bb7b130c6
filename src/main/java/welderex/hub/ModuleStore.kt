// The app's access to the home module structure: the members its callers use.
package welderex.hub

/** The module types and storage domain of the home modules ([AppModuleCache]). */
object ModuleStore {
    @JvmStatic
    fun getModuleTypes(): ArrayList<String>? = ModuleConfig.getModuleTypes()

    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun getLogTag(): String? = AppModuleCache.ModuleHelper.logTag
}
