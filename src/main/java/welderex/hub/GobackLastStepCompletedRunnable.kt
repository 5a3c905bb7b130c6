// Runs WebJsBridge's gobackLastStepCompleted callback on the UI thread.
package welderex.hub

/**
 * Tells the bridge's stroke listener that going back one stroke step finished; [data] is the step
 * as the page sent it. Nothing happens when no listener is set.
 */
class GobackLastStepCompletedRunnable(
    private val kind: Int,
    private val bridge: WebJsBridge,
    private val data: String?
) : Runnable {
    override fun run() {
        bridge.strokePlayListener?.onSvgStepBackComplete(data.orEmpty())
    }
}
