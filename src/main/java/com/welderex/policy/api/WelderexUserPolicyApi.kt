// The policy module's entry: the members its callers use.
package com.welderex.policy.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.listener.OnWelderexAccountCancellationListener
import com.welderex.policy.listener.OnWelderexPolicyAuthListener
import com.welderex.policy.ui.AppWebShowActivity
import com.welderex.policy.ui.ContactCustomerServiceDialog
import com.welderex.policy.ui.ContactUsDialog
import com.welderex.policy.ui.HelpAndFeedbackActivity
import com.welderex.policy.ui.UserFeedBackActivity
import com.welderex.policy.ui.UserPolicyAgreeDialog
import welderex.hub.ApiUrls
import welderex.hub.AppDatabaseHelper

class WelderexUserPolicyApi {
    /**
     * Every member lives in the companion, so the account-cancellation listener is a single static
     * slot shared by all callers.
     */
    companion object {
        private const val TAG = "WelderexUserPolicyApi"

        /**
         * Held until it is replaced or set to null; this class only stores it and hands it back.
         */
        private var cancellationListener: OnWelderexAccountCancellationListener? = null

        val onWelderexAccountCancellationListener: OnWelderexAccountCancellationListener?
            get() = cancellationListener

        @JvmStatic
        fun setOnWelderexAccountCancellationListener(listener: OnWelderexAccountCancellationListener?) {
            cancellationListener = listener
        }

        /**
         * Shows the privacy-policy dialog unless it was agreed before. Agree stores the consent and
         * tells the listener; refuse asks the listener and, when it does not handle it, closes the page.
         */
        @JvmStatic
        fun showUserPolicyTermsConfirmDialog(
            activity: Activity,
            dtype: String,
            appName: String?,
            listener: OnWelderexPolicyAuthListener?,
        ) {
            // Consent that was stored before skips the dialog, and the listener hears agreement at
            // once.
            if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                listener?.onAgreeProtocol(true)
                return
            }
            val dialog = UserPolicyAgreeDialog(activity, appName)
            dialog.policyClickListener = object : UserPolicyAgreeDialog.OnPolicyClickListener {
                override fun onAgreeClick() {
                    dialog.dismiss()
                    // The consent is stored before the listener is told, so a listener that checks
                    // isAgreeWelderexProtocol already sees it as agreed.
                    WelderexAppEnvApi.doAgreeWelderexProtocol()
                    listener?.onAgreeProtocol(true)
                }

                override fun onDisagreeClick() {
                    dialog.dismiss()
                    // Only a listener returning true keeps the page open. A null listener or a
                    // false answer finishes the activity.
                    if (listener?.onRejectProtocol() != true) activity.finish()
                }

                // The two policy links open their web pages without dismissing the dialog, so the
                // user comes back to it.
                override fun onPrivacyPolicyClick() = showUserPrivacyPolicy(activity, dtype)

                override fun onServicesAgreementClick() = showUserServicesAgreement(activity, dtype)
            }
            dialog.show()
        }

        @JvmStatic
        fun showUserPrivacyPolicy(activity: Activity?, dtype: String?) {
            showWebPage(activity, aboutUrl(dtype, "privacy?"), "隐私政策", dtype)
        }

        @JvmStatic
        fun showUserServicesAgreement(activity: Activity?, dtype: String?) {
            showWebPage(activity, aboutUrl(dtype, "terms?"), "用户服务协议", dtype)
        }

        @JvmStatic
        fun showUserCommonQuestion(activity: Activity?, dtype: String?) {
            showWebPage(activity, aboutUrl(dtype, "question?"), "常见问题", dtype)
        }

        @JvmStatic
        fun showAppAboutPage(activity: Activity?) {
            // The app's own atypeId is turned into text here and parsed back into a number in
            // aboutUrl.
            val dtype = WelderexAppEnvApi.atypeId.toString()
            showWebPage(activity, aboutUrl(dtype, "about?"), "关于我们", dtype)
        }

        @JvmStatic
        fun showWebPage(activity: Activity?, url: String?, title: String?, dtype: String?) {
            // With a null activity nothing opens and nothing is logged; an empty or null url is
            // logged and also opens nothing.
            val act = activity ?: return
            if (url.isNullOrEmpty()) {
                WelderexLogApi.error(TAG, "showWebPage() empty url")
                return
            }
            act.startActivity(
                Intent(act, AppWebShowActivity::class.java)
                    .putExtra(AppWebShowActivity.EXTRA_URL, url)
                    .putExtra(AppWebShowActivity.EXTRA_TITLE, title)
                    .putExtra(AppWebShowActivity.EXTRA_DTYPE, dtype)
            )
        }

        @JvmStatic
        @JvmOverloads
        fun showFeedbackPage(activity: Activity?, message: String? = null) {
            val act = activity ?: return
            act.startActivity(Intent(act, UserFeedBackActivity::class.java).apply {
                // The extra is added only when a message is given; otherwise the page gets no
                // extra_message at all.
                message?.let { putExtra("extra_message", it) }
            })
        }

        @JvmStatic
        fun showUserHelpAndFeedbackPage(activity: Activity?, dtype: String?) {
            val act = activity ?: return
            act.startActivity(Intent(act, HelpAndFeedbackActivity::class.java).putExtra("extra_dtype", dtype))
        }

        @JvmStatic
        fun showContactCustomerServiceDialog(activity: Context?) {
            // A context that is not a FragmentActivity, such as an application context, shows
            // nothing and logs nothing.
            val act = activity as? FragmentActivity ?: return
            ContactCustomerServiceDialog().show(act.supportFragmentManager, "ContactCustomerServiceDialog")
        }

        @JvmStatic
        fun showContactUsDialog(activity: Context?) {
            val act = activity as? FragmentActivity ?: return
            ContactUsDialog().show(act.supportFragmentManager, "ContactUsDialog")
        }

        /** Unread feedback replies (message_flag "1") stored in the feedback table. */
        val newFeedbackCount: Int
            get() = countUnreadFeedback()

        /**
         * The newFeedbackCount property already produces getNewFeedbackCount on the JVM, so this
         * function is renamed to avoid the clash. Java callers use queryNewFeedbackCount.
         */
        @JvmStatic
        @JvmName("queryNewFeedbackCount")
        fun getNewFeedbackCount(): Int = countUnreadFeedback()

        /**
         * Returns 0 when the database cannot be opened, when the query gives no row, or when
         * anything throws (the exception is logged). use closes the cursor in every case.
         */
        private fun countUnreadFeedback(): Int = try {
            AppDatabaseHelper.getDatabase(false)
                ?.rawQuery("select count(*) from table_feedback_message where message_flag='1'", null)
                ?.use { if (it.moveToFirst()) it.getInt(0) else 0 } ?: 0
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            0
        }

        /**
         * A dtype that is null or not a whole number falls back to atypeId. For example, "12"
         * gives 12, while "abc" gives atypeId.
         */
        private fun aboutUrl(dtype: String?, path: String): String =
            ApiUrls.ApiRequestHelper.buildAboutUrl(dtype?.toIntOrNull() ?: WelderexAppEnvApi.atypeId, path, WelderexAppEnvApi.clientId)
    }
}
