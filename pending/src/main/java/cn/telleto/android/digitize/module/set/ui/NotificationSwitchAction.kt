package cn.telleto.android.digitize.module.set.ui

import cn.telleto.android.digitize.repo.notify.NotificationApiConstants

class NotificationSwitchAction(private val activity: SettingActivity, private val isChecked: Boolean) :
    () -> Unit {
    override fun invoke() {
        NotificationApiConstants.notificationInstance.updateQuickSearchNotification(activity, isChecked)
        activity.quickSearchStatus = isChecked
    }
}
