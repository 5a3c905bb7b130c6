// The app's UserConfigStore: Per-type text settings of the app, stored through PrefsHelper (the app database's key-value table).
package welderex.hub

object UserConfigStore {
    /** Stores [value] under [key] for settings type [type] ("0" for the app's own) of app [domain]. */
    @JvmStatic
    fun put(type: String, domain: String, key: String, value: String?) = PrefsHelper.put(type, domain, key, value)
}
