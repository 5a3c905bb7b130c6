package welderex.hub

import io.flutter.plugin.common.EventChannel

/** The event sink of the Flutter page-event channel ([BridgeHelper.eventSink]); null while no page listens. */
object FlutterEventSinkHolder {
    @JvmStatic
    val eventSink: EventChannel.EventSink?
        get() = BridgeHelper.eventSink
}
