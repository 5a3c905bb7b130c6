/*
 * Handles item clicks in the home page's column lists, with kind choosing which fragment owns the
 * list. Kind 0 adds a tapped column to a StudyColumnFragment; any other kind treats the item as a
 * micro-lesson video and either asks for a purchase or opens the player.
 */
package welderex.hub

import android.content.Intent
import android.view.View

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * 首页大栏目点击
 */
class HomeColumnClickListener(val fragment: BaseFragment, val kind: Int) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> {
                val studyColumnFragment = fragment as StudyColumnFragment
                val data = adapter?.data
                val data1 = data?.get(position)
                // The cast needs every item to be a MultiItemEntity; items of type 4 and columns
                // with dtype "5031" are skipped.
                if ((data1 as MultiItemEntity).itemType != 4 && data1 is HomeModuleColumnBean &&
                    data1.columnInfo?.dtype != "5031"){
                    studyColumnFragment.addStudyColumn(position,data1.columnInfo)
                }
            }
            else -> {
                val model = fragment as HomeColumnFragment
                // A null adapter or an item that isn't a VideoMicrolessonContentInfo does nothing.
                val info = adapter?.getItem(position) as? VideoMicrolessonContentInfo
                if (info != null) {
                    // A lesson plays only if isFree is "1" or the membership grant is authorized;
                    // otherwise the view model shows the purchase dialog.
                    if (info.isFree!="1"&&!WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant,true)){
                        model.homeModelViewModel.showPurchaseDialog(model.activity,120)
                    }else{
                        val intent = Intent(model.context, VideoPlayerActivity1::class.java)
                        // The player gets the video id, lesson id, the fragment's dtype and the
                        // current grant in one VideoPlayExtraData, plus the title as extra_title.
                        val videoPlayExtraData = VideoPlayExtraData(info.videoid)
                        videoPlayExtraData.lessonId = info.id
                        videoPlayExtraData.dtype = model.introInfo?.dtype
                        videoPlayExtraData.grant = WelderexAppEnvApi.appMembershipGrant
                        intent.putExtra("extra_data", videoPlayExtraData)
                        intent.putExtra("extra_title", model.introInfo?.title)
                        intent.putExtra("EXTRA_PAGE", "extra_page_info")
                        model.startActivity(intent)
                    }
                }
            }
        }
    }
}
