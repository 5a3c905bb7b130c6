// Runs WebJsBridge's popBsAnimatePanel callback on the UI thread (class missing from the tree).
package welderex.hub

/**
 * Asks the bridge's stroke listener to show the stroke-order animation panel. Nothing happens when
 * no listener is set.
 */
class PopBsAnimatePanelRunnable(
    private val bridge: WebJsBridge,
    private val kind: Int
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onPopBSAnimatePanel()
    }
}
