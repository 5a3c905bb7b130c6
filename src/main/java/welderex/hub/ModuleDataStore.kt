// The app's reader of stored module data: the members its callers use.
package welderex.hub

/** Reads module data kept in the resource store ([ResourceStore2]) under "module_<gtypeId>". */
object ModuleDataStore {
    @JvmStatic
    fun read(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)

    @JvmStatic
    fun getBytes(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)

    @JvmStatic
    fun queryData(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)
}
