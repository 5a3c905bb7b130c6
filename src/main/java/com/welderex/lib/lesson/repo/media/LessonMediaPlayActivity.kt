/*
 * Plays lesson audio and video inside one screen, showing one reused fragment per media kind in a
 * shared container. The launching intent, whether from a media notification or from explicit
 * extras, picks the lesson id and grants, then starts one of two coroutines that drive the shared
 * media client. The client reports load start and end through a callback. Load start goes through
 * the view model's LiveData to openMedia, which swaps the fragment in. Back presses in background
 * mode write the video position or a user-pause flag back to the client.
 */
package com.welderex.lib.lesson.repo.media

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R as LessonR
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.databinding.ActivityLessonMediaPlayBinding
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LessonHub
import welderex.hub.LessonMediaPlayCoroutine
import welderex.hub.LessonMediaViewModel
import welderex.hub.MediaPlayMode
import welderex.hub.PlayBackgroundMedia
import welderex.hub.WindowInsetsPaddingListener
import welderex.hub.mediaIdList
import kotlinx.coroutines.launch

class LessonMediaPlayActivity : AppBaseViewBindingActivity<ActivityLessonMediaPlayBinding>() {

    companion object {
        /**
         * Routes one media item to its fragment. Each fragment is built only the first time its
         * kind appears. Later items are pushed into the existing instance, so playback state lives
         * in the same fragment objects. An item that is neither audio nor video changes nothing.
         */
        fun openMedia(activity: LessonMediaPlayActivity, mediaInfo: AppMediaInfo, resume: Boolean) {
            if (mediaInfo.isAudio) {
                // 切换到音频前停止正在显示的视频
                val videoFragment = activity.videoFragment
                // Only a video that is currently shown is stopped and has its button set back to
                // the play icon. A hidden video fragment is left untouched.
                if (videoFragment != null && videoFragment.isVisible) {
                    videoFragment.mediaPlayer.player().stop()
                    videoFragment.binding.ivPlayPause.setImageResource(LessonR.drawable.media_ic_video_play)
                }
                if (activity.audioFragment == null) {
                    // The first audio item travels as fragment arguments. resume is true when
                    // openMedia is reached from onMediaLoadEnd3 and false when it comes from the
                    // LiveData observer.
                    activity.audioFragment = LessonAudioPlayFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("KEY_MEDIA_INFO", mediaInfo)
                            putBoolean("KEY_IS_RESUME_PLAY", resume)
                        }
                    }
                } else {
                    // An existing audio fragment is not recreated, so the new item reaches it
                    // through this call instead of through arguments.
                    activity.audioFragment?.onMediaLoadStart2(mediaInfo)
                }
                AppDispatcherActivity.switchFragmentInActivity(
                    activity, LessonR.id.fragment_container, activity.audioFragment, false
                )
            } else if (mediaInfo.isVideo) {
                if (activity.videoFragment == null) {
                    activity.videoFragment = LessonVideoPlayFragment(mediaInfo)
                } else {
                    activity.videoFragment?.bindMediaInfo(mediaInfo)
                }
                AppDispatcherActivity.switchFragmentInActivity(
                    activity, LessonR.id.fragment_container, activity.videoFragment, false
                )
            }
        }
    }

    /**
     * Scoped to this activity, so the observer below and the client callback share the same
     * mediaInfo, dtype and grant values.
     */
    val viewModel: LessonMediaViewModel by viewModels()

    /**
     * Lazy because the window and decor view are only ready once onCreate runs, which is where
     * this is first read.
     */
    private val insetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    /**
     * Both stay null until media of that kind is opened. They are public because the companion's
     * openMedia reads and assigns them.
     */
    var audioFragment: LessonAudioPlayFragment? = null
    var videoFragment: LessonVideoPlayFragment? = null

    override fun initData() {
        processIntent(intent)
    }

    override fun initObserver() {
        viewModel.mediaInfo.observe(this) {
            // 处理媒体数据
            openMedia(this, it, false)

        }
        installClientCallback()
    }

    private fun installClientCallback() {
        // Assigning replaces any earlier callback on the client. onNewIntent reinstalls it before
        // processing the new intent, so loads started by that intent report to this instance.
        viewModel.client().callback = object : AppMediaClient.MediaClientCallback {
            override fun onMediaLoadStart3(mediaData: AppMediaInfo?) {
                WelderexLogApi.debug(logTag(), "onMediaLoadStart() mediaData=$mediaData")
                if (mediaData != null) {
                    // postValue may be called from any thread. The observer then runs openMedia on
                    // the main thread with resume set to false.
                    viewModel.mediaInfo.postValue(mediaData)
                }
            }

            override fun onMediaLoadEnd3(mediaData: AppMediaInfo?) {
                WelderexLogApi.debug(logTag(), "onMediaLoadEnd() mediaData=$mediaData")
                if (mediaData != null) {
                    // Before any audio fragment exists, every finished load, audio or video, is
                    // opened with resume true. After that, every finished load is handed to the
                    // audio fragment.
                    if (audioFragment == null) {
                        openMedia(this@LessonMediaPlayActivity, mediaData, true)
                    } else {
                        audioFragment?.onMediaLoadEnd2(mediaData)
                    }
                }

            }

            override fun onAddPlaybackRecord2(dtype: String?, id: String?) {
                WelderexLogApi.debug(logTag(), "onAddPlaybackRecord() dtype=$dtype id:=$id")
            }

            override fun onAuthLimited2(grant: Array<String>?) {
                WelderexLogApi.debug(logTag(), "onAuthLimited() grant=${grant?.joinToString()}")
                grant?.let {
                    // With the dtype matching this code, the first grant is returned to the caller
                    // with show_auth set, and the screen closes. Any other dtype goes through the
                    // hub's authorization check instead.
                    if (viewModel.dtype == "5116") {
                        val intent = Intent()
                        intent.putExtra("show_auth", true)
                        intent.putExtra("extra_key_grant", grant.firstOrNull())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // 授权检查实例在此为 null
                        LessonHub.checkAnyAuthorize(grant) {

                        }
                    }
                }
            }
        }
    }

    fun processIntent(intent: Intent?) {
        // A null intent leaves the view model unchanged and starts nothing.
        val intentNN = intent ?: return
        val updatePlayState: Boolean
        val loadMediaId = if (intentNN.getBooleanExtra("extra_from_media_notify", false)) {
            viewModel.dtype = AppMediaClient.get().dtype
            // The grants are split into the first one and the rest. For example, grants [a, b, c]
            // give grant a and extraGrants [b, c].
            viewModel.grant = AppMediaClient.get().grants?.first()
            viewModel.extraGrants = AppMediaClient.get().grants?.toMutableList()
                ?.apply { removeFirst() }
                ?.toTypedArray()
            updatePlayState = false
            AppMediaClient.get().currentMedia?.kcId
        } else {
            viewModel.dtype = intentNN.getStringExtra("extra_key_dtype")
            viewModel.grant = intentNN.getStringExtra("extra_key_grant")
            viewModel.extraGrants = intentNN.getStringArrayExtra("extra_key_extra_grants")
            updatePlayState = intentNN.getBooleanExtra("key_update_play_state", true)
            val kcId = intentNN.getStringExtra("key_current_kc_id")
            val currentMedia = AppMediaClient.get().mediaInfos()
            // The lesson id only counts when the client already holds a media item with that kcId
            // and the same dtype. For example, a kcId match whose dtype differs from the intent's
            // yields null, and the code falls through to the media-id path below.
            currentMedia.firstOrNull { it.kcId == kcId }?.let {
                if (it.dtype != viewModel.dtype) null else it.kcId
            }
        }
        WelderexLogApi.dLog("${logTag()} intent() kcId=$loadMediaId dtype=${viewModel.dtype} grant=${viewModel.grant}")
        // A known lesson id launches the lesson coroutine. updatePlayState is false when coming
        // from the notification and otherwise defaults to true.
        if (!loadMediaId.isNullOrEmpty()) {
            launch {
                LessonMediaPlayCoroutine.run(this@LessonMediaPlayActivity, intentNN, updatePlayState)
            }
        } else {
            WelderexLogApi.eLog("${logTag()} kcId is null")
            val ids = intentNN.getStringExtra("extra_key_media_id")
            val idList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intentNN.mediaIdList()
            else intentNN.getParcelableArrayListExtra<Parcelable>("extra_key_media_id_list")
            val isFree = intentNN.getBooleanExtra("extra_key_media_is_free", true)
            val freeIds = intentNN.getStringArrayListExtra("extra_key_media_free_list")
            // Background playback starts only when a target id string is present. Otherwise
            // nothing is launched beyond the error log.
            if (!ids.isNullOrEmpty()) {
                launch {
                    PlayBackgroundMedia.run(
                        this@LessonMediaPlayActivity, targetKcId = ids,
                        mediaIdList = idList, isFree = isFree,
                        freeIdsList = freeIds
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // The client adjustments below run after the default back handling, and only when the
        // client is in background mode.
        super.onBackPressed()
        val state = AppMediaClient.get()
        if (state.mode == MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND) {
            val position = videoFragment?.index ?: 0
            // For example, a visible video at index 2 with player state 3 sets the client index to
            // 3. Index 0 skips this branch, and player state 4 marks the pause as user-made
            // instead.
            if (position > 0 && videoFragment?.isVisible == true && videoFragment?.mediaPlayer?.state == 3) {
                viewModel.client().index = position + 1
            } else if (videoFragment?.isVisible == true && videoFragment?.mediaPlayer?.state == 4) {
                viewModel.client().pausedByUser = true
            }
        }
    }

    /**
     * 初始化
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE
        // With decor fitting turned off, the content is laid out behind the system bars, and the
        // listener on the decor view receives the window insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.setOnApplyWindowInsetsListener(
            WindowInsetsPaddingListener(this)
        )
        // 状态栏图标使用浅色
        insetsController.isAppearanceLightStatusBars = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        installClientCallback()
        processIntent(newIntent)
    }

}
