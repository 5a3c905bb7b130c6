// The app's holder of the Flutter page event sink: the members its callers use.
package welderex.hub

import io.flutter.plugin.common.EventChannel

/** The sink of the "welderex_event_page_plugin" event channel while a page listens. */
object PageEventBridge {
    @JvmStatic
    val logTag: String = "PageEventBridge"

    /** The one sink of the engine's page-event channel, kept in [BridgeHelper.eventSink]. */
    @JvmStatic
    var eventSink: EventChannel.EventSink?
        get() = BridgeHelper.eventSink
        set(value) { BridgeHelper.eventSink = value }
}
