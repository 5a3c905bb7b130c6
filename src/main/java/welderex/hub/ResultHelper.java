// The app's helpers around kotlin.Result in compiled coroutines and a few UI/log calls: the members its callers use.
package welderex.hub;

import android.app.Activity;
import android.widget.Toast;

import com.welderex.log.api.WelderexLogApi;

public final class ResultHelper {
    private ResultHelper() {
    }

    /** Throws the exception held by a failed kotlin.Result value; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A kotlin.Result value holding [exception]. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Logs [exception] under the class name of [source]. */
    public static void logError(Object source, WelderexLogApi log, Throwable exception) {
        log.exception(source == null ? null : source.getClass().getSimpleName(), exception, null);
    }

    /** Shows [text] in a short toast. */
    public static void showGrayToast(Activity activity, CharSequence text) {
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
