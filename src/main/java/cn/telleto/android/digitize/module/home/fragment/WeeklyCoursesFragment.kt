/*
 * Hosts a Compose course list and routes course clicks. Each click is logged and its title is
 * recorded for analytics. With no video id, the tab activity for the course's dtype opens.
 * Otherwise a lesson config is set on the shared helper, and the sentence detail page opens with a
 * single media entry built from the course.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.ai.base.BaseComposeFragment
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AnalyticsKeys
import welderex.hub.CourseListScreen
import welderex.hub.HomeModuleViewModel
import welderex.hub.LessonHub

/**
 * 每周精彩课程 Compose 容器 Fragment
 */
class WeeklyCoursesFragment : BaseComposeFragment() {

    /**
     * Created lazily with argument 0 and held by this fragment instance rather than by a
     * ViewModelProvider, so a recreated fragment gets a new one.
     */
    private val stateHolder by lazy { HomeModuleViewModel(0) }

    override fun updateAdapterData() {}

    override fun initRecyclerView() {}

    @Composable
    override fun setComposeContent() {
        CourseListScreen(stateHolder) { course, videoId ->
            WelderexLogApi.uLog("${getPageName()} action=click dtype=${course.dtype} id=${course.id} videoId=$videoId")
            // A null course title is recorded as an empty string.
            AnalyticsKeys.instanceHolder.logTitle(course.title ?: "", "app_010_")
            // A null or empty videoId takes the tab-activity path; any other value opens the
            // sentence detail page directly.
            if (videoId.isNullOrEmpty()) {
                val intent = Intent(context, VideoMicrolessonTabsActivity::class.java)
                intent.putExtra("key_module_dtype", course.dtype)
                startActivity(intent)
            } else {
                val config = LessonConfig().apply {
                    needJoinToStudy = false
                    supportDownload = false
                    isFree = true
                    isVipGrant = true
                }
                // Assigned to the shared helper before the open call, replacing any config a
                // previous caller left there; it marks the lesson as free and VIP-granted, with
                // joining and downloading turned off.
                LessonHub.helper.lessonConfig = config
                LessonHub.helper.openSentenceDetailDefault(
                    requireActivity(),
                    LessonHub.helper.buildBaseInfo(videoId),
                    course.dtype,
                    course.grant,
                    videoId,
                    arrayListOf(
                        AppMediaInfo().apply {
                            this.dtype = course.dtype
                            // This media entry uses the app membership grant, while the open call
                            // above passes course.grant.
                            this.grant = WelderexAppEnvApi.appMembershipGrant
                            this.mediaId = videoId
                            this.mediaType = 0
                            this.kcId = course.id
                            this.cover = course.cover
                            // The title comes from the course's today recommendation and may be
                            // null, while subTitle and parentTitle both use the course title.
                            this.title = course.recommendTodayInfo?.title
                            this.subTitle = course.title
                            this.parentTitle = course.title
                        }
                    )
                )
            }
        }
    }
}
