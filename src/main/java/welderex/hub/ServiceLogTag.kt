// The app's ServiceLogTag: Log tags of the app's services.
package welderex.hub

object ServiceLogTag {
    /** The tag of the clipboard search service. */
    @JvmStatic
    fun getClipboardSearchTag(): String = "ClipboardSearchService"
}
