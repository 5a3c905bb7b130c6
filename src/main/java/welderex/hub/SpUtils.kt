// The app's SpUtils: Reads the app's text settings stored through PrefsHelper.
package welderex.hub

object SpUtils {
    /** The text stored under [key] for app [domain], or null. */
    @JvmStatic
    fun getString(domain: String, key: String): String? = PrefsHelper.read(domain, key)
}
