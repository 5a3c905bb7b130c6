// The policy module's member-service consent row: a check box and the agreement links.
package com.welderex.policy.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.ApiUrls

/**
 * A horizontal row holding a check box and then a text view. The text carries two clickable
 * agreement links, and a tap on the text outside the links toggles the box.
 */
class AppMemberServicePolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val checkBox = CheckBox(context)
    val policyText = TextView(context)
    private var activity: FragmentActivity? = null
    /**
     * Set by a link's onClick so that onPolicyClick, reached by the same tap, skips toggling the
     * check box once.
     */
    private var linkClicked = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        addView(policyText)
        policyText.textSize = 12f
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        policyText.movementMethod = LinkMovementMethod.getInstance()
        policyText.setOnClickListener { onPolicyClick(this, it) }
    }

    /**
     * Reads the check box directly; nothing checks it by default, so it is false until the user
     * taps.
     */
    fun isPoliciChecked(): Boolean = checkBox.isChecked

    /** Fills the text with the member-service and auto-renewal links, opened from the given activity. */
    fun showPolicy(activity: FragmentActivity) = updateWithActivity(this, activity)

    companion object {
        private const val MEMBER_TERMS = "member_service_terms?"
        private const val AUTOPAY_TERMS = "autopay_service_terms?"

        @JvmStatic
        fun updateWithActivity(view: AppMemberServicePolicyView, activity: FragmentActivity) {
            // The activity is kept on the view because each link span reads it when clicked, not
            // when the text is built.
            view.activity = activity
            val sb = SpannableStringBuilder("我已阅读并同意")
            link(sb, view, "《会员服务协议》", MEMBER_TERMS)
            sb.append("和")
            link(sb, view, "《自动续费服务协议》", AUTOPAY_TERMS)
            view.policyText.text = sb
        }

        /** A tap on the text outside the links toggles the check box. */
        @JvmStatic
        fun onPolicyClick(view: AppMemberServicePolicyView, clicked: View?) {
            // A link tap has already set the flag, so it is cleared here and the box keeps its
            // state; the next plain tap toggles again.
            if (view.linkClicked) {
                view.linkClicked = false
                return
            }
            view.checkBox.isChecked = !view.checkBox.isChecked
        }

        // Appends label and marks exactly those characters as clickable, from the old length to
        // the new one. For example, after the 7-character lead text an 8-character label gets the
        // span 7 to 15.
        private fun link(sb: SpannableStringBuilder, view: AppMemberServicePolicyView, label: String, path: String) {
            val start = sb.length
            sb.append(label)
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    view.linkClicked = true
                    // The url is built at click time from the app type id, the terms path and the
                    // client id, and the page opens titled with the label.
                    val dtype = WelderexAppEnvApi.atypeId
                    val url = ApiUrls.ApiRequestHelper.buildAboutUrl(dtype, path, WelderexAppEnvApi.clientId)
                    WelderexUserPolicyApi.showWebPage(view.activity, url, label, dtype.toString())
                }
            }, start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
