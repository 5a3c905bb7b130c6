// The app's switch between the per-gtype module store and the default one: the members its callers use.
package welderex.hub

object ModuleStoreSwitch {
    /** Module data is kept per gtype under "module_<gtypeId>" (see [AppModuleCache]). */
    @JvmStatic
    fun isDomainStore(): Boolean = true
}
