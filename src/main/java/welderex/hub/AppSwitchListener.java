/*
 * Receives app-switch calls from BigImageJsInterface and hands dtype and pkgname to an
 * AppOpenButtonUpdater that runs on the detail activity's UI thread.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity;
import cn.telleto.android.digitize.module.auth.ui.AppOpenButtonUpdater;
import cn.telleto.android.digitize.repo.web.js.BigImageJsInterface;

public final class AppSwitchListener implements BigImageJsInterface.OnSwitchAppListener {

    public final AppDetailActivity activity;

    public AppSwitchListener(AppDetailActivity appDetailActivity) {
        this.activity = appDetailActivity;
    }

    @Override // cn.telleto.android.digitize.repo.web.js.BigImageJsInterface.OnSwitchAppListener
    public final void onSwitch(String dtype, String durl, String pkgname) {
        AppDetailActivity activity = this.activity;
        // runOnUiThread runs the updater at once if the call is already on the UI thread and
        // queues it otherwise. durl is not passed on.
        activity.runOnUiThread(new AppOpenButtonUpdater(dtype, activity, pkgname));
    }
}
