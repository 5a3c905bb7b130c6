/*
 * Hosts a video player fragment for one microlesson and decides which entry of a lesson list to
 * play. initViews reads the intent extras, locks tablets to landscape and wires the fragment's
 * listener so that next, reload, share and rotate requests come back to this activity. initData
 * checks the extras, then on the IO dispatcher builds the lesson list from a stored JSON row, from
 * the in-memory tab structures, or through the view model. Lists reach contentListLiveData, whose
 * observer stores them and calls playLesson, which checks network and membership before handing
 * the chosen item to playLessonContent.
 */
package cn.telleto.android.digitize.module.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.log.api.WelderexLogApi
import com.welderex.media.components.WelderexVideoPlayerFragment
import welderex.hub.DatabaseHolder
import welderex.hub.DialogHelper
import welderex.hub.GsonFactory
import welderex.hub.MicrolessonCache
import welderex.hub.ModuleInfoRepository
import welderex.hub.PlayerOpenAction
import welderex.hub.ReflectiveViewModelFactory
import cn.telleto.android.digitize.repo.database.impl.VideoInfoDaoHolder
import welderex.hub.UiUtils
import welderex.hub.playLessonContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerActivity1 : BaseActivity() {

    /**
     * Set to false only on tablets; the value is also passed to the fragment's constructor.
     */
    private var portraitAllowed = true //默认总是允许竖屏
    var playerFragment: WelderexVideoPlayerFragment? = null//视频播放页
    private var extraData: VideoPlayExtraData? = null//传递过来的参数
    /**
     * Null until the first list arrives; afterwards it holds the id of the last lesson playLesson
     * started, so onPlayNext counts from that lesson.
     */
    private var lessonId: String? = null
    /**
     * Stays null until the LiveData observer fires, and playLesson does nothing while it is null.
     */
    private var contentList: List<VideoMicrolessonContentInfo>? = null
    /**
     * Compared with "extra_page_detail" twice: in initData to pick the data source and in
     * playLesson to skip the authorization call.
     */
    private var pageSource: String? = null
    private var pageMode = false  // false 普通模式  true 分集模式


    /**
     * Built on first use by GsonFactory; only the stored-JSON branch of initData reads it.
     */
    private val gsonLazy = lazy(DefaultServiceProvider)

    private object DefaultServiceProvider : () -> Gson {
        override fun invoke() = GsonFactory.create()
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider(this, ...).
     */
    private val lessonViewModelLazy = lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(LessonViewModel::class.java)
    }

    private val lessonViewModel by lessonViewModelLazy

    override fun getStatisticLabel(): String? {
        return "app_41_${intent.getStringExtra("extra_title")}"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_player_layout
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initViews() {
        // The safe cast turns an extra of the wrong type into null, which makes initData close the
        // page.
        extraData = intent?.getSerializableExtra("extra_data") as? VideoPlayExtraData
        pageSource = intent?.getStringExtra("EXTRA_PAGE")
        pageMode = intent?.getBooleanExtra("EXTRA_PAGE_MODE", false) ?: false
        if (WelderexAppUiApi.isTabletDevice()) {
            portraitAllowed = false
        }

        // The landscape lock and full screen are applied only when portrait is not allowed.
        if (!portraitAllowed) {//仅横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            UiUtils.setFullScreen(this)
        }
        val fragment = WelderexVideoPlayerFragment(portraitAllowed)
        fragment.episodeMode = pageMode
        playerFragment = fragment
        addFragment(R.id.fragment_container, fragment)
        // Callbacks with empty bodies leave those player events unhandled here.
        playerFragment?.playerListener = object : WelderexVideoPlayerFragment.PlayerListener {
            override fun onAutoPlayNext() {
            }

            // Plays the entry after the current one; after the last entry playLesson returns
            // without doing anything.
            override fun onPlayNext() {
                playLesson(true)
            }

            override fun onSlideSwitch() {
            }

            // Playback is paused first, so a null bitmap leaves the video paused and shows no
            // dialog. When a screenshot of ll_content is available, it is stitched onto the player
            // bitmap before sharing.
            override fun onShare(bitmap: Bitmap?) {
                val activity = this@VideoPlayerActivity1
                activity.playerFragment?.pause()
                var shareBitmap = bitmap ?: return
                WelderexAppUiApi.getViewScreenShot(findViewById<LinearLayout>(R.id.ll_content))?.let {
                    shareBitmap = WelderexAppUiApi.stitchingAnyBitmap(shareBitmap, it)
                }
                DialogHelper.showShareContentWithBitmap(activity, "d", shareBitmap)?.dismissCallback =
                    ReleaseVideoPlayer1Action(activity)
            }

            override fun onSwitchLesson(position: Int, isNext: Boolean) {
            }

            override fun onEnterFullScreen() {
            }

            override fun onReload() {
                val activity = this@VideoPlayerActivity1
                // Reload is handled only in episode mode, by replaying the current entry (needNext
                // false).
                if (activity.pageMode) {
                    playLesson(false)
                    playerFragment?.pause()
                }
            }

            // Switches between the two orientations; any other reported orientation is left
            // unchanged.
            override fun onToggleOrientation() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }
            }

            override fun onScrollBy(dy: Int) {
            }
        }
    }

    override fun initData() {

        // Both a videoId and a non-empty dtype are required; otherwise the page is logged and
        // closed without loading anything.
        if (extraData?.videoId == null || extraData?.dtype.isNullOrEmpty()) {
            WelderexLogApi.nLog("VideoPlayerActivity1 videoid=${extraData?.videoId} dtype=${extraData?.dtype} is null!")
            closePage()
        } else {
            launch(Dispatchers.Main) {
                // All loading runs on IO; results are sent with postValue, which may be called off
                // the main thread.
                withContext(Dispatchers.IO) {
                    val activity = this@VideoPlayerActivity1
                    if (activity.pageSource == "extra_page_detail") {
                        val dtype = extraData?.dtype
                        val uwid = extraData?.uwid
                        // 先从本地视频信息表读取缓存的课程列表
                        val info = if (dtype.isNullOrEmpty() || uwid.isNullOrEmpty()) null else {
                            var cursor: Cursor? = null
                            try {
                                BaseApplication.getInstance()
                                cursor = DatabaseHolder.getDatabase(false)?.rawQuery(
                                    "select value from table_video_info where source=? and key=?;",
                                    arrayOf(dtype, uwid)
                                )
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    cursor.getString(0)
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                WelderexLogApi.exception(VideoInfoDaoHolder.tag.value, e)
                                null
                            } finally {
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                        }
                        // Fallback: the cached tab structures for dtype are flattened under a lock
                        // on the cache, and the first content whose parentUwid equals uwid is
                        // taken. If there are no structures or no match, nothing is posted, so the
                        // observer never fires and nothing plays.
                        if (info == null) {
                            val cache = MicrolessonCache.getInstance()
                            val cachedDtype = extraData?.dtype ?: return@withContext
                            val parentUwid = extraData?.uwid
                            val item = synchronized(cache) {
                                val tabStructures = cache.getTabStructures(cachedDtype)
                                tabStructures?.let {
                                    val contentList = ArrayList<VideoMicrolessonContentInfo>()
                                    for (tabInfo: MicrolessonTabStructureInfo in tabStructures) {
                                        contentList.addAll(tabInfo.contents ?: emptyList())
                                    }
                                    contentList.firstOrNull { it.parentUwid == parentUwid }
                                }
                            } ?: return@withContext
                            // The single item goes through the same filter as the stored list. For
                            // example, an item with display_time 1500 is dropped while getTs()
                            // returns 1000; if it is dropped, an empty list is posted.
                            val temp = listOf(item)
                            val list = ArrayList<VideoMicrolessonContentInfo>()
                            for (i in temp.indices) {
                                val content = temp[i]
                                if (content.id.isNullOrEmpty()) continue
                                // 未到展示时间的课程不显示
                                val displayTime = content.display_time
                                if (displayTime != null && displayTime > WelderexAppEnvApi.getTs().toLong()) continue
                                list.add(content)
                            }
                            lessonViewModel.contentListLiveData.postValue(list)
                        } else {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // VideoMicrolessonContentInfo objects rather than maps.
                            val temp = gsonLazy.value.fromJson<List<VideoMicrolessonContentInfo>>(info, object :
                                TypeToken<List<VideoMicrolessonContentInfo>>() {}.type)
                            val list = ArrayList<VideoMicrolessonContentInfo>()
                            for (i in temp.indices) {
                                val content = temp[i]
                                if (content.id.isNullOrEmpty()) continue
                                // 未到展示时间的课程不显示
                                val displayTime = content.display_time
                                if (displayTime != null && displayTime > WelderexAppEnvApi.getTs().toLong()) continue
                                list.add(content)
                            }
                            lessonViewModel.contentListLiveData.postValue(list)
                        }
                    } else {
                        // For other sources, the module intro is read from the module database and
                        // its id goes to the view model with the dtype. That dtype was already
                        // checked to be non-empty in the guard above.
                        val info = ModuleInfoRepository.ModuleInfoDb
                            .loadModuleIntroInfo(activity.extraData?.dtype, Gson())
                        lessonViewModel.getVideoMicrolessonInfo(activity.extraData?.dtype!!, info?.id)
                    }

                }
            }
            // Registered on the main thread right after the launch and bound to this activity's
            // lifecycle. Each new list resets lessonId to the extra's value and starts playback
            // again.
            lessonViewModel.contentListLiveData.observe(this, Observer {
                lessonId = extraData?.lessonId
                contentList = it
                playLesson()
            })
        }
    }

    /**
     * Finds the current entry by id, or by videoid when no lessonId is known; with needNext it
     * moves one step on. Example: for entries [a, b, c] with lessonId equal to b's id, needNext
     * gives index 2 and plays c. From c, index 3 is not below the size of 3, so it returns. With
     * no match, index stays 0 and the first entry plays.
     */
    fun playLesson(needNext: Boolean = false) {
        val list = contentList
        if (list == null) return
        var index = 0
        for (i in list.indices) {
            val videoMicrolessonContentInfo = list[i]
            if (lessonId == videoMicrolessonContentInfo.id || (lessonId == null && videoMicrolessonContentInfo.videoid == extraData?.videoId)) {
                index = if (needNext) i + 1 else i
                break
            }
        }
        // Also covers an empty list, where index 0 equals the size.
        if (index >= list.size) return
        // The network is checked before the membership check, so offline users see the network
        // dialog and not the purchase dialog.
        if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
            DialogHelper.showNetworkError(this@VideoPlayerActivity1)
            return
        }
        val item = list[index]
        // The item's own dtype and id are preferred, and the extras are used when these are null
        // or empty.
        val moduleCode = item.dtype.takeIf { !it.isNullOrEmpty() } ?: extraData?.dtype
        val lessonId = item.id.takeIf { !it.isNullOrEmpty() } ?: extraData?.lessonId
        WelderexLogApi.info(getLogTag(), "id = $lessonId  videoid = ${item.videoid}  index = $index")
        // Entry 0 always plays. Later entries need a non-empty membership grant and, outside the
        // detail page, isAuthorize on that grant. A missing grant fails even on the detail page.
        if (index != 0) {
            val isValid = WelderexAppEnvApi.getAppMembershipGrant().takeUnless { it.isNullOrEmpty() }
                ?.let {
                    if (pageSource == "extra_page_detail") {
                        true
                    } else WelderexAppAuthApi.isAuthorize(
                        it,
                        true
                    )
                } == true
            // When access is refused, lessonId is not updated, so the current lesson stays the
            // reference for the next request.
            if (!isValid) {
                playerFragment?.pause()
                lessonViewModel.showPurchaseDialog(this, 120)
                    ?.apply {
                        dismissCallback2 = PlayerOpenAction(this@VideoPlayerActivity1)::invoke
                        dismissCallback = ReleaseVideoPlayerAction(this@VideoPlayerActivity1)
                    }
                return
            }
        }
        // Recorded before launching, so a quick onPlayNext already counts from this entry.
        this@VideoPlayerActivity1.lessonId = lessonId
        launch(Dispatchers.Main) {
            playLessonContent(moduleCode, lessonId, this@VideoPlayerActivity1, item)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WelderexLogApi.error(getLogTag(), "onConfigurationChanged() newConfig.orientation=${newConfig.orientation}")
        // Full screen follows the orientation: it is applied in landscape and cleared in any other
        // orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            UiUtils.setFullScreen(this)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The shared AppMediaClient is stopped, released and has its listener cleared when this
        // activity is created.
        AppMediaClient.getInstance().stop()
        AppMediaClient.getInstance().release()
        AppMediaClient.getInstance().listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(Activity.RESULT_OK)//通知前一个页面
    }

}
