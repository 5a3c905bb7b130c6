/*
 * Handles the upgrade dialog's action button with a grant of type "0". It locks the button behind
 * a loading label, checks eligibility and then requests the grant on the IO dispatcher, and
 * re-authenticates after the grant call. It then restores the button, reports to the dialog's
 * callback and dismisses the dialog.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.widget.TextView

import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpgradeDialogTryItTask(val dialog: DialogBookUpgrade) {
    suspend fun execute() {
        dialog.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).isClickable = false
        dialog.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text = dialog.getString(R.string.loading)

        //先校验，校验通过后发放激活码
        withContext(Dispatchers.IO) {
            if (NetworkRepository.requestsApi.requestExchangeGrant("check", "0").state == 1) {
                val bean = NetworkRepository.requestsApi.requestExchangeGrant(null, "0")
                WelderexAppRequestApi.auth()
                if (bean.state == 1) {
                    WelderexAppUiApi.showToast(R.string.exchange_grant_succes)
                }
            }
        }

        dialog.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).isClickable = true
        dialog.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text = dialog.getString(R.string.title_open_app)

        // True is reported whatever the check or grant returned, since no result leaves the IO
        // block.
        dialog.onResultCallback?.invoke(true)

        dialog.dismiss()
    }

}
