// The home page's dialogs missing from DialogHelper: the forced update, the login guide and the server notices that MainActivity shows.
package cn.telleto.android.digitize.module.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import cn.telleto.android.digitize.pojo.ServerMaintainInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DialogHelper

/**
 * A forced update: the positive button opens the app's store page, the negative one closes the
 * app; the dialog can't be dismissed otherwise.
 */
fun DialogHelper.DialogFactory.showForceUpdateDialog(
    activity: Activity,
    title: String?,
    content: String?,
    positive: String?,
    negative: String?
) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity, R.style.ui_style_dialog)
        .setTitle(title)
        .setMessage(WelderexAppStringApi.text2Html(content))
        .setCancelable(false)
        .setPositiveButton(positive) { _, _ ->
            runCatching {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            activity.finishAffinity()
        }
        .setNegativeButton(negative) { _, _ -> activity.finishAffinity() }
        .show()
}

/** Asks a logged-out user with order grants to log in; [onDismiss] runs when the dialog closes. */
fun DialogHelper.DialogFactory.showLoginGuide(context: Context?, onDismiss: (() -> Unit)?) {
    context ?: return
    if (context is Activity && context.isFinishing) return
    AlertDialog.Builder(context, R.style.ui_style_dialog)
        .setMessage(R.string.login_with_account)
        .setPositiveButton(R.string.ok) { _, _ -> WelderexAppAccountApi.login(context) }
        .setNegativeButton(R.string.cancel, null)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}

/** A maintenance notice whose action is "exit": its button closes the app. */
fun DialogHelper.DialogFactory.showMaintainExitDialog(activity: Activity, notice: ServerMaintainInfo) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity, R.style.ui_style_dialog)
        .setTitle(notice.title)
        .setMessage(WelderexAppStringApi.text2Html(notice.content))
        .setCancelable(false)
        .setPositiveButton(notice.button ?: activity.getString(R.string.exit_app)) { _, _ -> activity.finishAffinity() }
        .show()
}

/** A maintenance notice that only informs: its button closes the dialog. */
fun DialogHelper.DialogFactory.showMaintainDialog(activity: Activity, notice: ServerMaintainInfo) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity, R.style.ui_style_dialog)
        .setTitle(notice.title)
        .setMessage(WelderexAppStringApi.text2Html(notice.content))
        .setPositiveButton(notice.button ?: activity.getString(R.string.ok), null)
        .show()
}

/**
 * A notice with one confirm button ([onConfirm]) and, when [negative] is given, a second button
 * ([onNegative]).
 */
fun DialogHelper.DialogFactory.showNoticeFlashLastPageDialog(
    activity: Activity,
    title: String?,
    content: String?,
    button: String?,
    onConfirm: () -> Unit,
    negative: String?,
    onNegative: (() -> Unit)?
) {
    if (activity.isFinishing) return
    val builder = AlertDialog.Builder(activity, R.style.ui_style_dialog)
        .setTitle(title)
        .setMessage(WelderexAppStringApi.text2Html(content))
        .setPositiveButton(button ?: activity.getString(R.string.ok)) { _, _ -> onConfirm() }
    if (!negative.isNullOrEmpty()) {
        builder.setNegativeButton(negative) { _, _ -> onNegative?.invoke() }
    }
    builder.show()
}
