// The app's string settings by type and key: the key-value table PrefsHelper writes and DbPreference reads.
package welderex.hub

object CacheDataStore {
    @JvmStatic
    fun save(plat: String?, domain: String, key: String, value: String?) = PrefsHelper.put(plat ?: "0", domain, key, value)
}
