/*
 * Handles the notification-permission switch for two screens, with the type given at construction
 * choosing SettingActivity for 0 and SuspendActivity for any other value. On every toggle, if the
 * permission is not yet granted, the sc_overapp_status_switch is unchecked. A permission request
 * follows, and its callback gets the activity and the toggled state.
 */
package cn.telleto.android.digitize.module.set.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppPermissionApi;

import welderex.hub.NullChecks;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseActivity activity;

    public SettingSwitchListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The activity must match the type, or the cast throws ClassCastException.
        switch (this.type) {
            case 0: {
                SettingActivity settingActivity = (SettingActivity) this.activity;
                WelderexAppPermissionApi.Companion companion = WelderexAppPermissionApi.Companion;
                // The switch is unchecked before the request so it does not stay on without the
                // permission; the request below runs whether or not the permission is granted.
                if (!companion.isNotificationPermissionsGranted(settingActivity)) {
                    View view = settingActivity.findViewById(R.id.sc_overapp_status_switch);
                    NullChecks.checkValueNotNull(view, "findViewById(...)");
                    ((SwitchCompat) view).setChecked(false);
                }
                // The callback is given isChecked as it arrived, not the switch state after the
                // reset above.
                companion.requestNotificationPermission(settingActivity, new SettingActivity$initView$2$1(settingActivity, isChecked));
                return;
            }
            default: {
                SuspendActivity suspendActivity = (SuspendActivity) this.activity;
                WelderexAppPermissionApi.Companion companion = WelderexAppPermissionApi.Companion;
                if (!companion.isNotificationPermissionsGranted(suspendActivity)) {
                    View view = suspendActivity.findViewById(R.id.sc_overapp_status_switch);
                    NullChecks.checkValueNotNull(view, "findViewById(...)");
                    ((SwitchCompat) view).setChecked(false);
                }
                companion.requestNotificationPermission(suspendActivity, new SuspendActivity$initView$1$1(suspendActivity, isChecked));
                return;
            }
        }
    }
}
