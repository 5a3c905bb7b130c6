/*
 * Shows upgrade-related dialogs from a fragment manager or an activity. showBookUpgradeDialog
 * builds, configures and shows a dialog and returns it so the caller keeps a handle. The reminder
 * is gated by a stored flag: when unset, it launches a coroutine on the activity, checks a server
 * state on the IO dispatcher, then evaluates authorizations and shows the dialog, setting the flag
 * only when shown.
 */
package unnamed

import androidx.fragment.app.FragmentManager

import cn.telleto.android.digitize.module.purchase.ui.DialogBookUpgrade
import cn.telleto.android.digitize.module.purchase.ui.DialogNewBookVersionUpgradeReminder
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The nullable receiver is passed straight to show.
 */
fun FragmentManager?.showBookUpgradeDialog(useShortImage: Boolean): DialogBookUpgrade {
    val dialog = DialogBookUpgrade()
    dialog.useShortImage = useShortImage
    dialog.show(this, "DialogBookUpgrade")
    return dialog
}

fun AppDispatcherActivity?.showNewBookVersionUpgradeReminderDialog() {
    // A null activity makes this a no-op.
    this?.also { act ->
        // Persisted flag so the reminder is shown only once per key
        var isShow by SharedPreferenceDelegate(
            "157_${WelderexAppAccountApi.currentLoginUserUid}_${WelderexAppEnvApi.zeroTime}"
            , false
        )
        // The flag key includes the current user's uid and zeroTime, so each such pair keeps its
        // own flag.
        if (!isShow) {
            act.launch {
                // The network call runs off the main thread; only a state of exactly 1 continues.
                val status = withContext(Dispatchers.IO) {
                    RequestApi.exchangeGrant("check", "3").state == 1
                }
                if (status) {
                    @Suppress("SpellCheckingInspection")
                    val swiftPar01 = WelderexAppAuthApi.isAuthorize("2054912",
                        autoCheckExpired = false)
                    val swiftPar02 = WelderexAppAuthApi.isAuthorize("2054913",
                        autoCheckExpired = false)
                    var orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
                    // True only when the order is authorized and its ettl is zero; a null
                    // orderInfo makes the safe call compare null to zero and yield false.
                    val swiftZero = WelderexAppAuthApi.isAuthorize(orderInfo, autoCheckExpired = false)
                        .let { it && orderInfo?.ettl == 0.toLong() }

                    // Requires either of the first two authorizations and excludes the swiftZero
                    // case.
                    if ((swiftPar01 || swiftPar02) && !swiftZero) {
                        DialogNewBookVersionUpgradeReminder().show(
                            act.supportFragmentManager,
                            "DialogNewBookVersionUpgradeReminder"
                        )
                        // Set only after the dialog is shown, so a failed check lets a later call
                        // try again.
                        isShow = true
                    }
                }
            }
        }
    }
}
