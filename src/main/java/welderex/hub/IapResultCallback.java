/*
 * Listener pair for a Huawei IAP task. On success it launches the returned StartIapActivityResult
 * from the stored activity. On failure it passes the activity and exception to IapErrorHandler.
 */
package welderex.hub;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.StartIapActivityResult;

public final class IapResultCallback implements OnSuccessListener, OnFailureListener {

    public final Activity activity;

    public IapResultCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * 成功，觸發
     */
    @Override
    public void onSuccess(Object o) {
        //成功,啟動支付
        StartIapActivityResult productInfoResult = ((StartIapActivityResult) o);
        // A null result is ignored, so nothing is launched and no error is reported.
        if (productInfoResult != null) {
            productInfoResult.startActivity(activity);
        }
    }

    /**
     * 失敗，觸發
     */
    @Override
    public void onFailure(Exception e) {
        IapErrorHandler.handle(activity, e);
    }

}
