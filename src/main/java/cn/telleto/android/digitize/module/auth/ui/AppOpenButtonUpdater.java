/*
 * Refreshes an app detail page's open/download button. It hides the button for appId "8027".
 * Otherwise it shows the button, labeled open or free download by whether the package is
 * installed. After 300 ms it posts an action on the button container carrying the installed flag,
 * the package name and the activity.
 */
package cn.telleto.android.digitize.module.auth.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppMarketApi;

import welderex.hub.ViewUtils2;

public final class AppOpenButtonUpdater implements Runnable {
    public final String appId;
    public final AppDetailActivity activity;
    public final String packageName;

    public AppOpenButtonUpdater(String str, AppDetailActivity activity, String str2) {
        this.appId = str;
        this.activity = activity;
        this.packageName = str2;
    }

    @Override
    public final void run() {
        AppDetailActivity activity = this.activity;
        // The app's own detail page hides the open/download button
        if (this.appId.equals("8027")) {
            ViewUtils2.setVisible((LinearLayout) activity.findViewById(R.id.ll_open_download_btn), false);
            return;
        }
        ViewUtils2.setVisible((LinearLayout) activity.findViewById(R.id.ll_open_download_btn), true);
        String str = this.packageName;
        // The install state is read once and passed to the delayed action, so the label and the
        // action use the same value even if it changes within the 300 ms.
        boolean isOtherAppInstalled = WelderexAppMarketApi.Companion.isOtherAppInstalled(str);
        if (isOtherAppInstalled) {
            ((TextView) activity.findViewById(R.id.tv_open_app)).setText(activity.getString(R.string.open));
        } else {
            ((TextView) activity.findViewById(R.id.tv_open_app)).setText(activity.getString(R.string.free_download));
        }
        // The delay is in milliseconds and is posted on the container view, so it runs on that
        // view's thread.
        ViewUtils2.postDelayed((LinearLayout) activity.findViewById(R.id.ll_open_download_btn), 300L, new OpenDownloadButtonAction(isOtherAppInstalled, str, activity));
    }
}
