// The app's reader of stored module resources: the members its callers use.
package welderex.hub

/** Reads values of the resource store ([ResourceStore2]). */
object MemoryStore {
    @JvmStatic
    fun read(domain: String, key: String): ByteArray? = ResourceStore2.read(domain, key)
}
