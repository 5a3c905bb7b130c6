package com.welderex.policy.ui

import android.text.style.ClickableSpan
import android.view.View
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi

/**
 * The link in the feedback page's greeting: opens the common questions, as the help page's
 * common-question entry does. Colour and underline are set by the caller's own spans.
 */
class FeedbackLinkSpan(private val activity: UserFeedBackActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WelderexUserPolicyApi.showUserCommonQuestion(activity, WelderexAppEnvApi.atypeId.toString())
    }
}
