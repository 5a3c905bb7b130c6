// The app's builder of picture URLs: the members its callers use.
package welderex.hub

object NetUrls {
    /** Picture [name] on the image server. */
    @JvmStatic
    fun getImageUrl(name: String): String = ResourceUrls.imageUrl(name)
}
