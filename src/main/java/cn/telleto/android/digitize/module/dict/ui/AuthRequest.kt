/*
 * Wraps one suspending auth call with the app's membership grant and returns that call's result
 * unchanged.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi

internal class AuthRequest {
    suspend fun run() = WelderexAppRequestApi.auth(WelderexAppEnvApi.getAppMembershipGrant())
}
