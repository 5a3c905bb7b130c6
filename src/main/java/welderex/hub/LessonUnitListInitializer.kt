package welderex.hub

import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The unit list's start-up block (launched from its handleIntent): loads the course (cache, lexicon
 * file or request) off the main thread, then sets the header, title, page name and tints.
 */
class LessonUnitListInitializer(private val activity: LessonUnitListActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val viewModel = activity.viewModel
        // The media client plays through MediaPlayer, so nothing is connected before the list loads.
        // Sequences load off the main thread; the header and title below are set only after
        // loading returns, back on the caller's context.
        withContext(Dispatchers.IO) {
            SequenceLoader(activity).run()
        }
        activity.updateHeader()
        // 设置标题
        activity.binding.tvTitle.text = viewModel.chapterInfo?.getTitle() ?: ""
        // With no chapter title the page name is just "app_41_".
        activity.pageName = "${"app_41_"}${viewModel.chapterInfo?.getTitle() ?: ""}"
        // Tint applies on tablets, or for atype 8027 only with books 5116, 5243 or 5215.
        if (WelderexAppUiApi.isTabletDevice() || (WelderexAppEnvApi.getAtypeId() == 8027 &&
                    (viewModel.dtype == "5116" || viewModel.dtype == "5243"
            || viewModel.dtype == "5215"))) {
            val fontColorMain = ContextCompat.getColor(activity, R.color.font_color_main)
            ViewPagerUtils.setTintColor(activity.binding.ivActionBack, fontColorMain)
            activity.binding.tvActionSetting.setTextColor(fontColorMain)
            ViewPagerUtils.setTintColor(activity.binding.ivActionJoinStudy, fontColorMain)
        }
    }

    class SequenceLoader(private val activity: LessonUnitListActivity) {

        /** Blocks while the course loads; each delivery (the cached course, then the server's) sets the pages. */
        fun run() {
            activity.viewModel.loadCourse(SequenceLoadCallback(activity))
        }

        class SequenceLoadCallback(private val activity: LessonUnitListActivity) :
            (List<LessonChapterInfo.LessonSequenceInfo>) -> Unit {
            override fun invoke(lessonSequenceList: List<LessonChapterInfo.LessonSequenceInfo>) {
                activity.runOnUiThread {
                    // With an intro banner, page 0 is the introduction and page 1 the unit list
                    // (the pager adapter's createFragment); otherwise the unit list alone.
                    val tabCount = if (activity.viewModel.chapterInfo?.getIntroduce_banner().isNullOrEmpty()) 1 else 2
                    val adapter = activity.pagerAdapter
                    if (adapter.tabCount != tabCount) {
                        adapter.tabCount = tabCount
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
