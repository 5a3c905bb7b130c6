// The Flutter bridge's page-event sink: the sink the Flutter side listens on, set by the page event stream handler.
package com.welderex.flutter.bridge

import io.flutter.plugin.common.EventChannel
import welderex.hub.PageEventBridge

object WelderexFlutterBridge {
    /** The page event sink while the Flutter side listens; null otherwise. */
    @JvmStatic
    val eventSink: EventChannel.EventSink?
        get() = PageEventBridge.eventSink
}
