package welderex.hub

/** The user's text settings under the name CallbackDispatcher uses: hands on to [UserSettings]. */
object UserPrefs {
    /** Stores [value] under [key] for the settings type [plat] ("0" for the app's own settings). */
    @JvmStatic
    fun putString(plat: String, domain: String, key: String, value: String?) = UserSettings.save(plat, domain, key, value)
}
