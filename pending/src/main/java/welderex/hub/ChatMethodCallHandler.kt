/*
 * Passes each Flutter method-channel call to a new FlutterChannelPlugin.CallHandler built around
 * the plugin, launched on the plugin's scope with the IO dispatcher, so onMethodCall returns
 * without waiting.
 */
package welderex.hub

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles calls from the plugin's [MethodChannel] on the IO dispatcher.
 */
internal class ChatMethodCallHandler(
  private val plugin: FlutterChannelPlugin,
): MethodChannel.MethodCallHandler {

  override fun onMethodCall(call: MethodCall, response: MethodChannel.Result) {
    val handler = FlutterChannelPlugin.CallHandler(plugin)
    plugin.scope.launch(Dispatchers.IO) {
      handler.handle(call, response)
    }
  }
}
