// Runs WebJsBridge's stepPlayCompleted callback on the UI thread (class missing from the tree).
package welderex.hub

/**
 * Tells the bridge's stroke listener that one stroke step finished playing; [data] is the step as
 * the page sent it. Nothing happens when no listener is set.
 */
class StepPlayCompletedRunnable(
    private val kind: Int,
    private val bridge: WebJsBridge,
    private val data: String?
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onSvgStepPlayComplete(data.orEmpty())
    }
}
