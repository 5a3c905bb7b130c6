// The policy module's account-cancellation coroutine.
package com.welderex.policy.ui

import android.widget.Toast
import com.welderex.policy.listener.OnWelderexAccountCancellationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one account cancellation as a suspend block. The listener's result picks the toast text and
 * decides whether the dialog's confirm listener is told.
 */
internal class AccountCancellationTask(
    private val listener: OnWelderexAccountCancellationListener,
    private val dialog: UserAccountCancellationConfirmDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The listener call runs on the IO dispatcher, and any exception it throws counts as
        // failure (false).
        val ok = withContext(Dispatchers.IO) {
            runCatching { listener.onAccountCancellation() }.getOrDefault(false)
        }
        val activity = dialog.activity
        dialog.isCancelable = true
        // Allowing state loss lets the dismiss go through even if the activity saved its state
        // while the call ran.
        dialog.dismissAllowingStateLoss()
        // When the dialog has no activity, no toast is shown and the confirm listener is not
        // called, even on success.
        if (activity != null) {
            Toast.makeText(activity, if (ok) "账号已注销" else "注销失败，请稍后重试", Toast.LENGTH_SHORT).show()
            if (ok) dialog.confirmListener?.onConfirmed()
        }
    }
}
