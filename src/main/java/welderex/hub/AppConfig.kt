// The app's config access: the app's manifest meta-data values.
package welderex.hub

object AppConfig {
    @JvmStatic
    fun getString(name: String): String? = ConfigStore.get(name)
}
