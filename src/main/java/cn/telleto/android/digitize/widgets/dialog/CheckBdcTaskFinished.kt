/*
 * Adds a learning check-in record for nid, reports a log event and submits the computed check-in
 * day count on the IO dispatcher. When the response state is 1, it then shows the check-in dialog
 * through the activity's fragment manager.
 */
package cn.telleto.android.digitize.widgets.dialog

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.io.api.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppDispatcherActivity.checkBdcTaskFinished(nid: String){
    val requestBean = withContext(Dispatchers.IO) {
        WelderexAppLearningApi.addLearningCheckInRecord(nid)
        EventLogger.getRepoInstance()
            .reportBdcLog("app_82_" + WelderexAppEnvApi.getTs())
        // The day count is computed from a fixed start constant and the server time divided by
        // 1000.
        val clockInDays = WelderexAppLearningApi.getLearningCheckInDays(1782194833L, WelderexAppEnvApi.getServertime()/1000)
        WelderexAppRequestApi.checkInCampClockIn(nid,clockInDays)
    }
    if (requestBean.state == 1) {
        DialogAppBdcCheckin().show(supportFragmentManager, "ExamTodayDoneDialog")
    }
}
