/*
 * Wraps a click callback in a function object that logs the click with its content description,
 * then runs the callback.
 */
package cn.telleto.android.digitize.module.compose

import com.welderex.log.api.WelderexLogApi

internal class AppIconCardClickAction(private val contentDescription: String?, private val onClick: () -> Unit) :
    () -> Unit {
    /**
     * 点击时记录日志并执行点击回调
     */
    override fun invoke() {
        WelderexLogApi.uLog("[action] click ${contentDescription}")
        onClick()
    }
}
