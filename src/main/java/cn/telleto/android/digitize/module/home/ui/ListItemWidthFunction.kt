/*
 * Returns the activity's screen width in pixels minus 36dp (converted to pixels), recomputed on
 * every call.
 */
package cn.telleto.android.digitize.module.home.ui

import com.welderex.framework.api.WelderexAppUiApi

class ListItemWidthFunction(private val activity: HomeLessonListActivity) : Function0<Int> {
    override fun invoke(): Int {
        return activity.resources.displayMetrics.widthPixels - WelderexAppUiApi.dip2px(36f)
    }
}
