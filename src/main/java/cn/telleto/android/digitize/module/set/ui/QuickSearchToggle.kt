/*
 * Passes the chosen state to the quick-search notification helper, then saves it in the settings
 * page's quickSearchStatus preference.
 */
package cn.telleto.android.digitize.module.set.ui

import welderex.hub.ClipboardSearchHelper

class QuickSearchToggle(
        private val activity: SettingActivity,
        private val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        ClipboardSearchHelper.showQuickSearchNotification(activity, enabled)
        activity.quickSearchStatus = enabled
    }
}
