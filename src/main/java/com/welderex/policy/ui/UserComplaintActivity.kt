/*
 * Shows the complaint contact screen. Long pressing the phone number or the email address copies
 * the matching string resource to the clipboard and shows a copy-success toast.
 */
package com.welderex.policy.ui

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.FeedbackComplaintBinding
import welderex.hub.replace

class UserComplaintActivity : AppBaseViewBindingActivity<FeedbackComplaintBinding>(),
    View.OnLongClickListener {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun initData() {
    }

    override fun initViews() {
        binding.apply {

            backIcon.setOnClickListener {
                finish()
            }

            // Both views share one long-click handler, which tells them apart by id.
            phoneNumber.setOnLongClickListener(this@UserComplaintActivity)
            emailAddress.setOnLongClickListener(this@UserComplaintActivity)
        }
    }

    override fun onLongClick(view: View?): Boolean {
        when (view?.id) {

            R.id.tv_complaint_report_phone_number -> {
                // The phone resource goes through replace with the en dash and an empty string
                // before it is copied, while the email resource is copied as is.
                WelderexAppClipboardApi.copy(
                    replace(
                        getString(R.string.feedback_complaint_report_phone_number),
                        "–",
                        ""
                    )
                )
                WelderexAppUiApi.showToast(R.string.feedback_copy_success)
            }

            R.id.tv_complaint_report_email_address -> {
                WelderexAppClipboardApi.copy(getString(R.string.feedback_complaint_report_email_address))
                WelderexAppUiApi.showToast(R.string.feedback_copy_success)
            }

        }

        // Returning true consumes the long press even for ids not matched above, so no further
        // long-click handling follows.
        return true
    }


}
