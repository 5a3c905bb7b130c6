/*
 * Handles a click from an auth UI control and also acts as several functional and interceptor
 * adapters, each forwarding to a helper in welderex.hub. In onClick, the JSON payload is parsed
 * first. Then, when str matches 700002, a toast is shown unless the payload's isChecked flag reads
 * true. In apply and applyAsLong, any throwable from their helper escapes unchanged through
 * sneakyThrow. The class keeps no fields, so none of its paths share state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.ui.unit.Dp;

import com.welderex.framework.api.WelderexAppUiApi;
import com.huawei.hms.network.embedded.ba;
import com.huawei.hms.network.embedded.da;
import com.huawei.hms.network.embedded.w8;
import com.huawei.hms.network.embedded.z9;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import welderex.hub.FailableToLongFunctions;
import welderex.hub.NetworkInterceptors;
import welderex.hub.ObjectFunctions;
import welderex.hub.ValueChecks;

import java.io.IOException;

import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthClickHandler implements AuthUIControlClickListener, w8, FailableFunction, FailableToLongFunction {
    /**
     * Mutates sb in place: the Dp text form of f goes first, then str, and nothing is returned.
     */
    public static void appendDpValue(float f, StringBuilder sb, String str) {
        sb.append((Object) Dp.toString_impl(f));
        sb.append(str);
    }

    @Override
    public FailableFunction andThen(FailableFunction failableFunction) {
        return ObjectFunctions.andThen(this, failableFunction);
    }


    @Override
    public Object apply(Object t) {
        try {
            // Any throwable from ObjectFunctions.apply, checked ones included, is rethrown as is
            // rather than wrapped.
            return ObjectFunctions.apply(t);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long applyAsLong(Object t) {
        try {
            return FailableToLongFunctions.applyAsLongZero(t);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public z9 b(da daVar, ba baVar) throws IOException {
        return NetworkInterceptors.intercept(daVar, baVar);
    }


    @Override
    public FailableFunction compose(FailableFunction failableFunction) {
        return ObjectFunctions.compose(this, failableFunction);
    }

    @Override
    public void onClick(String str, Context context, String str_1) {
        JSONObject optJSONObject;
        try {
            // TextUtils.isEmpty treats null and empty alike, so both leave optJSONObject null.
            if (!TextUtils.isEmpty(str_1)) {
                optJSONObject = new JSONObject(str_1);
            } else {
                optJSONObject = null;
            }
        } catch (JSONException e) {
            // Malformed JSON falls back to an empty object, so the isChecked lookup below yields
            // false and the toast shows.
            optJSONObject = new JSONObject();
        }
        if (ValueChecks.areEqual(str, "700002")) {
            ValueChecks.checkNotNull(optJSONObject);
            // optBoolean returns false for a missing key, so only a true isChecked value
            // suppresses the toast.
            if (!optJSONObject.optBoolean("isChecked")) {
                WelderexAppUiApi.Companion_2.showToast(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.copy_right_check_and_agree_before_logging_in);
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
