// The app's access to the stored home module structure: the members its callers use.
package welderex.hub

/** Reads the module structure kept by [AppModuleCache] under "module_<gtypeId>". */
object ModuleConfig {
    /** The module types in the user's order, or in the server's order when the user set none. */
    @JvmStatic
    fun getModuleTypes(): ArrayList<String>? =
        AppModuleCache.ModuleHelper.getModuleUserTypes() ?: AppModuleCache.ModuleHelper.getModuleOriginalTypes()

    @JvmStatic
    fun getDomain(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    @JvmStatic
    fun getLogTag(): String? = AppModuleCache.ModuleHelper.logTag
}
