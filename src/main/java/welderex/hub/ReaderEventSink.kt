// The app's holder of the book reader's Flutter event sink: the members its callers use.
package welderex.hub

import io.flutter.plugin.common.EventChannel

/** The sink the book reader sends its page events to while the reader page listens. */
object ReaderEventSink {
    /** The one sink of the engine's page-event channel, kept in [BridgeHelper.eventSink]. */
    @JvmStatic
    var eventSink: EventChannel.EventSink?
        get() = BridgeHelper.eventSink
        set(value) { BridgeHelper.eventSink = value }
}
