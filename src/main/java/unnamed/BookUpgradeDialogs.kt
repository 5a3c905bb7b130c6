/*
 * Shows purchase dialogs. showNewVersionReminder checks a stored flag keyed by user and zeroTime,
 * asks the network on the IO dispatcher whether a grant check succeeds, then checks authorizations
 * and shows the reminder, setting the flag so it appears at most once per key. showBookUpgrade
 * shows the upgrade dialog and returns it.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.purchase.ui.DialogBookUpgrade
import cn.telleto.android.digitize.module.purchase.ui.DialogNewBookVersionUpgradeReminder
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import welderex.hub.PreferenceProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookUpgradeDialogs {

    companion object {

        /**
         * Used as the prefix of the preference key that records whether the reminder was shown.
         */
        private const val ACTION_TYPE = 157

        fun showNewVersionReminder(activity: AppDispatcherActivity?) {
            if (activity == null) return
            // Because the key combines ACTION_TYPE, the user uid and zeroTime, another user or a
            // new zeroTime value reads a fresh false flag.
            var isShow: Boolean by PreferenceProperty(
                "${ACTION_TYPE}_${WelderexAppAccountApi.currentLoginUserUid}_${WelderexAppEnvApi.zeroTime}", false
            )
            if (!isShow){
                activity.launch {
                    // The request runs off the main thread; res is true only when the returned
                    // state equals 1.
                    val res = withContext(Dispatchers.IO) {
                        NetworkRepository.Requests.requestExchangeGrant(
                            "check", "3"
                        ).state == 1
                    }

                    if (res) {
                        val isBasicAuthorize = WelderexAppAuthApi.isAuthorize("2054912", false)
                        val isIntermediateAuthorize = WelderexAppAuthApi.isAuthorize("2054913", false)
                        val orderInfo: AppOrderInfo? = WelderexAppAuthApi.getOrderInfo("2054914")
                        // Counts as free only when the order is authorized and its ettl is 0; a
                        // null order makes it false.
                        val isFreeAuthorize = WelderexAppAuthApi.isAuthorize(orderInfo, false) &&
                            orderInfo != null && orderInfo.ettl == 0L

                        // Shown to holders of either of the first two authorizations, unless they
                        // also hold the free one.
                        if ((isBasicAuthorize || isIntermediateAuthorize) && !isFreeAuthorize){
                            DialogNewBookVersionUpgradeReminder().show(activity.supportFragmentManager, "DialogNewBookVersionUpgradeReminder")
                            // Written only after the dialog is shown, so a failed check leaves the
                            // flag false and the next call retries.
                            isShow = true
                        }
                    }
                }
            }
        }

        fun showBookUpgrade(fragment: FragmentManager, requiresValidation: Boolean): DialogBookUpgrade {
            return DialogBookUpgrade().apply {
                // Set before show so the dialog already holds the flag when it is shown; the
                // returned dialog lets callers act on it later.
                this.showFullBanner = requiresValidation
                show(fragment, "DialogBookUpgrade")
            }
        }
    }

}
