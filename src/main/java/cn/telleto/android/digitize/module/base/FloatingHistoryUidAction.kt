/*
 * Callback taking an id and an optional word that, on the UI thread, dismisses the floating
 * search, logs an event, then sends the jump event.
 */
package cn.telleto.android.digitize.module.base

import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.CalendarUtils

internal class FloatingHistoryUidAction(
    private val activity: FloatingSearchActivity
) : (String, String?) -> Unit {
    override fun invoke(uwId: String, word: String?) {
        activity.runOnUiThread {
            activity.dismissFloatingSearch()
            CalendarUtils.logEvent(EventLogger.instance, "app_013", "_悬浮搜索")
            activity.sendUwidJumpEvent(uwId, word)
        }
    }
}
