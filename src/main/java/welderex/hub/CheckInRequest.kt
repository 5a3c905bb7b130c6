/*
 * Records a learning check-in for recordId and logs a tracking event. It then submits the camp
 * clock-in with a day count based on the server time divided by 1000, and returns the response
 * bean.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

class CheckInRequest(private val recordId: String) {
  
  operator fun invoke(): AppBaseRequestBean {
    WelderexAppLearningApi.addLearningCheckInRecord(recordId)
    EventTracker.instance.track("app_82_" + WelderexAppEnvApi.ts)
    return WelderexAppRequestApi.checkInCampClockIn(recordId, WelderexAppLearningApi.getLearningCheckInDays(1767196861L, WelderexAppEnvApi.servertime / 1000))
  }
  
}
