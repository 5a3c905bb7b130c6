/*
 * Submit handler for the user info collection screen. It checks the view model's role info in a
 * fixed order and stops at the first gap, showing a toast. Role is always required. School stage
 * is required only while getSaving is true. Grade is checked only while getLoaded is true. If
 * every check passes, the info is saved through saveUiCollections, whose callback calls
 * onUserInfoCollected on the activity.
 */
package cn.telleto.android.digitize.module.init.ui;

import android.view.View;

import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.NullChecks;


public final class UserInfoSubmitClickListener implements android.view.View.OnClickListener {
    public final UserInfoCollectActivity activity;

    public UserInfoSubmitClickListener(UserInfoCollectActivity userInfoCollectActivity) {
        UserInfoCollectActivity userInfoCollectActivity2 = userInfoCollectActivity;
        this.activity = userInfoCollectActivity2;
    }

    @Override
    public final void onClick(View view) {
        UserInfoCollectActivity userInfoCollectActivity = this.activity;
        String role = ((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getRoleInfo().getRole();
        // Null and empty both count as missing, here and in the two checks below.
        if (role == null || role.length() == 0) {
            userInfoCollectActivity.showToast(userInfoCollectActivity.getString(R.string.ui_collect_no_role));
            return;
        }
        if (((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getSaving()) {
            String schoolStage = ((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getRoleInfo().getSchoolStage();
            if (schoolStage == null || schoolStage.length() == 0) {
                userInfoCollectActivity.showToast(userInfoCollectActivity.getString(R.string.ui_collect_no_childedu));
                return;
            }
        }
        // Example: loaded is true, grade is empty and the stage equals the role_child_xlq string,
        // so no toast appears and the save goes ahead. Any other stage shows ui_collect_no_grade.
        if (((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getLoaded()) {
            String grade = ((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getRoleInfo().getGrade();
            if (grade == null || grade.length() == 0) {
                // A missing grade is accepted for the preschool stage
                if (!NullChecks.areEqual(userInfoCollectActivity.getString(R.string.role_child_xlq), ((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel()).getRoleInfo().getSchoolStage())) {
                    userInfoCollectActivity.showToast(userInfoCollectActivity.getString(R.string.ui_collect_no_grade));
                    return;
                }
            }
        }
        // onUserInfoCollected runs only through this callback, so when it fires is decided by
        // saveUiCollections.
        UserInfoCollectViewModel.saveUiCollections((UserInfoCollectViewModel) userInfoCollectActivity.getViewModel(), () -> {
            userInfoCollectActivity.onUserInfoCollected();
            return kotlin.Unit.INSTANCE;
        });
    }
}
