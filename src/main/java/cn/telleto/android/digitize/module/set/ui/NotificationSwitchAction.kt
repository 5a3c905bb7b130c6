/*
 * Invoking this callable applies the captured switch state: the helper shows or cancels the
 * notification, and the activity then records that state.
 */
package cn.telleto.android.digitize.module.set.ui

import welderex.hub.ClipboardSearchHelper

class NotificationSwitchAction(private val activity: SettingActivity, private val isChecked: Boolean) :
    () -> Unit {
    override fun invoke() {
        // Shows or cancels the quick-search notification.
        ClipboardSearchHelper.showQuickSearchNotification(activity, isChecked)
        activity.quickSearchStatus = isChecked
    }
}
