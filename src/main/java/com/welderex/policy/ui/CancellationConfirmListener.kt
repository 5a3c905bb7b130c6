/*
 * Reacts to a confirmed cancellation by hiding the activity's info layout, showing its result
 * layout and setting RESULT_OK as the activity's result.
 */
package com.welderex.policy.ui

import android.app.Activity
import android.view.View

internal class CancellationConfirmListener(private val activity: UserAccountCancellationActivity) :
    UserAccountCancellationConfirmDialog.ConfirmListener {

    override fun onConfirmed() {
        activity.cancellationInfoLayout?.visibility = View.GONE
        activity.cancellationResultLayout?.visibility = View.VISIBLE

        activity.setResult(Activity.RESULT_OK)
    }
}
