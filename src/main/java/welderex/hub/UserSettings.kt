// The app's UserSettings: the user's text settings in the app database's key-value table, handed on to PrefsHelper.
package welderex.hub

object UserSettings {
    /** Stores [value] under [key] for the settings type [plat] ("0" for the app's own settings). */
    @JvmStatic
    fun save(plat: String, domain: String, key: String, value: String?) = PrefsHelper.put(plat, domain, key, value)
}
