/*
 * Runnable that carries one of two deferred actions in three untyped slots, chosen by kind. Kind 0
 * passes a string and a JSON object to a BaseJsInterface callback. Any other kind sets a
 * database's locale from a Flutter method call and replies once on its Result.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.web.js.BaseJsInterface;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come in the order first, second, kind, third, which differs from the field order.
     */
    public DeferredCall(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                BaseJsInterface.invokeJsCallback((BaseJsInterface) first, (String) second, (JSONObject) third);
                return;
            default:
                MethodCall call = (MethodCall) first;
                DatabaseHandle db = (DatabaseHandle) second;
                MethodChannel.Result result = (MethodChannel.Result) third;
                // Reading the map makes sure its class is initialized.
                HashMap databases = DatabaseRegistry.databases;
                // A missing locale argument gives null, which Locale.forLanguageTag rejects with
                // NullPointerException. The catch below then reports it as sqlite_error.
                String str = (String) call.argument("locale");
                try {
                    db.database.setLocale(Locale.forLanguageTag(str));
                    result.success(null);
                    return;
                } catch (Exception e) {
                    result.error("sqlite_error", "Error calling setLocale: " + e.getMessage(), null);
                    return;
                }
        }
    }
}
