// The app's SchemeRouter: Share-link builders reached as SchemeRouter.x from the share screens; same as SchemeShareHelper's.
package welderex.hub

object SchemeRouter {
    @JvmStatic
    fun buildShareUrl(id: Any?, platform: Any?, shareType: Any?, ts: Long): String =
        ShareLinks.buildShareUrl(id, platform, shareType, ts)

    @JvmStatic
    fun buildShareUrlForPage(pageType: Any?, source: Any?): String = ShareLinks.buildShareUrlForPage(pageType, source)
}
