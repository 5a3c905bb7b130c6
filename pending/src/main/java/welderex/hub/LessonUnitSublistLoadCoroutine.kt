/*
 * Connects the media client when its browser is not connected, then on Dispatchers.IO stores the
 * authorization result and requests the lesson sequence list, before setting the title and, for
 * one app type and category, the font colour.
 */
package welderex.hub

import androidx.core.content.ContextCompat
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitSublistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载课堂单元子列表数据
suspend fun loadLessonUnitSublist(activity: LessonUnitSublistActivity) {
	// 判断媒体服务是否已连接
	if (activity.viewModel.mediaClient.value.mediaBrowser?.isConnected != true) {
		// 主动连接媒体服务
		activity.viewModel.mediaClient.value.connect(LessonUnitSublistOnConnectedLoadListCallback(activity.viewModel))
	}
	// withContext suspends until both calls return, so the title and colour below are set
	// afterwards, back on the caller's context.
	withContext(Dispatchers.IO) {
		activity.viewModel.authorizeResult = LessonHub.LessonRouter.checkAuthorizeWithCallback(
			LessonHub.helper, false, null, false, activity.viewModel.authKey, null
		)
		activity.viewModel.loadLessonSequenceList(LessonSequenceListCallback.instance)
	}

	// 显示当前章节标题
	var coursewareTitle = activity.viewModel.chapterInfo?.title
	// A null chapterInfo or title becomes an empty string, so the template shows nothing rather
	// than null.
	coursewareTitle = if (coursewareTitle.isNullOrEmpty()) "" else coursewareTitle
	activity.binding.tvTitle.text = "$coursewareTitle"

	// 8027 定制：统一使用主字体颜色
	if (8027 == WelderexAppEnvApi.atypeId && activity.viewModel.categoryId == "5116") {
		val color = ContextCompat.getColor(activity, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.color.font_color_main)
		setFontColor(activity.binding.fontColorView, color)
	}
}
