// The app's SettingsStore: The app's key-value settings, kept in the shared preferences file of SharedPrefDelegate.
package welderex.hub

object SettingsStore {
    @JvmStatic
    val instance: SettingsStore get() = this

    /** Opens the settings file now, so later reads don't wait for the disk. */
    fun load() {
        SharedPrefDelegate.sharedPreference
    }

    @JvmStatic
    fun put(key: String, value: Any) = SharedPrefDelegate.putValue(key, value)

    /** Same as [put], with the value first. */
    @JvmStatic
    fun putValue(value: Any, key: String) = SharedPrefDelegate.putValue(key, value)
}
