package welderex.hub

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handler of the "welderex_log_plugin" channel: writes the log lines sent by the Flutter pages to
 * the app log. The method name is the level (debug, info, warn, error); the arguments are either
 * the text itself or a map with "tag" and "message"/"msg"/"log".
 */
class LogMethodCallHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments
        val tag: String
        val message: String?
        if (args is Map<*, *>) {
            tag = args["tag"]?.toString() ?: TAG
            message = (args["message"] ?: args["msg"] ?: args["log"])?.toString()
        } else {
            tag = TAG
            message = args?.toString()
        }
        when (call.method) {
            "debug", "d", "dLog" -> WelderexLogApi.debug(tag, message)
            "info", "i", "iLog" -> WelderexLogApi.info(tag, message)
            "warn", "w", "wLog", "error", "e", "eLog" -> WelderexLogApi.error(tag, message)
            "log" -> WelderexLogApi.info(tag, message)
            else -> {
                result.notImplemented()
                return
            }
        }
        result.success(null)
    }

    companion object {
        const val TAG = "FlutterLog"
    }
}
