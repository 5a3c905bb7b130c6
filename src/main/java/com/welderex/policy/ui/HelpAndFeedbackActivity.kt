/*
 * Hosts the help and feedback menu. A single click handler dispatches on view id to finish, open
 * common questions, show the contact-us dialog, or start the feedback or complaint activity, and
 * it logs events for two of these. On each resume, it recomputes a new-feedback badge from the
 * count reported by WelderexUserPolicyApi.
 */
package com.welderex.policy.ui

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.EventTracker
import welderex.hub.HelpAndFeedbackBinding
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpAndFeedbackActivity : AppBaseViewBindingActivity<HelpAndFeedbackBinding>(),
    View.OnClickListener {

    override fun initData() {
    }

    override fun initViews() {

        binding.apply {
            backIcon.setOnClickListener(this@HelpAndFeedbackActivity)
            commonQuestionText.setOnClickListener(this@HelpAndFeedbackActivity)
            contactUsText.setOnClickListener(this@HelpAndFeedbackActivity)
            needFeedbackText.setOnClickListener(this@HelpAndFeedbackActivity)
            complaintText.setOnClickListener(this@HelpAndFeedbackActivity)
        }

    }

    override fun onClick(view: View?) {
        // A null view, or an id outside these five, matches no branch, so the click does nothing.
        when (view?.id) {
            R.id.iv_back -> {
                this.finish()
            }
            R.id.tv_common_question -> {
                EventTracker.instance.onEvent("app_409")
                WelderexUserPolicyApi.showUserCommonQuestion(
                    this,
                    WelderexAppEnvApi.atypeId.toString()
                )
            }
            R.id.tv_contact_us -> {
                WelderexUserPolicyApi.showContactUsDialog(this)
            }
            R.id.tv_need_feedback -> {
                EventTracker.instance.onEvent("app_408")
                startActivity(Intent(this, UserFeedBackActivity::class.java))
            }

            R.id.tv_complaint -> {
                startActivity(Intent(this, UserComplaintActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The count is read on Dispatchers.IO, and the badge is then updated back in the launched
        // coroutine's context. Running this on resume refreshes the badge after returning from the
        // feedback screen; for example, a count of 0 hides it and a count of 3 shows it.
        launch {
            val isShowNewFeedback = withContext(Dispatchers.IO) {
                WelderexUserPolicyApi.newFeedbackCount > 0
            }
            binding.ivNewFeedback.setVisible(isShowNewFeedback)
        }
    }


}
