/*
 * Holds the Flutter EventChannel sink in PageEventBridge.eventSink while a page listens and clears
 * it on cancel. Code pushing events through the bridge therefore sees null when no listener is
 * active. Both callbacks log their arguments at error level.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.EventChannel

class PageEventStreamHandler : EventChannel.StreamHandler {

    override fun onListen(arguments: Any?, pageEventSink: EventChannel.EventSink?) {
        WelderexLogApi.error(
            tag = PageEventBridge.logTag,
            message = "EventChannel() onListen() arguments=" + arguments
                    + " pageEventSink=" + pageEventSink
        )
        // 保存发送数据给页面的 EventSink 对象(通过 pageEventSink 对象发送数据即可推送到页面)
        PageEventBridge.eventSink = pageEventSink
    }

    override fun onCancel(arguments: Any?) {
        WelderexLogApi.error(
            tag = PageEventBridge.logTag,
            message = "EventChannel() onCancel() arguments=$arguments"
        )
        // 清除保存的 EventSink 对象
        PageEventBridge.eventSink = null
    }
}
