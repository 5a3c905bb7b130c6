// The app's account module entry (missing from the first commit): the members its callers use.
package com.welderex.account.api

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexUserCenterActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi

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
            val ctx = context ?: run {
                WelderexLogApi.error(TAG, "openWelderexAccountModule() no context")
                return
            }
            val intent = if (WelderexAppAccountApi.isLogin) {
                Intent(ctx, WelderexUserCenterActivity::class.java)
            } else {
                if (!allowLogin) {
                    WelderexLogApi.error(TAG, "login not allowed")
                    return
                }
                Intent(ctx, WelderexSignOnActivity::class.java).apply {
                    process?.let { putExtra("action_next_intent", it) }
                }
            }
            routeName?.let { intent.putExtra("extra_route_name", it) }
            routeArguments?.let { intent.putExtra("extra_route_arguments", it) }
            intent.putExtra("extra_landscape", landscape)
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /** The server refused the stored account: sign it out and ask to sign in again. */
        @JvmStatic
        fun checkAccountStatus(context: Context?) {
            val ctx = context ?: return
            if (WelderexAppAccountApi.isLogin) {
                WelderexAppAccountApi.quitCurrentAccount()
                notifyLoginState(ctx, false)
            }
            Toast.makeText(ctx, "登录状态已失效，请重新登录", Toast.LENGTH_SHORT).show()
            openWelderexAccountModule(ctx, null, null, null)
        }

        @JvmStatic
        fun loginOutWelderexAccount(activity: Activity?) {
            showLoginOutConfirmDialog(activity, false)
        }

        @JvmStatic
        fun showLoginOutConfirmDialog(activity: Activity?, finishActivity: Boolean) {
            val act = activity ?: return
            AlertDialog.Builder(act)
                .setMessage("确定退出当前账号吗？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    WelderexAppAccountApi.quitCurrentAccount()
                    notifyLoginState(act, false)
                    if (finishActivity) {
                        act.setResult(Activity.RESULT_OK)
                        act.finish()
                    }
                }
                .show()
        }

        private fun notifyLoginState(context: Context, isLogin: Boolean) {
            val intent = Intent("${context.packageName}.account.status.receiver")
            intent.putExtra("user_is_login", isLogin)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
