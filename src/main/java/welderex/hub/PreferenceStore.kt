// The app's writer of flags into the default preferences: the members its callers use.
package welderex.hub

/** Writes values into the app's default preferences ([Prefs]). */
class PreferenceStore private constructor() {

    fun putBoolean(key: String, value: Boolean) = Prefs.put(key, value)

    companion object {
        @JvmStatic
        val instance: PreferenceStore by lazy { PreferenceStore() }

        @JvmStatic
        fun put(key: String, value: Any?) = Prefs.put(key, value)

        @JvmStatic
        fun put(value: Boolean, key: String) = Prefs.put(key, value)
    }
}
