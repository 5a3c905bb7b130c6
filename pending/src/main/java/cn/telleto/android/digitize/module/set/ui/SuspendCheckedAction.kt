/*
 * Applies a switch state: stores it through ReviewNotifyHelper, then mirrors it in the activity's
 * quickSearchStatus.
 */
package cn.telleto.android.digitize.module.set.ui

import cn.telleto.android.digitize.repo.notify.ReviewNotifyHelper

class SuspendCheckedAction(private val activity: SuspendActivity, private val isChecked: Boolean) :
        () -> Unit {
    override fun invoke() {
        ReviewNotifyHelper.setReviewNotify(activity, isChecked)
        activity.quickSearchStatus = isChecked
    }
}
