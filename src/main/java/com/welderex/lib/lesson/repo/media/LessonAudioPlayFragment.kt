/*
 * Runs an audio playback screen for one lesson media item. It reads the item and a resume flag
 * from its arguments, then fills in titles, cover art, optional lyrics and the previous, next and
 * download icons. Button taps go to the shared view model or to the media client's transport
 * controls. Playback state comes back through playerListener, which onResume installs, and
 * download state through the download callbacks that initListener registers; onDestroyView undoes
 * both registrations. The load and player callbacks check isAdded or isVisible before touching
 * views.
 */
package com.welderex.lib.lesson.repo.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.aliyun.player.bean.ErrorInfo
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.AppMediaDownloadManager as MediaRepository
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.databinding.FragmentLessonAudioPlayBinding
import com.welderex.lib.lesson.databinding.LayoutAudioLyricItemBinding
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.LessonHub
import welderex.hub.makeGone
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import welderex.hub.show

class LessonAudioPlayFragment : AppBaseViewBindingFragment<FragmentLessonAudioPlayBinding>(), MediaRepository.DownloadListener {
    /**
     * Activity-scoped, so play speed, authorization and the lesson and course ids are shared with
     * the hosting activity.
     */
    val viewModel: MediaPlayViewModel by activityViewModels()
    /**
     * Fetched from the view model on first access rather than when the fragment is constructed.
     */
    val mediaClient: AppMediaClient by lazy { viewModel.mediaClient() }

    /**
     * Set from the arguments in onCreate and replaced by every onMediaLoadStart2 call that gets a
     * non-null item; the download callbacks compare against its mediaId.
     */
    lateinit var mediaInfo: AppMediaInfo
    /**
     * When true, the first onMediaLoadStart2 also runs onMediaLoadEnd2 and syncs the play icon,
     * then clears the flag so this happens once.
     */
    var isResumePlay = true
    /**
     * True while a touch is tracked on c; onProgressChanged then skips writing progress, so
     * playback updates do not fight the drag.
     */
    var isTrackingTouch = false

    /**
     * Needs mediaInfo already read from the arguments, since it lays out the screen by passing it
     * to onMediaLoadStart2.
     */
    override fun initView() {
        //初始化UI
        binding.c.progress = 0
        binding.c.max = 100
        binding.e.setImageResource(
            if (viewModel.isAuthorized) {
                R.drawable.ic_unit_download_undone
            } else {
                // When the view model is not authorized, this falls back to
                // LessonHub.checkAuthorize(lessonId, false); a null lessonId counts as
                // unauthorized and picks the vip icon.
                if (viewModel.lessonId?.let { LessonHub.checkAuthorize(it, false) } == true) {
                    R.drawable.ic_unit_download_undone
                } else {
                    R.drawable.ic_unit_download_undone_vip
                }
            }
        )
        //更新控制条
        onMediaLoadStart2(mediaInfo)
    }

    override fun initListener() {
        binding.d.setThrottledClickListener(300L) {
            requireActivity().onBackPressed()
        }
        binding.g.setThrottledClickListener(300L) {
            //切换播放/暫停
            viewModel.playOrPause(mediaInfo, true, true)
        }
        binding.h.setThrottledClickListener(300L) {
            //上一首
            mediaClient.mediaController?.transportControls?.skipToPrevious()
        }
        binding.f.setThrottledClickListener(300L) {
            //下一首
            mediaClient.mediaController?.transportControls?.skipToNext()
        }
        binding.n.setThrottledClickListener(300L) {
            LessonHub.showMediaMenu(viewModel.courseId, requireActivity(), viewModel.lessonId)
        }
        //修改播放速度
        binding.o.setThrottledClickListener(300L) {
            // Cycles through speedArray(). With four speeds and the current one at index 3,
            // newIndex wraps to 0; a speed missing from the array gives index -1 and also lands on
            // 0. The view model, label and controller all get the same value.
            val index = viewModel.speedArray().indexOf(viewModel.playSpeed)
            val newIndex = if (index == viewModel.speedArray().size - 1) 0 else index + 1
            viewModel.playSpeed = viewModel.speedArray()[newIndex]
            updateSpeedText(viewModel.speedArray()[newIndex])
            mediaClient.mediaController?.transportControls?.setPlaybackSpeed(viewModel.speedArray()[newIndex])
        }
        //下载
        binding.e.setThrottledClickListener(300L) {
            // Unauthorized users must pass checkAuthorize with true before the task is queued. The
            // third argument is 101 only when a lesson config exists and its isVipGrant is false,
            // and -100 otherwise. A null lessonId ends the click without any action.
            if (!viewModel.isAuthorized) {
                val lessonData = viewModel.lessonId ?: return@setThrottledClickListener
                val config = LessonHub.lessonConfig
                if (!LessonHub.checkAuthorize(lessonData, true, if (config != null && !config.isVipGrant) 101 else -100)) {
                    return@setThrottledClickListener
                }
            }
            mediaClient.addDownloadTask(mediaInfo)
        }
        //根据授权状态设置下载图标
        binding.e.setImageResource(
            if (viewModel.lessonId?.let { LessonHub.checkAuthorize(it, false) } == true) {
                R.drawable.ic_unit_download_undone
            } else {
                R.drawable.ic_unit_download_undone_vip
            }
        )
        //修改播放进度条，添加进度监听
        binding.c.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTrackingTouch = true
            }

