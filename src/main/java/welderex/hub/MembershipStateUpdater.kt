/*
 * Marks the view model as a member when the app's membership grant or a second fixed grant id is
 * authorized.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * 刷新会员授权状态。
 */
class MembershipStateUpdater(
    private val viewModel: MembershipViewModel
) {
    suspend fun update() {
        viewModel.isMember.value = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, false) ||
                WelderexAppAuthApi.isAuthorize("2054914", false)
    }
}
