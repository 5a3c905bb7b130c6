package welderex.hub

/** Values stored per domain in the resource store ([ResourceStore2], table_app_resource_info). */
object DomainDataCache {
    @JvmStatic
    fun readData(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)
}
