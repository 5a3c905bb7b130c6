// The app's key/value store by domain: rows of table_app_resource_info through ResourceCache2.
package welderex.hub

object AppStorage {
    @JvmStatic
    fun putString(domain: String, key: String, value: String?) = ResourceCache2.putResource(domain, key, value, null)

    @JvmStatic
    fun putValue(domain: String, key: String, value: String?) = putString(domain, key, value)

    @JvmStatic
    fun save(domain: String, key: String, value: String?) = putString(domain, key, value)

    @JvmStatic
    fun getValue(domain: String, key: String): String? = ResourceCache2.queryValuesByKeys(arrayListOf(key), domain).firstOrNull()
}
