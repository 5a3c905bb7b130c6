/*
 * Handles a click on a dialog by dismissing it and opening a second confirmation dialog whose
 * message names the account already bound for the given binding type. Its positive button passes
 * the type, user id, token and nickname on to UnbindConfirmListener, and its negative button uses
 * CancelListener.
 */
package welderex.hub

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexUserInfoActivity
import com.welderex.framework.api.WelderexAppStringApi.Companion.text2Html

class AccountUnbindDialogListener(
    private val activity: WelderexUserInfoActivity,
    private val type: Int,
    private val orgAcc: String,
    private val userId: String,
    private val token: String,
    private val nickname: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Types 0, 1, 2, 3 and 7 each choose a string with orgAcc inserted. Any other type gives
        // an empty message, and the dialog is still shown.
        val msg = when (type) {
            0 ->
                activity.getString(R.string.has_bind_qq_account_commit, orgAcc)
            1 ->
                activity.getString(R.string.has_bind_weibo_account_commit, orgAcc)
            2 ->
                activity.getString(R.string.has_bind_weixin_account_commit, orgAcc)
            3 ->
                activity.getString(R.string.has_bind_huawei_account_commit, orgAcc)
            7 ->
                activity.getString(R.string.has_bind_honor_account_commit, orgAcc)
            else -> ""
        }
        AlertDialog.Builder(activity)
            .setMessage(msg.text2Html())
            .setPositiveButton(
                R.string.unbind_account_confirm,
                UnbindConfirmListener(activity, type, userId, token, nickname)
            )
            .setNegativeButton(R.string.title_cancel, CancelListener())
            .show()
    }
}
