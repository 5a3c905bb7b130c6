/*
 * Shows a vertical list of video microlesson items taken from a view model scoped to the host
 * activity. initData observes two values: a content change reloads this page's slice of data into
 * the adapter, and a favourite change replaces the adapter's checked ids. The bundle_page_pos
 * argument picks which tab's contents the page shows, and a negative value picks the current
 * video's content instead.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.FragmentVideoMicrolessonListBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.adapter.VideoMicrolessonAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.DialogHelper
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.LessonHub
import welderex.hub.MicrolessonViewModel
import welderex.hub.ScreenUtils
import welderex.hub.VideoMicrolessonItemChildClickListener
import welderex.hub.VideoMicrolessonItemClickListener

class VideoMicrolessonListFragment : BaseVmDbFragment<BaseViewModel, FragmentVideoMicrolessonListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_video_microlesson_list

    /**
     * Scoped to the host activity, so every fragment in that activity reads the same tabs, current
     * video and favourite state.
     */
    val microlessonViewModel: MicrolessonViewModel by activityViewModels()

    val membershipGrant by lazy { WelderexAppEnvApi.appMembershipGrant }

    /**
     * Lazy, so the adapter and its two click listeners, which receive this fragment, are built
     * once and shared by initViews and both observers.
     */
    private val adapter: VideoMicrolessonAdapter by lazy {
        VideoMicrolessonAdapter().apply {
            setOnItemClickListener(VideoMicrolessonItemClickListener(this@VideoMicrolessonListFragment))
            setOnItemChildClickListener(VideoMicrolessonItemChildClickListener(this@VideoMicrolessonListFragment))
        }
    }

    override fun initData() {
        microlessonViewModel.videoContents.observe(viewLifecycleOwner) {
            updateAdapterData()
        }

        microlessonViewModel.favoriteStates.observe(viewLifecycleOwner) { collectedIds ->
            adapter.checkedIds = collectedIds
            // Every row is redrawn because any item's checked state may have changed.
            adapter.notifyDataSetChanged()
        }
    }


    fun updateAdapterData() {
        // A missing key or a missing arguments bundle both give 0, the first tab.
        val position = arguments?.getInt("bundle_page_pos") ?: 0
        // 非负位置取对应 tab 的内容,否则取当前视频的内容
        val data = if (position >= 0) {
            // A null tabs value or null contents gives null data, which is passed to setNewData
            // unchanged.
            microlessonViewModel.tabs?.get(position)?.contents
        } else {
            microlessonViewModel.currentVideo?.content
        }
        adapter.setNewData(data)
        // The bitmap callback is reassigned on every data update. A delivered bitmap is shown in a
        // share dialog on whichever activity is current, and the safe cast gives null when that
        // activity is not a FragmentActivity.
        LessonHub.helper.bitmapCallback = { bitmap ->
            DialogHelper.showShareContentWithBitmap(AppBaseApplication.getInstance().currentActivity as? FragmentActivity, "d", bitmap)
        }
    }

    override fun initViews() {
        binding.rvVideoMicrolesson.adapter = adapter
        binding.rvVideoMicrolesson.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The same 6dp spacing, converted to pixels, is passed for both spacing arguments.
        binding.rvVideoMicrolesson.addItemDecoration(
            GridSpacingItemDecoration(
                ScreenUtils.dpToPx(context, 6f),
                ScreenUtils.dpToPx(context, 6f)
            )
        )
    }


}
