// The app's switch deciding that module lists come from the module API: the members its callers use.
package welderex.hub

object ModuleSwitch {
    /** The user's modules are read through the module API (the stored module structure). */
    @JvmStatic
    fun isEnabled(): Boolean = true
}
