// The app's ad page resources: the files of an ad page (html, url_prefix, rules) kept in the resource store.
package welderex.hub

/** Files that the page-feedback download stored for an ad page, keyed by the ad's id. */
object AdAssets {

    /** The stored file [name] of the ad page [adId] ("rules", "url_prefix", ...), or null. */
    @JvmStatic
    fun readFile(adId: String, name: String): ByteArray? = ResourceStore2.getResource(adId, name)
}
