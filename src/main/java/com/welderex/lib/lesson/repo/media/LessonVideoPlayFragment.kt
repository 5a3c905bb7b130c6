/*
 * Plays one lesson video on a TextureView through AppMediaPlayer and keeps the on-screen controls
 * in step with it: time text and seek bar, play/pause, definition picker, speed menu, fullscreen
 * switch, download button and snapshot. bindMediaInfo picks the source. A downloaded file goes to
 * playUrl. Otherwise vodInfo is fetched on Dispatchers.IO, and the returned video ID and play auth
 * go to setAuthSource. The player calls back through AppMediaPlayerListener, and the downloader
 * from the activity-scoped MediaPlayViewModel calls back through MediaEventListener, with each
 * download event filtered to the shown media's id. Previous, next and completion all pause
 * playback first and then hand over to the playlist's media controller.
 */
package com.welderex.lib.lesson.repo.media

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.framework.repo.media.AppMediaPlayer
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.databinding.FragmentLessonVideoPlayBinding
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ColorRes2
import welderex.hub.DimenRes
import welderex.hub.DrawableRes
import welderex.hub.IdRes
import welderex.hub.MediaEventListener
import welderex.hub.AppMediaPlayerListener
import welderex.hub.StringRes2
import welderex.hub.VideoSeekBarListener
import welderex.hub.clickWithTrigger
import welderex.hub.isDisplayed
import welderex.hub.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mediaInfo starts as the constructor value and is replaced by each non-null bindMediaInfo. The
 * fragment itself is the surface, player, download and click listener, so every callback lands on
 * this one instance and reads the same fields.
 */
