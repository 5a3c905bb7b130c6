/*
 * Reports the outcome of an install back to the OffLineCikuDownLoadActivity that owns it. On
 * success it passes the stored path to onInstallSuccess. Otherwise it loads the install-failure
 * string resource and passes both the path and that message to onInstallFailed.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.set.ui.OffLineCikuDownLoadActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class CikuInstallTask implements Runnable {
    public final boolean success;
    public final OffLineCikuDownLoadActivity activity;
    public final String path;

    public CikuInstallTask(boolean z, OffLineCikuDownLoadActivity offlineActivity, String str) {
        this.success = z;
        this.activity = offlineActivity;
        this.path = str;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        OffLineCikuDownLoadActivity offlineActivity = this.activity;
        String savePath = this.path;
        if (success) {
            offlineActivity.onInstallSuccess(savePath);
        } else {
            String fail = offlineActivity.getString(R.string.ciku_install_fail);
            // Fails fast if getString yields null, so onInstallFailed always gets a non-null
            // message.
            Intrinsics.checkNotNullExpressionValue(fail, "getString(R.string.ciku_install_fail)");
            offlineActivity.onInstallFailed(savePath, fail);
        }
    }
}
