// The app's key/value store by domain (missing): rows of table_app_resource_info through ResourceCache2.
package welderex.hub

object CacheDataStore {
    @JvmStatic
    fun save(plat: String?, domain: String, key: String, value: String?) = ResourceCache2.putResource(domain, key, value, plat)
}
