/*
 * Handles taps on child views of microlesson rows. The tapped item is read from the adapter, and
 * then either its media detail page opens or a purchase dialog is shown. The detail page takes its
 * course fields from the view model's current video.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.BaseBindingAdapter2
import welderex.hub.LessonHub
import welderex.hub.MicrolessonIndexAdapter

class MicrolessonItemChildClickListener(
        private val adapter: MicrolessonIndexAdapter?,
        private val fragment: MicrolessonIndexListFragment
) : BaseBindingAdapter2.OnItemChildClickListener {
    override fun onChildClick(position: Int, view: View) {
        // 非免费内容需要会员授权
        val video = adapter?.getItem(position) as VideoMicrolessonContentInfo?
        if (video != null) {
            // isFree is a string flag, and only exactly "1" counts as free; null or any other
            // value needs the membership grant.
            val isFree = "1" == video.isFree
            if (isFree || WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)) {
                // Authorised items without a video id are ignored, and this check is what makes
                // the non-null assertion on videoid below hold.
                if (!video.videoid.isNullOrEmpty()) {
                    // The item's own img is preferred as cover, falling back to the current
                    // video's cover when it is null.
                    LessonHub.helper.openMediaDetailPage(
                        targetActivity = fragment.requireActivity(),
                        dtype = fragment.indexViewModel.currentVideo?.dtype,
                        grant = fragment.indexViewModel.currentVideo?.grant,
                        mediaId = video.videoid!!,
                        kcId = video.id,
                        cover = video.img ?: fragment.indexViewModel.currentVideo?.cover,
                        subTitle = video.def,
                        title = fragment.indexViewModel.currentVideo?.title
                    )
                }
            } else {
                // Reached when the item is neither free nor authorised; the purchase dialog is
                // shown with channel 120.
                fragment.indexViewModel.showPurchaseDialog(
                    fragmentActivity = fragment,
                    channel = 120
                )
            }
        }
    }
}
