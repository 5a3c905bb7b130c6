// The app's account module entry: the members its callers use.
package com.welderex.account.api

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.fragment.app.DialogFragment
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexUserCenterActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.policy.listener.OnWelderexAccountCancellationListener
import com.welderex.policy.ui.UserAccountCancellationActivity
import com.welderex.policy.ui.WelderexAppHandler
import welderex.hub.ApiUrls
import welderex.hub.ClickDispatcher

/**
 * Keeps the account module's settings and its entry points in a companion object, so callers reach
 * them without an instance.
 */
class WelderexAccountModuleApi {
    companion object {
        private const val TAG = "WelderexAccountModuleApi"

        /** Whether the sign-in screens may be opened at all. */
        var allowLogin: Boolean = true
            private set
        var favoriteAccount: Boolean = false
            private set
        var trimSpecialCharsConfig: Boolean = false
            private set
        var smallIcon: Int = 0
            private set

        @JvmStatic
        fun initWelderexAccountModule(
            allowLogin: Boolean = true,
            favoriteAccount: Boolean = false,
            trimSpecialCharsConfig: Boolean = false,
            smallIcon: Int = 0,
        ) {
            this.allowLogin = allowLogin
            this.favoriteAccount = favoriteAccount
            this.trimSpecialCharsConfig = trimSpecialCharsConfig
            this.smallIcon = smallIcon
        }

        /** Opens the user centre when signed in, else the sign-on screen (with the intent to go on to). */
        @JvmStatic
        @JvmOverloads
        fun openWelderexAccountModule(
            context: Context?,
            routeName: String?,
            routeArguments: String?,
            process: Intent?,
            landscape: Boolean = false,
        ) {
            // With no context nothing opens; the failure is only logged.
            val ctx = context ?: run {
                WelderexLogApi.error(TAG, "openWelderexAccountModule() no context")
                return
            }
            // A signed-in user gets the user centre, and [process] is dropped. Only the sign-on
            // screen receives the intent to go on to.
            val intent = if (WelderexAppAccountApi.isLogin) {
                Intent(ctx, WelderexUserCenterActivity::class.java)
            } else {
                // With login disabled, a signed-out user gets no screen at all, only a log line.
                if (!allowLogin) {
                    WelderexLogApi.error(TAG, "login not allowed")
                    return
                }
                Intent(ctx, WelderexSignOnActivity::class.java).apply {
                    process?.let { putExtra("action_next_intent", it) }
                }
            }
            // The route extras and the landscape flag go on whichever screen was picked. Landscape
            // is written even when false.
            routeName?.let { intent.putExtra("extra_route_name", it) }
            routeArguments?.let { intent.putExtra("extra_route_arguments", it) }
            intent.putExtra("extra_landscape", landscape)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /** The server refused the stored account: sign it out and ask to sign in again. */
        @JvmStatic
        fun checkAccountStatus(context: Context?) {
            val ctx = context ?: return
            // The sign-out and its broadcast happen only if an account is still signed in. The
            // toast and the reopen run either way.
            if (WelderexAppAccountApi.isLogin) {
                WelderexAppAccountApi.quitCurrentAccount()
                notifyLoginState(ctx, false)
            }
            Toast.makeText(ctx, "登录状态已失效，请重新登录", Toast.LENGTH_SHORT).show()
            // No route and no next intent are passed. The screen is chosen by isLogin as it stands
            // after the sign-out above.
            openWelderexAccountModule(ctx, null, null, null)
        }

        @JvmStatic
        fun loginOutWelderexAccount(activity: Activity?) {
            // Passes false, so the calling activity stays open after the user confirms.
            showLoginOutConfirmDialog(activity, false)
        }

        @JvmStatic
        fun showLoginOutConfirmDialog(activity: Activity?, finishActivity: Boolean) {
            // With no activity, no dialog can be shown and nothing happens.
            val act = activity ?: return
            AlertDialog.Builder(act)
                .setMessage("确定退出当前账号吗？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    WelderexAppAccountApi.quitCurrentAccount()
                    notifyLoginState(act, false)
                    // Only when asked: the caller of this activity gets RESULT_OK and the activity
                    // closes. Cancel leaves everything as it was.
                    if (finishActivity) {
                        act.setResult(Activity.RESULT_OK)
                        act.finish()
                    }
                }
                .show()
        }

        /**
         * Opens the account-cancellation page with the hooks it calls: its confirm dialog submits the
         * cancellation, which the account server carries out before the account is signed out here.
         */
        @JvmStatic
        fun openAccountCancellation(activity: Activity) {
            // The cancellation listener holds the application context, which outlives the activity
            // that opened the page.
            val context = activity.applicationContext
            // Each call installs a fresh pair of hooks before the page starts, so the page finds
            // them set.
            WelderexAppHandler.instance.phoneAndIdentityDoubleCheckSuccessListener =
                object : WelderexAppHandler.PhoneAndIdentityDoubleCheckSuccessListener {
                    // Passes the confirm to ClickDispatcher as a click on the dialog's view.
                    // requireView throws if the dialog has no view.
                    override fun checkSuccess(dialog: DialogFragment, checked: Boolean) =
                        ClickDispatcher(dialog, 11).onClick(dialog.requireView())
                }
            WelderexUserPolicyApi.setOnWelderexAccountCancellationListener(object : OnWelderexAccountCancellationListener {
                override fun onAccountCancellation(): Boolean {
                    // The signed request runs right inside this callback, and its answer decides
                    // the return value.
                    val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "update.php?", WelderexAppEnvApi.getTs())
                    val bean = WelderexAppRequestApi.jsonBeanRequest<AppBaseRequestBean>(url) { it.put("action", "cancelaccount") }
                    // Any state other than 1 returns false, and the local account stays signed in.
                    if (bean.state != 1) return false
                    WelderexAppAccountApi.quitCurrentAccount()
                    notifyLoginState(context, false)
                    return true
                }
            })
            activity.startActivity(Intent(activity, UserAccountCancellationActivity::class.java))
        }

        /**
         * Sends a local broadcast whose action is built from the package name, for example
         * "com.example.account.status.receiver". Only receivers in this app registered for that
         * action see user_is_login.
         */
        fun notifyLoginState(context: Context, isLogin: Boolean) {
            val intent = Intent("${context.packageName}.account.status.receiver")
            intent.putExtra("user_is_login", isLogin)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
