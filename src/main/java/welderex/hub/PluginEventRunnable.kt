// The app's sender of page events to the Flutter pages: the members its callers use.
package welderex.hub

/**
 * Sends [data] (a JSON event) to the listening Flutter page through [PageEventBridge]; run on the
 * UI thread. [type] 1 is a page event; [source] is the screen that sent it.
 */
class PluginEventRunnable(private val type: Int, private val data: String, private val source: Any?) : Runnable {
    override fun run() {
        PageEventBridge.eventSink?.success(data)
    }
}
