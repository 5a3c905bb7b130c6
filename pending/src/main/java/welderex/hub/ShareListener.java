/*
 * Reacts to share outcomes by logging each one at error level under ShareDaoHolder's tag. Cancel,
 * complete and error also show a matching toast, while the warning callback only logs.
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.framework.repo.share.dao.ShareDaoHolder;

public final class ShareListener implements ShareCallback {
    @Override
    public void onWarning2() {
        WelderexLogApi.INSTANCE.error(ShareDaoHolder.getTag(), "onWarning() -19");
    }

    @Override
    public void onCancel() {
        WelderexLogApi.INSTANCE.error(ShareDaoHolder.getTag(), "onCancel()");
        WelderexAppUiApi.Companion.showToast(StringRes.hub_share_cancle);
    }

    @Override
    public void onComplete2(Object data) {
        // The data is joined with string conversion, so a null result logs as null.
        WelderexLogApi.INSTANCE.error(ShareDaoHolder.getTag(), "onComplete() " + data);
        WelderexAppUiApi.Companion.showToast(StringRes.hub_share_success);
    }

    @Override
    public void onError2(Event error) {
        // Starts the text with the error code and passes the builder, the message, the logger and
        // the tag to HubUtils.appendAndLogError.
        HubUtils.appendAndLogError(new StringBuilder("onError() errorCode=").append(error.errorCode).append(" errorMessage="), (String) error.errorMessage, WelderexLogApi.INSTANCE, ShareDaoHolder.getTag());
        WelderexAppUiApi.Companion.showToast(StringRes.hub_share_error);
    }
}
