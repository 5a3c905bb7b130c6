/*
 * Runs onRun each time elapsedTime is asked for, and returns -1 instead of a measured duration.
 */
package welderex.hub

class DeferredCallbackTask(
    name: String,
    val onRun: () -> Unit
) : NamedMetric(name, true) {
    override fun elapsedTime(): Long {
        onRun()
        return -1L
    }
}
