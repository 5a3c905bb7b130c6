// The app's SystemPrefs: Writes the app's preference values (the shared preferences file of SharedPrefDelegate).
package welderex.hub

object SystemPrefs {
    @JvmStatic
    fun put(key: String, value: Any) = SharedPrefDelegate.putValue(key, value)
}
