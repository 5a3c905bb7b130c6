package welderex.hub;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;

public interface PluginMethodHandler {
    /**
     * Handles one Flutter method call and replies through result; may throw JSONException.
     */
    void handle(MethodCall methodCall, MethodChannel.Result result) throws JSONException;
}
