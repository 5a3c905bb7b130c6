package welderex.hub

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LessonUnitListInitializer(private val activity: LessonUnitListActivity) {

    suspend fun run() {
        val viewModel = activity.getViewModel()
        val mediaBrowser = viewModel.mediaClient.value.mediaBrowser
        // Connect the media client only when the browser is missing or disconnected
        if (mediaBrowser == null || !mediaBrowser.isConnected) {
            viewModel.mediaClient.value.connect(MediaConnectionCallback(viewModel))
        }
        // Sequences load off the main thread; the header and title below are set only after
        // loading returns, back on the caller's context.
        withContext(Dispatchers.IO) {
            SequenceLoader(activity).run()
        }
        activity.updateHeader()
        // 设置标题
        activity.getBinding().tvTitle.text = activity.getViewModel().chapterInfo?.title ?: ""
        // With no chapter title the page name is just "app_41_".
        activity.statPageName = "${"app_41_"}${activity.getViewModel().chapterInfo?.title ?: ""}"
        val resources = activity.resources
        // Tint applies on tablets, or for atype 8027 only with books 5116, 5243 or 5215.
        if (WelderexAppUiApi.isTabletDevice() || (WelderexAppEnvApi.getAtypeId() == 8027 &&
                    (activity.getViewModel().bookId == "5116" || activity.getViewModel().bookId == "5243" 
            || activity.getViewModel().bookId == "5215"))) {
            val fontColorMain = ContextCompat.getColor(activity, R.color.font_color_main)
            setTintColor(activity.getBinding().ivBack, fontColorMain)
            activity.getBinding().tvAction.setTextColor(fontColorMain)
            setTintColor(activity.getBinding().ivAction, fontColorMain)
        }
    }

    class SequenceLoader(private val activity: LessonUnitListActivity) {

        suspend fun run() {
            // Replaced before loading so loadLessonSequences reads the DEFAULT source.
            activity.getViewModel().dataSource =
                LessonDataSource.create(LessonDataSource.DEFAULT)
            activity.getViewModel().loadLessonSequences(SequenceLoadCallback(activity))
        }

        class SequenceLoadCallback(private val activity: LessonUnitListActivity) :
            (List<*>) -> Unit {
            override fun invoke(lessonSequenceList: List<*>) {
                // Autoplay is on only for atype 8027 and book 5116.
                val isVoiceAutoPlay =
                    if (WelderexAppEnvApi.getAtypeId() == 8027) activity.getViewModel().bookId == "5116" else false
                // Tied to the activity lifecycle, so the update is cancelled if the activity is
                // destroyed.
                activity.lifecycleScope.launch {
                    LessonListUpdater(activity, isVoiceAutoPlay).run()
                }
                activity.runOnUiThread(ActivityUiTask(activity, 2))
            }
        }
    }
}
