/*
 * Makes the activity's status bar transparent by dropping the translucent-status flag and setting
 * its colour to 0 (fully transparent ARGB), while also making the navigation bar translucent.
 */
package cn.telleto.android.digitize.repo.system

import android.view.WindowManager
import cn.telleto.android.digitize.module.base.BaseActivity
import com.welderex.log.api.WelderexLogApi

/**
 * 设置状态栏透明的效果.
 */
private fun setStatusBarTranslucent(activity: BaseActivity) {
    // Any exception from the window calls is logged, not rethrown.
    try {
        // 获取 Activity 的窗体
        val window = activity.window ?: return
        // 取消半透明状态栏,设置半透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = 0
    } catch (e: Exception) {
       WelderexLogApi.exception(ScreenApiConstants.TAG.value as String, e)
    }
}
