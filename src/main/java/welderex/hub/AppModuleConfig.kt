// The app's switch on where module intros come from: the stored module structure, as ModuleSwitch decides for module lists.
package welderex.hub

object AppModuleConfig {
    @JvmStatic
    fun isRemoteEnabled(): Boolean = ModuleSwitch.isEnabled()
}
