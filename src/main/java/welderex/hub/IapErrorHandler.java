package welderex.hub;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.iap.IapApiException;

import com.welderex.log.api.WelderexLogApi;

/**
 * Handles a failed HMS in-app purchase request: it logs the failure (with the status code when
 * the exception carries one); nothing is treated as paid.
 */
public final class IapErrorHandler {

    private IapErrorHandler() {
    }

    public static void handle(Activity activity, Exception e) {
        if (e instanceof IapApiException) {
            int statusCode = ((IapApiException) e).getStatusCode();
            WelderexLogApi.INSTANCE.eLog("[华为支付] startIapActivity()->onFailure() activity=" + activity + " statusCode=" + statusCode);
            return;
        }
        WelderexLogApi.INSTANCE.eLog("[华为支付] startIapActivity()->onFailure() activity=" + activity + " error=" + Log.getStackTraceString(e));
    }
}
