// The app's holder of the book reader's Flutter event sink: the members its callers use.
package welderex.hub

import io.flutter.plugin.common.EventChannel

/** The sink of the book reader's event channel while the reader page listens. */
object ReaderEventSink {
    @JvmStatic
    var eventSink: EventChannel.EventSink? = null
}
