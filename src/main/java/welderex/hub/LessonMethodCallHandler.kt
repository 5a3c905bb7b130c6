package welderex.hub

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handler of the "welderex_lesson_plugin" channel. The lesson calls are answered by the screen
 * that shows the Flutter lesson page (the helper's delegate); with no such screen the call is not
 * implemented.
 */
class LessonMethodCallHandler(
    private val helper: FlutterEngineHelper,
    private val mode: Int,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        WelderexLogApi.debug(FlutterChannelBridge.TAG, "MethodChannel->${call.method} mode=$mode")
        val delegate = helper.methodCallDelegate
        if (delegate != null) {
            delegate.handleMethodCall(call, result)
        } else {
            result.notImplemented()
        }
    }
}
