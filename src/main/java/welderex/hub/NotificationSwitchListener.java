/*
 * Handles changes of a settings switch. While notification permission is missing, it first forces
 * the overlay switch off. It then requests notification permission with a QuickSearchToggle that
 * carries the activity and the new checked state. The request is made on every change, whether or
 * not permission is already granted.
 */
package welderex.hub;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import cn.telleto.android.digitize.module.set.ui.SettingActivity;
import cn.telleto.android.digitize.module.set.ui.QuickSearchToggle;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppPermissionApi;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity activity = this.activity;
        WelderexAppPermissionApi.Companion companion = WelderexAppPermissionApi.Companion;
        // Turn the switch back off until the permission has been granted
        if (!companion.isNotificationPermissionsGranted(activity)) {
            ((SwitchCompat) activity.findViewById(R.id.sc_overapp_status_switch)).setChecked(false);
        }
        // The new checked state travels with the request callback, so it is applied only when that
        // callback runs.
        companion.requestNotificationPermission(activity, new QuickSearchToggle(activity, isChecked));
    }

    public NotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }
}
