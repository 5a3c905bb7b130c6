// Runs WebJsBridge's stepPlayStart callback on the UI thread (class missing from the tree).
package welderex.hub

/**
 * Tells the bridge's stroke listener that one stroke step started playing; [data] is the step as
 * the page sent it. Nothing happens when no listener is set.
 */
class StepPlayStartRunnable(
    private val kind: Int,
    private val bridge: WebJsBridge,
    private val data: String?
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onSvgStepPlayStart(data.orEmpty())
    }
}
