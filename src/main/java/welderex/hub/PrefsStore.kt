// The app's writer of text values under a domain and key: the members its callers use.
package welderex.hub

/** Stores text values in the resource store ([ResourceStore2]) under [domain] and key. */
object PrefsStore {
    @JvmStatic
    fun put(domain: String, key: String, value: String?) = ResourceStore2.putString(domain, key, value, null)
}
