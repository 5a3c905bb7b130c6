/*
 * Click action for the micro-lesson entry. It logs an analytics event with the column intro title
 * when one is present, then opens the micro-lesson tabs activity from the fragment whether or not
 * the event was logged.
 */
package welderex.hub

import android.content.Intent
import android.widget.TextView
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity

/**
 * 微课入口点击处理器
 */
class MicrolessonEntryClickHandler(private val fragment: HomeMainStudyFragment) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        fragment.homeColumnFragment?.introInfo?.title?.let {
            logEvent(AnalyticsKeys, it, "app_010_")
        }
        fragment.startActivity(Intent(fragment.context, VideoMicrolessonTabsActivity::class.java))
    }
}
