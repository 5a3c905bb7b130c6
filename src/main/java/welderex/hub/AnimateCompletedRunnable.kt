// Runs WebJsBridge's animateCompleted callback on the UI thread (class missing from the tree).
package welderex.hub

/**
 * Tells the bridge's stroke listener that the whole stroke animation finished playing; [data] is
 * what the page sent. Nothing happens when no listener is set.
 */
class AnimateCompletedRunnable(
    private val bridge: WebJsBridge,
    private val data: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onSvgPlayFinished(data.orEmpty())
    }
}
