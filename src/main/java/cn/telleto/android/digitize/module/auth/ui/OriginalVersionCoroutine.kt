/*
 * Runs the use-original-version action of AppDetailActivity, first checking an exchange grant on
 * the IO dispatcher when the purchase is valid. exchangeGrant carries the network result out of
 * that block: if it is true, an upgrade dialog decides the path, and otherwise switchToVersion
 * runs directly.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.widget.TextView
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BookUpgradeDialogs

suspend fun originalVersionCoroutine(activity: AppDetailActivity) {
    var exchangeGrant = false
    if (AppDetailActivity.isPurchaseValid(activity)) {
        val tvUseOriginal = activity.findViewById<TextView>(R.id.tv_use_original_version)
        val originalText = tvUseOriginal.text
        // The view cannot be clicked and shows a loading label during the request; the finally
        // block restores both, even if a request throws.
        tvUseOriginal.isClickable = false
        tvUseOriginal.text = activity.getString(R.string.loading)
        try {
        withContext(Dispatchers.IO) {
            val grantCheck = NetworkRepository.request.requestExchangeGrant("check", "0")
            exchangeGrant = grantCheck.state == 1
            if (exchangeGrant) {
                // Runs only after the check returns state 1; auth follows whatever this result is,
                // and only state 1 shows the toast.
                val grant = NetworkRepository.request.requestExchangeGrant(null, "0")
                WelderexAppRequestApi.auth()
                if (grant.state == 1) {
                    WelderexAppUiApi.showToast(R.string.exchange_grant_succes)
                }
            }
        }
        } finally {
        tvUseOriginal.isClickable = true
        tvUseOriginal.text = originalText
        }
    }
    if (exchangeGrant) {
        // A true result clicks the switch-into-new view, and false falls back to switchToVersion.
        BookUpgradeDialogs.showBookUpgrade(activity.supportFragmentManager, true).onResultCallback = {
            if (it) {
                activity.findViewById<TextView>(R.id.tv_switch_into_new).performClick()
            } else {
                AppDetailActivity.switchToVersion(activity)
            }
        }
    } else {
        AppDetailActivity.switchToVersion(activity)
    }
}
