/*
 * Shows or hides the quick-search notification through ClipboardSearchHelper and then saves the
 * chosen state into the activity's quickSearchStatus.
 */
package cn.telleto.android.digitize.module.set.ui

import welderex.hub.ClipboardSearchHelper

class ClipboardToggleTask(private val activity: SuspendActivity, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        ClipboardSearchHelper.showQuickSearchNotification(activity, enabled)
        activity.quickSearchStatus = enabled
    }
}
