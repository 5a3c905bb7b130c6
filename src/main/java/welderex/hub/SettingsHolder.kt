// The app's SettingsHolder: The app's key-value settings, reached as SettingsHolder.instance or SettingsHolder.store; kept in the shared preferences file of SharedPrefDelegate.
package welderex.hub

object SettingsHolder {
    @JvmStatic
    val instance: SettingsHolder get() = this

    @JvmStatic
    val store: SettingsHolder get() = this

    fun saveValue(value: Any, key: String) = SharedPrefDelegate.putValue(key, value)

    fun putValue(value: Any, key: String) = SharedPrefDelegate.putValue(key, value)
}
