// The app's string settings kept in the database (table_framework_kv_0000): the members its callers use.
package welderex.hub

/**
 * Text values stored in the key-value table of the app database under a type ("0" for the app's
 * own settings) and a key; the domain is the app's name and does not split the table further.
 */
object PrefsHelper {
    private const val DEFAULT_TYPE = "0"

    private fun typeOf(plat: String?): Int = plat?.toIntOrNull() ?: 0

    @JvmStatic
    fun put(plat: String, domain: String, key: String, value: String?) {
        KeyValueStore.Store.put(typeOf(plat), key, value ?: "")
    }

    @JvmStatic
    fun write(plat: String, domain: String, key: String, value: String?) = put(plat, domain, key, value)

    @JvmStatic
    fun putString(plat: String, domain: String, key: String, value: String?) = put(plat, domain, key, value)

    @JvmStatic
    fun putString(domain: String, key: String, value: String?) = put(DEFAULT_TYPE, domain, key, value)

    @JvmStatic
    fun saveString(domain: String, key: String, value: String?) = put(DEFAULT_TYPE, domain, key, value)

    /** The value of [key], or null when none is stored. */
    @JvmStatic
    fun read(domain: String, key: String): String? = KeyValueStore.Store.get(0, key)
}
