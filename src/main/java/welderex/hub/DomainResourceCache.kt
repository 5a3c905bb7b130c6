package welderex.hub

/** Values stored per domain in the resource store ([ResourceStore2], table_app_resource_info). */
object DomainResourceCache {
    @JvmStatic
    fun getBytes(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)

    /** Stores the text [value] of [key] in [domain]. */
    @JvmStatic
    fun putString(domain: String, key: String, value: String?) = ResourceStore2.putString(domain, key, value, null)
}
