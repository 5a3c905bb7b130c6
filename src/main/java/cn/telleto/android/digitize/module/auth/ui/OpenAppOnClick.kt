/*
 * Handles a click by launching the installed app for pkgName, or otherwise opening an app market
 * page for it; the installed flag is fixed when the handler is built.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.Intent
import android.view.View
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.log.api.WelderexLogApi

/**
 * 创建OpenAppOnClick对象
 * @param appInstalled 应用是否已安装
 * @param pkgName 应用包名
 * @param activity 关联的Activity实例
 */
internal class OpenAppOnClick(
    private val appInstalled: Boolean,
    private val pkgName: String,
    private val activity: AppDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (appInstalled) {
            // 记录日志：直接打开已安装的应用
            WelderexLogApi.uLog(String.format("[APP导流直接打开][%s]", pkgName))
            // 获取包名对应的启动Intent
            val launchIntent: Intent? =
                activity.packageManager.getLaunchIntentForPackage(pkgName)
            // getLaunchIntentForPackage returns null when the package has no launchable activity
            // or is gone; then nothing starts and no error shows.
            launchIntent?.apply {
                // 以新任务启动
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }?.let {
                activity.startActivity(it)
            }
        } else {
            // 记录日志：打开应用市场
            WelderexLogApi.uLog(String.format("[APP导流打开应用市场][%s]", pkgName))
            WelderexAppMarketApi.openMarket(pkgName)
        }
    }
}
