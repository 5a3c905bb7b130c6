/*
 * Flutter plugin that serves a "hdrender" method channel. Attaching to the engine creates the
 * channel and registers this handler, and detaching unregisters it. Only getPlatformVersion gets a
 * real answer.
 */
package welderex.hub

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** HdRenderPlugin */
class HdRenderPlugin: FlutterPlugin, MethodCallHandler {
  /**
   * Assigned in onAttachedToEngine, so detaching before attaching throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var channel : MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "hdrender")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      // Any other method name is reported back to the Dart caller as notImplemented.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }
}
