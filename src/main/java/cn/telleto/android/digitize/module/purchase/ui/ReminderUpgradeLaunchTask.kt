/*
 * Handles the upgrade reminder's action button. It locks the button behind a loading label, runs
 * an eligibility check and then a grant request of type "3" on the IO dispatcher, and
 * re-authenticates after the grant. After restoring the button, it switches the gtype id to 8221
 * if it differs, relaunches MainActivity on tab 2 and finishes the activity. The dialog is then
 * dismissed.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.content.Intent
import android.widget.TextView

import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReminderUpgradeLaunchTask(val reminder: DialogNewBookVersionUpgradeReminder) {
    suspend fun execute() {
        reminder.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).isClickable = false
        reminder.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text = reminder.getString(R.string.loading)

        //先校验，校验不通过不做处理，校验通过后发放激活码
        withContext(Dispatchers.IO) {
            // A failed check skips both the grant and auth, but everything after this block still
            // runs.
            if (NetworkRepository.requestsApi.requestExchangeGrant("check", "3").state == 1) {
                val bean = NetworkRepository.requestsApi.requestExchangeGrant(null, "3")
                WelderexAppRequestApi.auth()
                if (bean.state == 1) {
                    WelderexAppUiApi.showToast(R.string.exchange_grant_succes)
                }
            }
        }

        reminder.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).isClickable = true
        reminder.rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text = reminder.getString(R.string.title_open_app)

        // The restart depends only on the gtype id, not on whether a grant was issued, so it
        // happens at most once per id change.
        if (WelderexAppEnvApi.gtypeId != 8221) {
            WelderexAppEnvApi.setGtypeId(8221)
            reminder.activity?.let { Intent(it, MainActivity::class.java) }?.also { intent ->
                intent.putExtra("extra_restart", true)
                intent.putExtra("extra_home_default_tab_index", 2)
                reminder.activity?.startActivity(intent)
            }

            reminder.activity?.finish()
        }

        reminder.dismiss()
    }
}
