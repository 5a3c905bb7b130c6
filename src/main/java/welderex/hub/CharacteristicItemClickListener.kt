package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * A tap on a lesson of the home page's featured video column: plays it, or shows the purchase
 * dialog when the lesson is not free and the membership grant is missing (as the column page does).
 */
class CharacteristicItemClickListener(
    private val fragment: HomeMainStudyFragment,
    private val column: HomeModuleColumnBean
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Items that are not VideoMicrolessonContentInfo are ignored.
        val info = adapter?.getItem(position) as? VideoMicrolessonContentInfo ?: return
        if (info.isFree != "1" && !WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)) {
            fragment.mViewModel.showPurchaseDialog(fragment.activity, 120)
            return
        }
        val introInfo = column.info?.getOrNull(0)
        val videoPlayExtraData = VideoPlayExtraData(info.videoid)
        videoPlayExtraData.lessonId = info.id
        videoPlayExtraData.dtype = introInfo?.dtype
        videoPlayExtraData.grant = WelderexAppEnvApi.appMembershipGrant
        val intent = Intent(fragment.context, VideoPlayerActivity1::class.java)
        intent.putExtra("extra_data", videoPlayExtraData)
        intent.putExtra("extra_title", introInfo?.title)
        intent.putExtra("EXTRA_PAGE", "extra_page_info")
        fragment.startActivity(intent)
    }
}
