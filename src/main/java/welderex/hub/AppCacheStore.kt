// The app's small key/value cache: entries kept in the app's SharedPreferences.
package welderex.hub

class AppCacheStore private constructor() {
    fun remove(key: String) {
        Prefs.getSharedPreferences().edit().remove(key).apply()
    }

    companion object {
        @JvmStatic
        val instance: AppCacheStore by lazy { AppCacheStore() }
    }
}
