/*
 * Shows a vertical list of video microlesson contents for the dtype and id passed in the intent,
 * and finishes at once when dtype is missing. initView wires the adapter and the click handlers,
 * and subscribes the adapter to LessonViewModel's LiveData. loadData fetches the microlesson info
 * on IO, then fills the toolbar and refreshes the content states. Tapping an item marks it as the
 * playing entry, plays it or offers a purchase, and requests related content. Tapping the
 * exercises area opens LessonPaperActivity for request 4626 once login is confirmed, and that
 * result triggers another state refresh.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.adapter.VideoMicrolessonAdapter
import cn.telleto.android.digitize.module.home.ui.LessonPaperActivity.Companion.EXTRA_TITLE
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ScreenUtilsHolder
import kotlinx.android.synthetic.main.activity_video_microlesson_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoMicrolessonActivity : BaseActivity() {

    /**
     * Built on first access, which happens through lessonViewModel; later reads reuse the same
     * instance.
     */
    private val viewModel by lazy { ViewModelProvider(this, ReflectiveViewModelFactory()).get(LessonViewModel::class.java) }
    var adapter: VideoMicrolessonAdapter? = null
    var dtype: String? = null
    var lessonId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_video_microlesson_layout

    override fun initView() {
        dtype = intent.getStringExtra("extra_dtype")
        // The return skips all adapter and observer setup, so nothing else in initView runs for a
        // null or empty dtype.
        if (dtype.isNullOrEmpty()) {
            WelderexLogApi.eLog("${getLogTag()} dtype isNullOrEmpty")
            finishActivity()
            return
        } else {
            lessonId = intent.getStringExtra("extra_id")
            adapter = VideoMicrolessonAdapter()
            rv_video_microlesson.adapter = adapter
            rv_video_microlesson.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rv_video_microlesson.addItemDecoration(
                    GridSpacingItemDecoration(
                            ScreenUtilsHolder.dpToPx(mContext, 6f),
                            ScreenUtilsHolder.dpToPx(mContext, 6f)
                    )
            )
            // The lambda's adapter shadows the field. Its data is cast to a mutable list so every
            // entry's isPlaying can be cleared before the tapped one is set, which leaves exactly
            // one entry marked.
            adapter?.setOnItemClickListener { adapter, _, position ->
                val contentList = adapter.data as MutableList<VideoMicrolessonContentInfo>

                val contentInfo = contentList[position] as VideoMicrolessonContentInfo

                contentList.forEach { content ->
                    content.isPlaying = false
                }
                // Runs before isPlaying is set, so the tapped entry is marked even when
                // contentJump shows the purchase dialog instead of playing.
                contentJump(this, lessonViewModel, contentInfo)
                contentInfo.isPlaying = true
                // A full refresh is needed because the previously playing row and the new one both
                // changed.
                adapter.notifyDataSetChanged()
                // Fetches related content off the main thread, passing the tapped id together with
                // the adapter's current list.
                launch(Dispatchers.IO) {
                    lessonViewModel.getContentRelated(
                            lessonViewModel.microlessonInfo?.dtype,
                            contentInfo.id,
                            adapter.data
                    )
                }
            }
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                val contentInfo = adapter.data[position] as VideoMicrolessonContentInfo
                // Only the exercises view reacts; clicks on other child views are ignored.
                if (view.id == R.id.cl_microlesson_exercises) {
                    doIfLogin {
                        // 4626 is the request code that onActivityResult matches to refresh
                        // content states.
                        activityForResult(
                                this,
                                Intent(this, LessonPaperActivity::class.java)
                                        .putExtra("exercisesId", contentInfo.exercisesId)
                                        .putExtra("key_module_dtype", dtype)
                                        .putExtra(EXTRA_TITLE, contentInfo.title),
                                4626
                        )
                    }
                }
            }

            // These observers are tied to this activity's lifecycle, so ViewModel updates reach
            // the adapter only while the activity is active.
            lessonViewModel.idStateLiveData.observe(this, Observer {
                adapter?.setIdStateMap(it)
            })

            lessonViewModel.contentListLiveData.observe(this, Observer {
                adapter?.setNewData(it)
            })
        }
    }

    override fun loadData() {
        // withContext suspends this main-thread coroutine until the fetch returns, so the toolbar
        // reads microlessonInfo only after getVideoMicrolessonInfo has finished.
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                lessonViewModel.getVideoMicrolessonInfo(dtype!!, lessonId)
            }
            tv_toolbar_title.text = lessonViewModel.microlessonInfo?.title
            iv_toolbar_right1.setImageResource(R.drawable.nav_search)
            iv_toolbar_right1.visibility = View.VISIBLE
            // The search page receives the same dtype and lessonId extras this activity was opened
            // with.
            iv_toolbar_right1.setOnClickListener {
                // The microlesson search page, opened as the list's search button opens it.
                startActivity(
                    Intent(this@VideoMicrolessonActivity, VideiMicroSearchActivity::class.java)
                        .putExtra("extra_dtype", dtype)
                        .putExtra("extra_id", lessonId)
                )
            }

            // Launched as a separate IO job, so the main block does not wait for the state update.
            launch(Dispatchers.IO) {
                lessonViewModel.updateContentStates(
                        lessonViewModel.microlessonInfo?.dtype,
                        lessonViewModel.microlessonInfo?.content
                )
            }
        }
    }

    /**
     * Plays [info] in the video player, or shows the purchase dialog when it is not free and the
     * membership grant is missing (as the home column's lesson list does).
     */
    private fun contentJump(activity: BaseActivity, model: LessonViewModel, info: VideoMicrolessonContentInfo) {
        // Anything other than exactly "1" counts as paid. For example, isFree "0" or null without
        // the membership grant shows the dialog, and no player is started.
        if (info.isFree != "1" && !WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)) {
            model.showPurchaseDialog(activity, 120)
            return
        }
        val extraData = VideoPlayExtraData(info.videoid)
        extraData.lessonId = info.id
        // Falls back to the intent's dtype when microlessonInfo or its dtype is null.
        extraData.dtype = model.microlessonInfo?.dtype ?: dtype
        extraData.grant = WelderexAppEnvApi.appMembershipGrant
        val intent = Intent(activity, VideoPlayerActivity1::class.java)
        intent.putExtra("extra_data", extraData)
        intent.putExtra("extra_title", model.microlessonInfo?.title)
        // The player receives the title and a page marker alongside the extra data, which carries
        // the video id, lesson id, dtype and grant.
        intent.putExtra("EXTRA_PAGE", "extra_page_info")
        activity.startActivity(intent)
    }

    /** Runs [block] when logged in; otherwise opens the account screen (as requireLogin does). */
    private fun doIfLogin(block: () -> Unit) {
        if (WelderexAppAccountApi.isLogin()) {
            block()
        } else {
            BaseApplication.openAccount(this, null, null, null)
        }
    }

    /** Starts [intent] from [activity] for a result with [requestCode]. */
    private fun activityForResult(activity: BaseActivity, intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * If microlessonInfo is null, the template yields "app_41_null".
     */
    override fun getStatisticLabel(): String? {
        return "app_41_${lessonViewModel.microlessonInfo?.title}"
    }

    /**
     * This public accessor delegates to the lazy viewModel, so the first read creates it.
     */
    val lessonViewModel: LessonViewModel
        get() = viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including cancel, triggers the refresh, as long as the request was the
        // exercises page.
        if (requestCode == 4626) {
            // Uses the intent's dtype and the adapter's current data, whereas loadData uses
            // microlessonInfo's dtype and content.
            launch(Dispatchers.IO) { lessonViewModel.updateContentStates(dtype, adapter?.data) }
        }
    }
}
