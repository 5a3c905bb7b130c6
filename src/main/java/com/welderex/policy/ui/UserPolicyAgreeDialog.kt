// The policy module's agree/refuse dialog.
package com.welderex.policy.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * A non-cancellable alert whose message holds a services-agreement link and a privacy-policy link,
 * plus agree and refuse buttons. Each lambda reads policyClickListener at tap time, so the
 * listener can be set after construction.
 */
class UserPolicyAgreeDialog(context: Context, private val appName: String?) : AlertDialog(context) {

    interface OnPolicyClickListener {
        fun onAgreeClick()
        fun onDisagreeClick()
        fun onPrivacyPolicyClick()
        fun onServicesAgreementClick()
    }

    @JvmField
    var policyClickListener: OnPolicyClickListener? = null

    init {
        // Back and outside touches do nothing, so the user must press one of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setTitle("用户协议与隐私政策")
        val text = SpannableStringBuilder()
        // A null app name leaves the greeting without a name.
        text.append("欢迎使用${appName ?: ""}！请您仔细阅读")
        appendLink(text, "《用户服务协议》") { policyClickListener?.onServicesAgreementClick() }
        text.append("和")
        appendLink(text, "《隐私政策》") { policyClickListener?.onPrivacyPolicyClick() }
        text.append("，点击“同意”即表示您已阅读并同意上述条款。")
        val message = TextView(context).apply {
            // 20 dp on the sides and half of that on top; at density 3.0 that gives 60 px sides,
            // 30 px top and nothing at the bottom.
            val pad = (20 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, 0)
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
        }
        setView(message)
        // AlertDialog dismisses itself after either button's callback has run.
        setButton(DialogInterface.BUTTON_POSITIVE, "同意") { _, _ -> policyClickListener?.onAgreeClick() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "不同意") { _, _ -> policyClickListener?.onDisagreeClick() }
    }

    /**
     * Appends label and spans exactly its characters, from the length before appending to the
     * length after, with a click that calls onClick.
     */
    private fun appendLink(sb: SpannableStringBuilder, label: String, onClick: () -> Unit) {
        val start = sb.length
        sb.append(label)
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
