// The app's UserRole: The user's membership level, from the app's own licence check.
package welderex.hub

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

object UserRole {
    /** Whether the user holds the app's membership grant (WelderexAppAuthApi decides). */
    @JvmStatic
    fun isMemberLevelEligible(): Boolean {
        val grant: String? = WelderexAppEnvApi.appMembershipGrant
        return WelderexAppAuthApi.isAuthorize(grant, false)
    }
}
