/*
 * Sends the Flutter side one JSON event saying the page should update because the auth status
 * changed.
 */
package cn.telleto.android.digitize.module.home.ui

import welderex.hub.FlutterEventSinkHolder
import org.json.JSONObject

object PageUpdateNotifier {
    fun run() {
        /**
         * 通知画面数据更新
         */
        val eventSink = FlutterEventSinkHolder.eventSink
        // When no sink is set, the event is dropped and not queued.
        if (eventSink != null) {
            val eventData = JSONObject()
            eventData.put(
                "welderex_event_key_page",
                "welderex_event_update_page"
            )
            eventData.put(
                "welderex_event_key_env_changed",
                "welderex_event_key_auth_status_changed"
            )
            // The event is sent as a serialized JSON string, not as a map.
            eventSink.success(eventData.toString())
        }
    }
}
