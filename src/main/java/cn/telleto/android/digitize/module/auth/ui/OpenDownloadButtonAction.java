package cn.telleto.android.digitize.module.auth.ui;

import android.content.Intent;
import android.widget.LinearLayout;

import com.welderex.framework.api.WelderexAppMarketApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the app detail page's open/download button act on its label: an installed app is opened,
 * any other is looked up in the store.
 */
public final class OpenDownloadButtonAction implements Function1<LinearLayout, Unit> {
    public final boolean installed;
    public final String packageName;
    public final AppDetailActivity activity;

    public OpenDownloadButtonAction(boolean installed, String packageName, AppDetailActivity activity) {
        this.installed = installed;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public Unit invoke(LinearLayout button) {
        button.setOnClickListener(v -> {
            Intent launch = installed && packageName != null
                    ? activity.getPackageManager().getLaunchIntentForPackage(packageName) : null;
            if (launch != null) {
                activity.startActivity(launch);
            } else {
                WelderexAppMarketApi.Companion.openMarket(packageName);
            }
        });
        return Unit.INSTANCE;
    }
}
