/*
 * Global Flutter event sink slot plus a lazily computed log tag.
 */
package welderex.hub

import io.flutter.plugin.common.EventChannel

object BridgeHelper {

    object LogTagHolder {
        val logTag by lazy(TagNameInitializer)
    }

    var eventSink: EventChannel.EventSink? = null
}
