/*
 * onMethodCall passes the call to handle and reports a JSONException as a "json" error. handle
 * builds the OkHttp request on the calling thread and runs it on a shared cached thread pool. The
 * reply is posted back through a main-looper Handler. The client and the pool are static and
 * shared by every instance, while each instance has its own Handler.
 */
package welderex.hub;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Handler of the "welderex_request_plugin" channel: network requests proxied for Dart. A call
 * carries "url" and, for a POST, a "params" map sent as a form; the reply is the response body.
 */
public class PluginMethodHandler implements MethodChannel.MethodCallHandler {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        try {
            handle(methodCall, result);
        } catch (JSONException e) {
            result.error("json", e.getMessage(), null);
        }
    }

    public void handle(MethodCall methodCall, MethodChannel.Result result) throws JSONException {
        String url = methodCall.argument("url");
        // A missing or empty url is answered with notImplemented, not with an error.
        if (url == null || url.isEmpty()) {
            result.notImplemented();
            return;
        }
        Map<String, Object> params = methodCall.argument("params");
        // The request is a POST when the method name is "post" in any case, or when params are
        // present. So "post" with no params sends an empty form.
        boolean post = "post".equalsIgnoreCase(methodCall.method) || params != null;
        Request.Builder builder = new Request.Builder().url(url);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // String.valueOf turns a null value into the text "null" and other values into
                    // their toString.
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.post(form.build());
        }
        Request request = builder.build();
        EXECUTOR.execute(() -> {
            // try-with-resources closes the response after body.string() has read the whole body.
            // A null body replies with an empty string.
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : "";
                // Result callbacks are delivered on the main thread, so the reply is posted there.
                mainHandler.post(() -> result.success(text));
            } catch (IOException e) {
                // Only IOException is caught here, and it is reported with the code "request".
                mainHandler.post(() -> result.error("request", e.getMessage(), null));
            }
        });
    }
}
