/*
 * On search submit, logs a tracking event for the floating search, then forwards the uwid and
 * query to the activity.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.FloatingSearchActivity

class SearchSubmitListener(private val activity: FloatingSearchActivity) :
    Function2<String, String?, Unit> {
    override fun invoke(uwid: String, q: String?) {
        AopTrackManager.logEvent(activity, "_悬浮搜索", "app_013")
        activity.sendUwidJumpEvent(uwid, q)
    }
}
