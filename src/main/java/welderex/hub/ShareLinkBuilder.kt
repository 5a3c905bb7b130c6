// The app's ShareLinkBuilder: the name the share pages give ShareLinks' share-link builder.
package welderex.hub

object ShareLinkBuilder {
    /** The share page link for [key] and [channel], as ShareLinks builds it. */
    @JvmStatic
    fun buildShareUrl(key: Any?, channel: Any?): String = ShareLinks.buildShareUrl(key, channel)
}
