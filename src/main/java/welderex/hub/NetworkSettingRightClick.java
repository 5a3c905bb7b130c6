/*
 * On click, checks the held screen for null and starts the system's top-level settings screen from
 * it.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity;

/** The right toolbar button of the network setting screen: opens the system settings. */
public final class NetworkSettingRightClick implements View.OnClickListener {
    public final NetworkSettingActivity target;

    public NetworkSettingRightClick(NetworkSettingActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.target;
        // A null target throws NullPointerException here, before any intent is built.
        NullChecks.checkParameter(activity, "");
        // The action string is that of Settings.ACTION_SETTINGS.
        activity.startActivity(new Intent("android.settings.SETTINGS"));
    }
}
