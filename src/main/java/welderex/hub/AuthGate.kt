/*
 * Decides whether a course can be opened by combining order authorization with a time check.
 * isAuthorized checks a course-specific order first and then a general order, whose creation time
 * must come before a limit kept in shared preferences. isAccessible lets an explicit authority
 * flag override that lookup and otherwise also allows content whose timestamp has already passed
 * on the server clock.
 */
package welderex.hub

import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

object AuthGate {

    fun isAuthorized(courseId: String): Boolean {
        if (courseId == "5031") {
            val orderInfo = WelderexAppAuthApi.getOrderInfo("2054913")
            if (WelderexAppAuthApi.isAuthorize(orderInfo, false) && orderInfo != null && orderInfo.ettl == 0L) {
                return true
            }
        }
        // Reached by every course, including "5031" when its own order did not qualify.
        val orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
        if (WelderexAppAuthApi.isAuthorize(orderInfo, false) && orderInfo != null && orderInfo.ettl == 0L) {
            // created must be non-null or this throws; text that cannot be parsed counts as 0.
            val certCreated: Long = orderInfo.created!!.toLongOrNull() ?: 0L
            // Certificates created before this stored time grant access.
            val authLimitTime: Long by SharedPreferenceDelegate("158", 0L)
            WelderexLogApi.nLog("lwVideoModuleCanAccessAllVideos() certCreated=$certCreated authLimitTime=$authLimitTime")
            // E.g. created 1000 and stored limit 2000 grant access; with the default limit 0, a
            // created value of 0 or more never does.
            if (certCreated < authLimitTime) {
                return true
            }
        }
        return false
    }

    fun isAccessible(courseId: String, timestamp: Long?, hasAuthority: Boolean?): Boolean {
        // A non-null hasAuthority skips the order lookup. servertime is divided by 1000 before
        // comparing, and a null timestamp counts as 0, so it passes whenever that value is
        // non-negative.
        return (hasAuthority ?: isAuthorized(courseId)) || (timestamp ?: 0L) <= WelderexAppEnvApi.servertime / 1000
    }
}
