package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.WordExtraInfo
import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.CalendarUtils
import welderex.hub.PageEventBridge

internal class FloatingSuggestionUidAction(
    private val activity: FloatingSearchActivity
) : (String, String?) -> Unit {
    /**
     * Unlike the history variant, runs on the calling thread and does not dismiss the search.
     * The word goes to the listening reading page; with no page listening it opens in the word
     * pages.
     */
    override fun invoke(uwId: String, word: String?) {
        CalendarUtils.logEvent(EventLogger.instance, "app_013", "_悬浮搜索")
        if (PageEventBridge.eventSink == null) {
            activity.openWordDetail(WordExtraInfo(uwId).apply { auto_uwid = word })
        } else {
            activity.sendUwidJumpEvent(uwId, word)
        }
    }
}
