/*
 * Handles a tap on a video microlesson row. It first checks the fragment's membership grant, plus
 * a fallback grant for dtype 5031. A locked item that is not free opens the purchase dialog.
 * Otherwise it sets LessonHub.lessonConfig and opens the sentence detail screen, passing every row
 * of the adapter as the media list.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.VideoMicrolessonListFragment
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.log.api.WelderexLogApi

class VideoMicrolessonItemClickListener(
    val fragment: VideoMicrolessonListFragment,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Taps are ignored when the adapter is null or the row is not a
        // VideoMicrolessonContentInfo.
        val detail = adapter?.getItem(i) as? VideoMicrolessonContentInfo ?: return

        // dtype 5031 may also be opened with the extra grant
        val isAuthorized = with(WelderexAppAuthApi) {
            var isAuth = isAuthorize(fragment.membershipGrant, true)
            if (!isAuth) isAuth = detail.dtype == "5031" && isAuthorize("2054913", true)
            isAuth
        }

        // An item whose isFree is "1" opens even without authorization; only locked items that are
        // not free reach the purchase dialog.
        if (!isAuthorized && (detail.isFree != "1")) {
            fragment.microlessonViewModel.showPurchaseDialog(fragment, 120)
            return
        }

        WelderexLogApi.uLog("${fragment.logTag()} openDetail() dtype=${detail.dtype} grant=${fragment.membershipGrant} id=${detail.id}")

        // The shared LessonHub config is replaced before the detail is opened; extraVipGrant
        // carries the same fallback grant used in the check above, and only for dtype 5031.
        LessonHub.lessonConfig = LessonConfig().apply {
            this.needJoinToStudy = false
            this.supportDownload = false
            this.isFree = detail.isFree == "1"
            this.vipGrant = true
            this.extraVipGrant =
                if (detail.dtype == "5031") arrayOf("2054913") else null
        }

        // Each adapter row becomes one AppMediaInfo, in adapter order. mediaId comes from the
        // row's videoid and kcId from its id, while dtype and grant come from the tapped row and
        // the fragment for every entry.
        val mediaList = arrayListOf<AppMediaInfo>()
        (adapter!!.data as List<VideoMicrolessonContentInfo>).forEach { media ->
            mediaList.add(
                AppMediaInfo().apply {
                    this.dtype = detail.dtype
                    this.grant = fragment.membershipGrant
                    this.mediaId = media.videoid
                    this.mediaType = 0
                    this.kcId = media.id
                    this.cover = media.img
                    this.title = media.def
                    this.subTitle = media.chn
                    this.parentTitle = media.chn
                }
            )
        }

        // The subtitle (the list's title) is null before the view model has loaded it. The tapped
        // video is picked out of the list by its media id (the row's videoid).
        LessonHub.openSentenceDetailDefault(
            targetActivity = fragment.requireActivity(),
            sentenceId = LessonChapterInfo.BaseInfo().apply {
                // The detail's base info uses the tapped row's id and def, with type fixed at 1.
                this.id = detail.id
                this.title = detail.def
                this.type = 1
            },
            dtype = detail.dtype,
            grant = fragment.membershipGrant,
            currentKcId = detail.videoid,
            list = mediaList,
            subtitle = fragment.microlessonViewModel.title.value
        )
    }
}
