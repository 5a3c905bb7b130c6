/*
 * Sends the user onward from AppDetailActivity: the guide page opens UserInfoCollectActivity, and
 * otherwise MainActivity is opened with extra_restart set. Each branch stores gtypeId 8221 first
 * and then finishes the page.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.Intent
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import com.welderex.framework.api.WelderexAppEnvApi

suspend fun appEntryCoroutine(activity: AppDetailActivity) {
    if (activity.isGuidePage) {
        WelderexAppEnvApi.setGtypeId(8221)
        activity.startActivity(Intent(activity.currentActivity, UserInfoCollectActivity::class.java))
        activity.finishPage()
    } else if (WelderexAppEnvApi.gtypeId != 8221) {
        WelderexAppEnvApi.setGtypeId(8221)
        val intent = Intent(activity.currentActivity, MainActivity::class.java)
        intent.putExtra("extra_restart", true)
        activity.startActivity(intent)
        activity.finishPage()
    }
}
