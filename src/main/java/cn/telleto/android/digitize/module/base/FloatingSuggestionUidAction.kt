package cn.telleto.android.digitize.module.base

import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.CalendarUtils

internal class FloatingSuggestionUidAction(
    private val activity: FloatingSearchActivity
) : (String, String?) -> Unit {
    /**
     * Unlike the history variant, runs on the calling thread and does not dismiss the search.
     */
    override fun invoke(uwId: String, word: String?) {
        CalendarUtils.logEvent(EventLogger.instance, "app_013", "_悬浮搜索")
        activity.sendUwidJumpEvent(uwId, word)
    }
}
