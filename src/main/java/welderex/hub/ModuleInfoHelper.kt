// The app's log tag of the module data code: the members its callers use.
package welderex.hub

object ModuleInfoHelper {
    @JvmStatic
    fun logTag(): String? = AppModuleCache.ModuleHelper.logTag
}
