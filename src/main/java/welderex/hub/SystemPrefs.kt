// The app's SystemPrefs (missing from the tree): Writes the app's preference values (the shared preferences file of SharedPrefDelegate).
package welderex.hub

object SystemPrefs {
    @JvmStatic
    fun put(key: String, value: Any) = SharedPrefDelegate.putValue(key, value)
}
