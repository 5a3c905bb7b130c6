package cn.telleto.android.digitize.module.home.fragment

import welderex.hub.BridgeHelper
import org.json.JSONObject

/**
 * hybrid event publisher that signals flutter layers to update the page when auth state changes.
 */
class SendPageUpdateEvent {
    operator fun invoke() {
        // With no event sink attached, the event is dropped rather than queued for later delivery.
        BridgeHelper.eventSink?.let { sink ->
            val eventData = JSONObject()
            eventData.put("welderex_event_key_page", "welderex_event_update_page")
            eventData.put("welderex_event_key_env_changed", "welderex_event_key_auth_status_changed")
            val jsonStr = eventData.toString()
            sink.success(jsonStr)
        }
    }
}
