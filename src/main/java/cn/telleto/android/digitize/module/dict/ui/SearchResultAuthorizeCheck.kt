/*
 * Sets isAuthorize to true for special members, and otherwise to the auth API's answer for the
 * app's membership grant, so composables that read the state recompose with the result.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.MutableState
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.MemberPermissions

class SearchResultAuthorizeCheck(
    private val isAuthorize: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isAuthorize.value = if (MemberPermissions.isSpecialMember()) {
            true
        } else {
            WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant())
        }
    }
}