            // The seek happens only on release and uses the progress value, whose range
            // onProgressChanged set from the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTrackingTouch = false
                //播放seek定位
                seekBar?.let {
                    mediaClient.seekTo(it.progress)
                }
            }
        })
        val config = viewModel.mediaRepository()
        // Paired with the removal in onDestroyView, so download events stop reaching a destroyed
        // view.
        config.listeners.add(this)
        updateSpeedText(viewModel.playSpeed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            return
        }
        // The parcelable under KEY_MEDIA_INFO is required and the !! throws without it;
        // KEY_IS_RESUME_PLAY reads as false when absent.
        mediaInfo = requireArguments().getParcelable<AppMediaInfo>("KEY_MEDIA_INFO")!!
        isResumePlay = requireArguments().getBoolean("KEY_IS_RESUME_PLAY")
    }

    override fun onResume() {
        super.onResume()
        // Installed on every resume, so this screen takes over player callbacks even if another
        // listener was set while it was in the background.
        mediaClient.mediaListener = playerListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val config = viewModel.mediaRepository()
        config.listeners.remove(this)
        // Identity check: the client's listener is cleared only if it is still this fragment's, so
        // a listener set by another screen stays in place.
        if (mediaClient.mediaListener === playerListener) {
            mediaClient.mediaListener = null
        }
    }

    /**
     * Returns early when the fragment is not added or the item is null, because the binding and
     * requireContext need an attached fragment.
     */
    fun onMediaLoadStart2(mediaData: AppMediaInfo?) {
        WelderexLogApi.debug(logTag(), "onMediaLoadStart() mediaData title=${mediaData?.title} kcId=${mediaData?.kcId} isAdded=$isAdded")
        if (!isAdded || mediaData == null) {
            return
        }
        mediaInfo = mediaData
        //检查歌词信息
        if (mediaData.lyrics != null) {
            binding.q.makeGone()
            binding.p.makeGone()
            binding.i.makeGone()
            binding.s.text = mediaInfo.title ?: ""
            //显示歌词相关的UI
            var layoutParams = binding.g.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = (57f * (requireContext().resources?.displayMetrics?.density ?: 1f) + 0.5f).toInt()
            binding.g.layoutParams = layoutParams
            layoutParams = binding.c.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = (51f * (requireContext().resources?.displayMetrics?.density ?: 1f) + 0.5f).toInt()
            binding.c.layoutParams = layoutParams
            //显示歌词
            binding.m.show()
            binding.m.layoutManager = LinearLayoutManager(requireContext())
            binding.m.adapter = LyricsAdapter(LayoutAudioLyricItemBinding::inflate, mediaInfo.lyrics ?: arrayListOf())
        }
        // Title fallback. With mainTitle, p shows it and q shows parentTitle and title on two
        // lines. With only parentTitle, p shows that and q the title. Otherwise p shows the title
        // and q keeps its earlier text.
        if (!mediaInfo.mainTitle.isNullOrEmpty()) {
            binding.p.text = mediaInfo.mainTitle
            binding.q.text = mediaInfo.parentTitle.orEmpty() + "\n" + mediaInfo.title.orEmpty()
        } else if (!mediaInfo.parentTitle.isNullOrEmpty()) {
            binding.p.text = mediaInfo.parentTitle
            binding.q.text = mediaInfo.title.orEmpty()
        } else {
            binding.p.text = mediaInfo.title.orEmpty()
        }
        val iconUrl = mediaData.cover
        WelderexAppUiApi.loadNetImage(binding.i, iconUrl, R.drawable.img_audio_cover, cornerRadius = WelderexAppUiApi.dip2px(25f))
        // j gets a fixed lyrics image in lyrics mode and the cover otherwise, both with isGlide
        // set.
        if (mediaInfo.lyrics != null) {
            WelderexAppUiApi.loadResImage(binding.j, R.drawable.icon_lyrics_bg, isGlide = true)
        } else {
            WelderexAppUiApi.loadNetImage(binding.j, iconUrl, R.drawable.img_audio_cover, isGlide = true)
        }

        // Loading state: l shown, e hidden and g disabled, until onMediaLoadEnd2 reverses all
        // three.
        binding.l.setVisible(true)
        binding.e.setVisible(false)
        binding.g.isEnabled = false
        //更新上一首/下一首按钮
        val preMediaData = mediaClient.getPreviousMedia(false)
        WelderexLogApi.debug(logTag(), "onMediaLoadStart() previewsMediaInfo=$preMediaData index=${mediaClient.currentMedia?.mediaIndex} mediaPlayList=${mediaClient.mediaPlayList()}")
        binding.h.setImageResource(if (preMediaData == null) R.drawable.ic_audio_play_preview_disable else R.drawable.ic_audio_play_preview)
        val nextMedia = mediaClient.getNextMedia(false)
        binding.f.setImageResource(if (nextMedia == null) R.drawable.ic_audio_play_next_disable else R.drawable.ic_audio_play_next)
        //更新播放按钮状态
        if (isResumePlay) {
            isResumePlay = false
            onMediaLoadEnd2(mediaData)
            if (!mediaClient.isPaused) {
                playerListener.onPlaying()
            }
        }
    }

    fun onMediaLoadEnd2(mediaData: AppMediaInfo?) {
        WelderexLogApi.debug(logTag(), "onMediaLoadEnd() mediaData=$mediaData isAdded=$isAdded")
        if (!isAdded) {
            return
        }
        binding.l.setVisible(false)
        binding.g.isEnabled = true
        // e is shown when there is no lesson config or the config allows downloads, and the item
        // is not already downloaded.
        binding.e.setVisible((LessonHub.lessonConfig == null || LessonHub.lessonConfig?.isSupportDownload == true) && !(viewModel.mediaRepository().isDownloaded(mediaInfo.mediaId)))
        //更新上一首/下一首按钮
        val preMediaData = mediaClient.getPreviousMedia(false)
        WelderexLogApi.debug(logTag(), "onMediaLoadEnd() previewsMediaInfo=$preMediaData index=${mediaClient.currentMedia?.mediaIndex} mediaPlayList=${mediaClient.mediaPlayList()}")
        binding.h.setImageResource(if (preMediaData == null) R.drawable.ic_audio_play_preview_disable else R.drawable.ic_audio_play_preview)
        val nextMedia = mediaClient.getNextMedia(false)
        binding.f.setImageResource(if (nextMedia == null) R.drawable.ic_audio_play_next_disable else R.drawable.ic_audio_play_next)
        //调用onProgressChanged方法来更新初始状态
        if (mediaClient.currentTime != null && mediaClient.duration != null) {
            playerListener.onProgressChanged(mediaClient.duration, mediaClient.currentTime)
        }
    }

    override fun onDownloadStop(mediaId: String?) {
        // Each download callback ignores events for other media ids; this one does nothing further
        // for the current item.
        if (mediaId != mediaInfo.mediaId) {
            return
        }
    }

    override fun onDownloadStart(mediaId: String?) {
        if (mediaId != mediaInfo.mediaId) {
            return
        }
        // While downloading, k is shown in place of e.
        binding.k.setVisible(true)
        binding.e.setVisible(false)
    }

    override fun onDownloadProgress(downloadProgress: Int, mediaId: String?) {
        if (mediaId != mediaInfo.mediaId) {
            return
        }
        // e is hidden again in case an update arrives without a prior start; k takes
        // downloadProgress as given.
        binding.e.setVisible(false)
        binding.k.setVisible(true)
        binding.k.setProgress(downloadProgress)
    }

    override fun onDownloadComplete(mediaId: String?) {
        if (mediaId != mediaInfo.mediaId) {
            return
        }
        // Both are hidden after completion, matching onMediaLoadEnd2, which keeps e hidden for
        // downloaded items.
        binding.k.setVisible(false)
        binding.e.setVisible(false)
    }

    override fun onDownloadError(mediaId: String?, code: ErrorInfo) {
        if (mediaId != mediaInfo.mediaId) {
            return
        }
        // e returns on failure so the download can be started again, and a toast reports the
        // failure.
        binding.k.setVisible(false)
        binding.e.setVisible(true)
        WelderexAppUiApi.showToast(getString(R.string.prompt_download_failed))
    }

    /**
     * Installed in onResume and cleared in onDestroyView; each callback that touches views returns
     * early when the fragment is not visible.
     */
    val playerListener = object : AppMediaClient.MediaListener {
        override fun onPlaying() {
            WelderexLogApi.debug(this@LessonAudioPlayFragment.logTag(), "onPlaying()")
            if (!isVisible) return
            binding.g.setImageResource(R.drawable.ic_audio_pause)
        }

        override fun onPause() {
            WelderexLogApi.debug(this@LessonAudioPlayFragment.logTag(), "onPause()")
            if (!isVisible) return
            binding.g.setImageResource(R.drawable.ic_audio_play)
        }

        override fun onStop() {
            WelderexLogApi.debug(this@LessonAudioPlayFragment.logTag(), "onStop()")
            if (!isVisible) return
            binding.g.setImageResource(R.drawable.ic_audio_play)
        }

        override fun onPrepared() {
        }

        override fun onCompletion() {
            WelderexLogApi.debug(this@LessonAudioPlayFragment.logTag(), "onCompletion()")
        }

        override fun onError(errorCode: Int?, moreInfo: CharSequence?) {
            WelderexLogApi.debug(this@LessonAudioPlayFragment.logTag(), "onError() errorCode=$errorCode errorMsg=$moreInfo")
            if (!isVisible) return
            // Only non-empty messages are shown; the error code is only logged.
            if (moreInfo?.isNotEmpty() == true) {
                WelderexAppUiApi.showToast(moreInfo.toString())
            }
        }

        override fun onProgressChanged(duration: Long?, currentTime: Long?) {
            if (!isVisible) return
            // With duration 300 and currentTime 120, max becomes 300 and progress 120, and both
            // labels are formatted by secondToTime. A currentTime below zero or above duration, or
            // any update during a drag, leaves progress and r unchanged. A zero duration keeps the
            // previous max and t.
            if (duration != null && currentTime != null) {
                if (duration > 0) {
                    binding.c.max = duration.toInt()
                    val timeText = WelderexAppEnvApi.secondToTime(duration.toInt())
                    binding.t.text = timeText
                }
                if (currentTime >= 0 && currentTime <= duration && !isTrackingTouch) {
                    binding.c.progress = currentTime.toInt()
                    val timeText = WelderexAppEnvApi.secondToTime(currentTime.toInt())
                    binding.r.text = timeText
                }
            }
        }

        override fun onMediaChanged(mediaInfo: AppMediaInfo) {
        }
    }

    /**
     * Index 0 of speedArray() gets the normal-speed string. Other indexes read the entry at the
     * same position of media_control_speed_array, so that array must be ordered like speedArray().
     */
    fun updateSpeedText(speed: Float) {
        //更新倍速文字
        val index = viewModel.speedArray().indexOf(speed)
        binding.o.text = speed.toString()
        binding.o.text = if (index == 0) getString(R.string.media_control_speed_normal) else {
            getString(R.string.media_playback_speed, resources.getStringArray(R.array.media_control_speed_array)[index])
        }
    }

    /**
     * Renders each lyric line as HTML text. The cast in onBindItem holds because onMediaLoadStart2
     * builds this adapter with LayoutAudioLyricItemBinding::inflate.
     */
    inner class LyricsAdapter(
        viewBindingCreator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        dataList: List<String>
    ) : BaseBindingAdapter<String>(viewBindingCreator, dataList) {
        override fun onBindItem(bindingHolder: BindingViewHolder, item: String) {
            val itemBinding = bindingHolder.binding as LayoutAudioLyricItemBinding
            itemBinding.c.text = WelderexAppStringApi.text2Html(item)
        }
    }
}