class LessonVideoPlayFragment(private var mediaInfo: AppMediaInfo?) :
    AppBaseViewBindingFragment<FragmentLessonVideoPlayBinding>(),
    TextureView.SurfaceTextureListener, AppMediaPlayerListener, View.OnClickListener, MediaEventListener {

    /**
     * The !! throws NullPointerException whenever binding is null, so every ui access here assumes
     * the view is created and not yet destroyed.
     */
    internal val ui: FragmentLessonVideoPlayBinding
        get() = binding!!

    /**
     * Main-looper handler, so the delayed hide of ui.llControlView runs on the UI thread. onDestroyView clears
     * everything posted to it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * This is built from the activity window on first use, which happens only in
     * onConfigurationChanged, so the fragment must be attached by then.
     */
    private val windowController by lazy {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
    }

    private val statusBarHeight by lazy { resources.getDimensionPixelSize(DimenRes.status_bar_height) }

    /**
     * The view model is scoped to the host activity. lessonId, lessonType, isGranted, the
     * downloader and the playlist observer are therefore the activity's, shared with anything else
     * that uses it.
     */
    private val viewModel by activityViewModels<MediaPlayViewModel>()

    /**
     * This is public so SpeedMenuListener can set the speed. It is created on first access in
     * initView, before any source is loaded.
     */
    val mediaPlayer by lazy { AppMediaPlayer() }
    /**
     * This colour marks the currently playing definition in the picker; the other entries are
     * drawn white.
     */
    private val redColor by lazy { WelderexAppUiApi.getCompatColor(ColorRes2.lesson_color_red) }

    // 支持主动发起下载（默认true）
    private val supportMediaDownload by lazy { LessonGlobals.lessonConfig?.isSupportDownload ?: true }

    /**
     * This class only ever clears the list. While it is null or empty, taps on the surface or
     * root, the definition picker and definition selection all do nothing.
     */
    var trackList: MutableList<TrackInfo?>? = null
    /**
     * Set only by updateDefinitionText and cleared by resetPlaybackState. While null, surface taps
     * and the picker are ignored even if trackList has entries.
     */
    private var currentTrack: TrackInfo? = null
    /**
     * While this is true, onInfo updates the time text but leaves the seek bar alone, so a drag in
     * progress is not overwritten. It is cleared by onSeekComplete and by resetPlaybackState.
     */
    var isSeeking = false
    /**
     * Written by SpeedMenuListener just before it passes the value to setSpeed; this file never
     * reads it back.
     */
    var playbackSpeed: Float = 1.0f
    /** The shown media's place in the play list. */
    val index: Int get() = mediaInfo?.mediaIndex ?: 0
    /**
     * Holds the last position from onInfo. It becomes 0 on completion and -1 on error.
     */
    private var currentPosition = -1
    /**
     * This value is passed to both setUrlSource and setAuthSource, and it makes onPrepared show
     * the pause icon.
     */
    private val autoPlay = true
    /**
     * A single instance is kept so that removeCallbacks in toggleControlView and onDestroyView can
     * find and cancel the pending hide.
     */
    private val hideControlsRunnable = HideControlsRunnable(this)

    override fun initView() {
        ui.videoPlayerSurface.setOnClickListener(this)
        ui.videoPlayerSurface.surfaceTextureListener = this
        ui.ivPlayPause.setOnClickListener(this)
        // Previous and next pause the current video before asking the media controller to skip. If
        // the controller or its transport controls are null, only the pause happens.
        ui.ivPlayPreview.clickWithTrigger(300) {
            stopPlayback()
            viewModel.mediaPlaylistObserver.mediaController?.transportControls?.skipToPrevious()
        }
        ui.ivPlayNext.clickWithTrigger(300) {
            stopPlayback()
            viewModel.mediaPlaylistObserver.mediaController?.transportControls?.skipToNext()
        }
        ui.tvVideoDefinition.setOnClickListener(this)
        ui.ivVideoBack.setOnClickListener(this)
        ui.ivDownload.setOnClickListener(this)
        ui.ivShare.setOnClickListener(this)
        ui.ivFullscreenSwitch.setOnClickListener(this)
        //-----清晰度设置选择器布局---------------------------------begin
        ui.llDefinitionContent.tvDefinitionFd.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinitionLd.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinitionSd.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinitionHd.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinitionOd.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinition2k.setOnClickListener(this)
        ui.llDefinitionContent.tvDefinition4k.setOnClickListener(this)
        //-----清晰度设置选择器布局---------------------------------end

        ui.rlVideoRoot.setOnClickListener(this)

        // Listeners are attached before any playUrl or setAuthSource call, so prepare, progress
        // and loading events from the first source are not missed.
        mediaPlayer.mediaPlayerListener = this
        mediaPlayer.mediaEventListener = this
        mediaPlayer.player().isMute = false
        mediaPlayer.player().isLoop = true
        // Registered here and removed in onDestroyView. Events for media other than the shown one
        // are dropped by the mediaId checks in the download callbacks.
        viewModel.mediaDownloader.listeners().add(this)
        ui.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(this))
        speedClickListener()
        // At start only a phone in landscape gets the zoom-out icon; a tablet gets zoom-in in any
        // orientation. onConfigurationChanged later sets the icon from orientation alone.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && WelderexAppUiApi.isTabletDevice().not()) {
            ui.ivFullscreenSwitch.setImageResource(DrawableRes.media_kc_zoom_out)
        } else {
            ui.ivFullscreenSwitch.setImageResource(DrawableRes.media_kc_zoom_in)
        }
    }

    /**
     * The plain download icon shows when the view model is granted, or when a non-null lessonId
     * passes checkGrantAuthorized with false; otherwise the VIP icon shows. The closing
     * bindMediaInfo call reruns the whole source lookup and load, not only the download state.
     */
    fun refreshDownloadIcon() {
        ui.ivDownload.setImageResource(
            if (viewModel.isGranted || (viewModel.lessonId != null && LessonOpenHelper.checkGrantAuthorized(viewModel.lessonId!!, false)))
                DrawableRes.media_ic_video_download else DrawableRes.media_ic_video_download_vip
        )
        // refresh download status
        bindMediaInfo(mediaInfo)
    }

    /**
     * Progress and tracks are cleared before the new source. A null or empty url only resets state
     * and sets the ui.btnRetry handler; nothing is loaded.
     */
    public fun playUrl(url: String?) {
        // Clearing first keeps the previous video's time, seek position and tracks from showing
        // against the new source.
        resetPlaybackState()
        // The retry handler replays this same url. It is set even for a null or empty url, in
        // which case retrying only resets state again.
        ui.btnRetry.setOnClickListener(RetryPlayUrlListener(this, url))
        if (!url.isNullOrEmpty()) {
            mediaPlayer.setUrlSource(url, autoPlay)
        }
    }

    public fun bindMediaInfo(u: AppMediaInfo?) {
        WelderexLogApi.debug(
            logTag(),
            "onMediaLoadStart() mediaData title=${u?.title} kcId=${u?.kcId} isAdded=$isAdded"
        )
        // A detached fragment or a null u returns before mediaInfo is touched, so the previous
        // media stays bound.
        if (isAdded.not() || u == null) {
            return
        }
        mediaInfo = u
        launch {
            // The value is a Boolean, despite its name. When true, the network lookup, retry
            // handler and loading overlay are all skipped.
            val localMediaPath = viewModel.mediaDownloader.isDownloaded(mediaInfo!!.mediaId)
            if (localMediaPath) {
                // The local file goes through playUrl, so its retry button replays that path. The
                // download button and the previous/next tints below are still updated.
                playUrl(viewModel.mediaDownloader.localPath(mediaInfo!!.mediaId!!))
            } else {
                onLoadingBegin()
                // The loading overlay stays shown during the fetch. onLoadingEnd runs whether or
                // not the response turns out valid.
                val vodInfo = withContext(Dispatchers.IO) {
                    val media = mediaInfo!!
                    // A kcId of "0" is sent as null and any other value is sent unchanged. For
                    // example, "0" becomes null and "12" stays "12".
                    WelderexAppRequestApi.vodInfo(viewModel.lessonType, viewModel.lessonId, if (media.kcId == "0") null else media.kcId, media.mediaId)
                }
                onLoadingEnd()
                // Retry hides ui.llRetry and rebinds the same u, repeating the whole lookup.
                ui.btnRetry.setOnClickListener {
                    ui.llRetry.setVisible(false)
                    bindMediaInfo(u)
                }
                // An invalid response shows vodInfo.msg as a toast and reveals ui.llRetry.
                // Pressing retry calls this method again with the same u.
                if (vodInfo.isVideoValid) {
                    val coverUrl = vodInfo.videometa?.coverURL
                    if (coverUrl.isNullOrEmpty()) {
                        ui.ivThumbnail.visibility = View.GONE
                    } else {
                        ui.ivThumbnail.visibility = View.VISIBLE
                        WelderexAppUiApi.loadNetImage(ui.ivThumbnail, coverUrl, 0, false)
                    }
                    // 阿里云视频 ID
                    val videoId = vodInfo.videometa?.videoId
                    // 视频标题
                    val videoTitle = mediaInfo?.title ?: vodInfo.videometa?.title
                    // 阿里云视频播放凭证
                    val playAuth = vodInfo.playauth
                    // Region
                    val videoReg = vodInfo.region
                    // bind video data source
                    WelderexLogApi.dLog("bindDataSourceWithAuthSource() videoId=$videoId videoTitle=$videoTitle")
                    // If videoId or playAuth is null or empty, the title is still set but no
                    // source is loaded and the retry view is not shown.
                    resetPlaybackState()
                    ui.tvVideoTitle.text = videoTitle
                    if (!videoId.isNullOrEmpty() && !playAuth.isNullOrEmpty()) {
                        mediaPlayer.setAuthSource(videoId, playAuth, videoReg, autoPlay)
                    }
                } else {
                    // On an invalid response the retry handler set above stays attached to ui.btnRetry.
                    WelderexAppUiApi.showToast(vodInfo.msg)
                    ui.llRetry.setVisible(true)
                }
            }
            // update download button state
            ui.ivDownload.setVisible(supportMediaDownload && localMediaPath.not())
            // check playlist
            val hasPreviousVideo = viewModel.mediaPlaylistObserver.previousMedia(false) != null
            // Neighbour presence only changes the white or gray tint of ui.ivPlayPreview and ui.ivPlayNext. Their click
            // handlers stay active either way.
            val hasNextVideo = viewModel.mediaPlaylistObserver.nextMedia(false) != null
            WelderexLogApi.debug(logTag(), "mediaId=${mediaInfo?.mediaId} hasPreviousVideo=$hasPreviousVideo hasNextVideo=$hasNextVideo")
            // update play buttons state
            WelderexAppUiApi.setTint(ui.ivPlayPreview, WelderexAppUiApi.getCompatColor(if (hasPreviousVideo) ColorRes2.base_white else ColorRes2.base_gray))
            WelderexAppUiApi.setTint(ui.ivPlayNext, WelderexAppUiApi.getCompatColor(if (hasNextVideo) ColorRes2.base_white else ColorRes2.base_gray))
        }

    }

    /**
     * Resets the time text to "00:00" of "00:00", the seek bar to 0, and clears seeking and track
     * state. Playback itself is not stopped here.
     */
    private fun resetPlaybackState() {
        ui.tvPlayTime.text = this.getString(StringRes2.video_progress, "00:00", "00:00")
        ui.seekBar.progress = 0
        isSeeking = false
        trackList = null
        currentTrack = null
        // 判断当前网络接是否有效
        if (WelderexAppRequestApi.isNetworkAvailable(context).not()) {
            ui.llLoading.visibility = View.GONE
        }
    }

    /**
     * Every call cancels the pending hide first. Showing makes ui.llControlView visible with no hide
     * scheduled. Hiding a visible ui.llControlView schedules the hide after 5000 ms, or at once when delay is
     * false. Hiding an invisible one fades it in and schedules the hide after 5000 ms.
     */
    fun toggleControlView(showControl: Boolean, delay: Boolean = true) {
        WelderexLogApi.debug(logTag(), "showOrHideVideoControlView() show=$showControl hideDelay=$delay")
        mainHandler.removeCallbacks(hideControlsRunnable)
        if (showControl) {
            ui.llControlView.setVisible(true)
        } else {
            if (ui.llControlView.isDisplayed()) {
                mainHandler.postDelayed(hideControlsRunnable, if (delay) 5000L else 0)
            } else {
                ui.llControlView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.fade_in))
                ui.llControlView.visibility = View.VISIBLE
                mainHandler.postDelayed(hideControlsRunnable, 5000L)
            }
        }
    }

    /**
     * Null hides ui.tvVideoDefinition. Codes outside the listed ones, including "FD", fall back to definition_fd.
     */
    fun updateDefinitionText(trackInfo: TrackInfo?) {
        // This is the only writer of currentTrack, so it also decides whether surface taps and the
        // definition picker respond.
        currentTrack = trackInfo
        if (currentTrack == null) {
            ui.tvVideoDefinition.visibility = View.GONE
        } else {
            ui.tvVideoDefinition.visibility = View.VISIBLE
            // The match is case-sensitive against uppercase codes. A lowercase "hd" would fall to
            // definition_fd, unlike innerSelectDefinition, which ignores case.
            val definition = when (currentTrack?.vodDefinition) {
                "LD" -> StringRes2.definition_ld
                "SD" -> StringRes2.definition_sd
                "HD" -> StringRes2.definition_hd
                "OD" -> StringRes2.definition_od
                "2K" -> StringRes2.definition_2k
                "4K" -> StringRes2.definition_4k
                else -> StringRes2.definition_fd
            }
            ui.tvVideoDefinition.text = this.getString(definition)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.iv_play_pause -> innerPlayOrPause()

            // Taps on the video only hide the controls once both a track list and a current track
            // exist; before that they do nothing.
            IdRes.video_player_surface, IdRes.rl_video_root -> {
                if (!trackList.isNullOrEmpty() && currentTrack != null) {
                    innerToggleControl()
                }
            }

            IdRes.iv_fullscreen_switch -> innerToggleFullscreen()

            IdRes.tv_video_definition -> innerToggleDefinition()

            IdRes.iv_video_back -> innerQuitVerticalScreenDisplay()

            IdRes.iv_download -> innerDownloadMedia()

            IdRes.iv_share -> innerSnapshotVideo()

            // Each picker entry maps to a lowercase code. innerSelectDefinition compares it to
            // each track's vodDefinition ignoring case, so "hd" selects a track marked "HD".
            IdRes.tv_definition_fd, IdRes.tv_definition_ld, IdRes.tv_definition_sd, IdRes.tv_definition_hd, IdRes.tv_definition_od, IdRes.tv_definition_2k, IdRes.tv_definition_4k -> {
                val selectDefinition = when (v?.id) {
                    IdRes.tv_definition_fd -> "fd"
                    IdRes.tv_definition_ld -> "ld"
                    IdRes.tv_definition_sd -> "sd"
                    IdRes.tv_definition_hd -> "hd"
                    IdRes.tv_definition_od -> "od"
                    IdRes.tv_definition_2k -> "2k"
                    IdRes.tv_definition_4k -> "4k"
                    else -> null
                }
                innerSelectDefinition(selectDefinition)
            }
        }
    }

    /**
     * The seek bar range and total time are taken from the player here, because the duration is
     * read from the prepared source.
     */
    override fun onPrepared() {
        innerStartUpdateProgress()
        ui.ivPlayPause.setImageResource(if (autoPlay) DrawableRes.media_ic_video_pause else DrawableRes.media_ic_video_play)
    }

    /**
     * The position is set to 0 and playback paused before the controller skips. If no next item
     * exists, the video simply stays paused.
     */
    override fun onCompletion() {
        currentPosition = 0
        stopPlayback()
        viewModel.mediaPlaylistObserver.mediaController?.transportControls?.skipToNext()
    }

    /**
     * Only the icon and position change. No retry view is shown and no state is reset.
     */
    override fun onError(code: Int, errMsg: String?) {
        ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_play)
        currentPosition = -1
    }

    /**
     * schedule is shown as the elapsed time next to the duration text, and position drives the
     * seek bar, whose max was set from the duration in onPrepared.
     */
    override fun onInfo(position: Int, schedule: String?) {
        WelderexLogApi.error(logTag(), "updateProgress progress=$position schedule=$schedule during=${mediaPlayer.durationText()}")
        currentPosition = position
        ui.tvPlayTime.text = this.getString(StringRes2.video_progress, schedule, mediaPlayer.durationText())
        if (!isSeeking) {
            ui.seekBar.progress = position
        }
    }

    override fun onLoadingBegin() {
        ui.llLoading.visibility = View.VISIBLE
    }

    override fun onLoadingEnd() {
        ui.llLoading.visibility = View.GONE
    }

    /**
     * Every progress report shows ui.llLoading again, even after onLoadingEnd hid it.
     */
    override fun onLoadingProgress(percent: Int) {
        ui.llLoading.visibility = View.VISIBLE
        ui.tvLoadingProgress.text = "$percent%"
    }

    override fun onSeekComplete() {
        isSeeking = false
    }

    // MediaEventListener
    override fun onDownloadFailed(mediaId: String?, errorInfo: ErrorInfo?) {
        if (mediaId != mediaInfo?.mediaId) return
        ui.ivDownloadProgress.setVisible(false)
        // re-enable download button
        ui.ivDownload.setVisible(supportMediaDownload)
        // The toast uses the error's own message when present and falls back to
        // prompt_download_failed.
        WelderexAppUiApi.showToast(errorInfo?.msg ?: this.getString(StringRes2.prompt_download_failed))
    }

    override fun onDownloadStart(mediaId: String?) {
        if (mediaId != mediaInfo?.mediaId) return
        ui.ivDownloadProgress.setVisible(true)
        ui.ivDownload.setVisible(false)
    }

    /**
     * Progress also hides the button and shows the progress view, so the views switch even when no
     * onDownloadStart arrived for this media.
     */
    override fun onDownloadProgress(percent: Int, mediaId: String?) {
        if (mediaId != mediaInfo?.mediaId) return
        ui.ivDownload.setVisible(false)
        ui.ivDownloadProgress.setVisible(true)
        ui.ivDownloadProgress.setProgress(percent)
    }

    /**
     * The UI is left unchanged here. The next bindMediaInfo hides ui.ivDownload once isDownloaded reports
     * the file.
     */
    override fun onDownloadFinished(mediaId: String?) {
        if (mediaId != mediaInfo?.mediaId) return
    }

    /**
     * A pause puts the download button back, as a failure does, so the user can start the download
     * again.
     */
    override fun onDownloadPaused(mediaId: String?) {
        if (mediaId != mediaInfo?.mediaId) return
        ui.ivDownloadProgress.setVisible(false)
        ui.ivDownload.setVisible(supportMediaDownload)
    }

    /**
     * The Surface is kept so it can be released in onSurfaceTextureDestroyed; the player is only
     * given it, not the SurfaceTexture.
     */
    private var playerSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        WelderexLogApi.error(logTag(), "onSurfaceTextureAvailable()")
        // The local name shadows the SurfaceTexture parameter; the wrapper Surface built from it
        // is what the player draws into.
        val surface = Surface(surface)
        playerSurface = surface
        mediaPlayer.player().setSurface(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        WelderexLogApi.error(logTag(), "onSurfaceTextureSizeChanged()")
        // Tells the player the surface size changed, so the picture is laid out again for the new
        // view size.
        mediaPlayer.player().surfaceChanged()
    }

    /**
     * The player's surface is cleared first. Returning true tells TextureView to release the
     * SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        WelderexLogApi.error(logTag(), "onSurfaceTextureDestroyed()")
        mediaPlayer.player().setSurface(null)
        playerSurface?.release()
        playerSurface = null
        return true
    }

    /**
     * Frame updates need no action here.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * 切换横竖屏
     */
    private fun innerToggleFullscreen() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            if (activity == null){
                return
            }
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }

    /**
     * 返回按钮事件
     */
    private fun innerQuitVerticalScreenDisplay() {
        // On phones in landscape, back first returns to portrait through ui.ivFullscreenSwitch. Tablets and
        // portrait go straight back.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && WelderexAppUiApi.isTabletDevice().not()) {
            ui.ivFullscreenSwitch.performClick()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * 播放/暂停切换
     */
    private fun innerPlayOrPause() {
        // toggle playback by the current player state code
        when (mediaPlayer.state) {
            3 -> { mediaPlayer.player().pause(); ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_play) }
            2 -> { mediaPlayer.player().start(); ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_pause) }
            4 -> { mediaPlayer.player().start(); ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_pause) }
            6 -> { mediaPlayer.player().prepare(); ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_play) }
            else -> ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_play)
        }
    }

    /**
     * 按清晰度切换视频轨道
     */
    private fun innerSelectDefinition(vodDefinition: String?) {
        // With no tracks there is nothing to match, so the picker stays as it is.
        if (trackList.isNullOrEmpty()) return

        // Only the first track whose definition matches, ignoring case, is selected;
        // return@breaking stops the loop after it. If nothing matches, the picker stays open.
        // currentTrack and the definition label are not changed here.
        run breaking@{
            trackList?.forEach { trackInfo ->
                if (trackInfo?.vodDefinition.isNullOrEmpty() || !trackInfo!!.vodDefinition.equals(vodDefinition, ignoreCase = true)) return@forEach
                val index = trackInfo.index
                // A negative track index is skipped, but the picker is still hidden for a matched
                // track.
                if (mediaPlayer.player() != null && index >= 0) {
                    mediaPlayer.player().selectTrack(index)
                }
                ui.llDefinitionContent.root.visibility = View.GONE
                return@breaking
            }
        }
    }

    /**
     * The two lists are paired by position, so entry i of the label list goes with entry i of the
     * speed list. For example, index 1 pairs "1.5X" with 1.5f, and index 3 pairs the normal label
     * with 1.0f.
     */
    private fun speedClickListener() {
        //监听设置倍速功能
        val speedMenu = listOf("2.0X", "1.5X", "1.25X", "正常", "0.75X")
        val speedPosition = arrayOf(2.0f, 1.5f, 1.25f, 1.0f, 0.75f)
        ui.tvVideoSpeed.setOnClickListener(SpeedClickListener(this, speedPosition, speedMenu))
    }

    /**
     * 切换视频源清晰度（隐藏/显示播放源列表）
     */
    private fun innerToggleDefinition() {
        // Both a track list and a current track are required. Otherwise the tap is ignored and the
        // picker keeps its visibility.
        if (trackList.isNullOrEmpty() or (currentTrack == null)) return
        // 显示/隐藏播放列表
        if (ui.llDefinitionContent.root.visibility == View.VISIBLE) {
            ui.llDefinitionContent.root.visibility = View.GONE
        } else {
            ui.llDefinitionContent.root.visibility = View.VISIBLE
            // On opening, each definition present in the track list gets its entry shown and drawn
            // white. The entry equal to currentTrack's definition is then drawn red. Only the
            // uppercase codes listed below are matched.
            trackList?.forEach { trackInfo ->
                val vodDefinition = trackInfo?.vodDefinition
                when (vodDefinition) {
                    "LD" -> {
                        ui.llDefinitionContent.tvDefinitionLd.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinitionLd.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinitionLd.setTextColor(redColor)
                        }
                    }
                    "SD" -> {
                        ui.llDefinitionContent.tvDefinitionSd.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinitionSd.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinitionSd.setTextColor(redColor)
                        }
                    }
                    "HD" -> {
                        ui.llDefinitionContent.tvDefinitionHd.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinitionHd.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinitionHd.setTextColor(redColor)
                        }
                    }
                    "OD" -> {
                        ui.llDefinitionContent.tvDefinitionOd.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinitionOd.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinitionOd.setTextColor(redColor)
                        }
                    }
                    "2K" -> {
                        ui.llDefinitionContent.tvDefinition2k.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinition2k.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinition2k.setTextColor(redColor)
                        }
                    }
                    "4K" -> {
                        ui.llDefinitionContent.tvDefinition4k.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinition4k.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinition4k.setTextColor(redColor)
                        }
                    }
                    "FD" -> {
                        ui.llDefinitionContent.tvDefinitionFd.visibility = View.VISIBLE
                        ui.llDefinitionContent.tvDefinitionFd.setTextColor(WelderexAppUiApi.getCompatColor(android.R.color.white))
                        if (currentTrack?.vodDefinition == vodDefinition) {
                            ui.llDefinitionContent.tvDefinitionFd.setTextColor(redColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示/隐藏播放控制器
     */
    private fun innerToggleControl() {
        // Always hides: a visible ui.llControlView goes at once, otherwise it fades in for 5000 ms.
        toggleControlView(false, false)
    }



    /**
     * 初始化进度条和时长
     */
    private fun innerStartUpdateProgress() {
        ui.seekBar.max = mediaPlayer.duration()
        ui.tvPlayTime.text = this.getString(StringRes2.video_progress, "00:00", mediaPlayer.durationText())
    }

    /**
     * 下载当前媒体
     */
    private fun innerDownloadMedia() {
        mediaInfo?.let {
            if (viewModel.isGranted.not()) {
                val accountInfo = viewModel.lessonId ?: return
                val customService = LessonGlobals.lessonConfig
                if (LessonOpenHelper.checkGrantAuthorized(accountInfo, true, if (customService?.isVipGrant != false) -100 else 101)) {
                    viewModel.mediaPlaylistObserver.downloadMedia(it)
                }
            } else {
                viewModel.mediaPlaylistObserver.downloadMedia(it)
            }
        }
    }

    /**
     * 视频截屏
     */
    private fun innerSnapshotVideo() {
        mediaPlayer.player().snapshot()
    }

    /**
     * A null bitmap is dropped. A non-null one is handed to LessonGlobals.snapshotCallback on the
     * UI thread, and nothing happens if no callback is set.
     */
    fun onSnapshotReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            WelderexAppThreadApi.executeUiTask {
                // send bitmap back
                LessonGlobals.snapshotCallback?.invoke(bitmap)
            }
        }
    }

    /**
     * The download listener is detached first so no later event reaches ui. The player is then
     * stopped and released, and any pending control hide is cleared before super.onDestroyView
     * runs.
     */
    override fun onDestroyView() {
        viewModel.mediaDownloader.listeners().remove(this)
        mediaPlayer.run {
            player().stop()
            player().release()
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * This pauses rather than stops, so the loaded source is kept. It is used before skipping to
     * another item, on completion and in onPause.
     */
    public fun stopPlayback() {
        mediaPlayer.pausePlayback()
        ui.ivPlayPause.setImageResource(DrawableRes.media_ic_video_play)
    }

    /**
     * Playback is paused every time the fragment pauses; nothing here resumes it afterwards.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WelderexLogApi.error(logTag(), "onConfigurationChanged() newConfig.orientation=${newConfig.orientation}")
        // Reads resources.configuration, not newConfig. Landscape hides the system bars (a swipe
        // shows them transiently) along with ui.ivPlayPreview and ui.ivPlayNext; portrait restores them.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Unlike initView, tablets also get the zoom-out icon and hidden system bars here,
            // because only orientation is checked.
            ui.ivFullscreenSwitch.setImageResource(DrawableRes.media_kc_zoom_out)
            windowController.hide(WindowInsetsCompat.Type.systemBars())
            windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            ui.ivPlayPreview.setVisible(false)
            ui.ivPlayNext.setVisible(false)
        } else {
            ui.ivFullscreenSwitch.setImageResource(DrawableRes.media_kc_zoom_in)
            windowController.show(WindowInsetsCompat.Type.systemBars())
            ui.ivPlayPreview.setVisible(true)
            ui.ivPlayNext.setVisible(true)
        }
    }

}
