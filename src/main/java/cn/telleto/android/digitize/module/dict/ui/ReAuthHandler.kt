/*
 * Shows loading, re-runs authorization, then opens the purchase dialog for a user who is still
 * unauthorized, or hides loading otherwise.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.MemberPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ReAuthHandler(private val fragment: WordPageFragment) {
    suspend fun run(scope: CoroutineScope) {
        fragment.showLoading()
        // The auth call runs on IO and is awaited, so the permission check below runs only after
        // it ends; if the call throws, await rethrows the error and the check is skipped.
        val authResult = scope.async(Dispatchers.IO) {
            val request = AuthRequest()
            request.run()
        }
        authResult.await()

        if (
            !MemberPermissions.isSpecialMember() &&
            !WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), true)
        ) {
            // Loading is not hidden on this path; only the authorized branch hides it.
            fragment.showPurchaseDialog()
        } else {
            fragment.hideLoading()
        }
    }
}
