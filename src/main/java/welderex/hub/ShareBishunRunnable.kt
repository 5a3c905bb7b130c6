// Runs WebJsBridge's shareBishun callback on the UI thread (class missing from the tree).
package welderex.hub

/**
 * Asks the bridge's stroke listener to share the stroke-order animation. Nothing happens when no
 * listener is set.
 */
class ShareBishunRunnable(
    private val bridge: WebJsBridge,
    private val kind: Int
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onBSShare()
    }
}
