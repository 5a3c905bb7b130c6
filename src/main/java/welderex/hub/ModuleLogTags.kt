// The app's log tag of the module API: the members its callers use.
package welderex.hub

object ModuleLogTags {
    @JvmStatic
    fun moduleApiTag(): String = "WelderexAppModuleApi"
}
