/*
 * Keeps an AppFloatingMediaPlayView in step with media player callbacks for progress, pause,
 * start, error, new media info and stop. Every callback first logs and returns if the view's
 * activity is finishing, so no view work happens on a closing screen. Progress and start run the
 * view's progress updates and show the pause icon. Pause and error stop progress updates while the
 * view is showing, and pause and stop show the play icon. Stop also hides the floating view. Media
 * info fills the title, subtitle and cover, and greys the previous or next button when the media
 * client has no neighbour in that direction.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.framework.ui.view.AppFloatingMediaPlayView
import com.welderex.log.api.WelderexLogApi

class FloatingMediaPlayListener(private val view: AppFloatingMediaPlayView) : MediaPlayerListener {
    override fun onCompletion() {}

    override fun onProgress(duration: Long?, currentValue: Long?) {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }
        if (view.isShowing) {
            view.startProgressUpdate()
            // Duration is only stored when positive, so a null or zero duration keeps the previous
            // value.
            if (duration != null && duration > 0) view.mediaDuration = duration.toInt()
            // Progress is a percentage of the stored duration: currentValue 30000 with
            // mediaDuration 120000 gives 25f. The mediaDuration > 0 check keeps a zero divisor out
            // before any duration has arrived.
            if (currentValue != null && currentValue >= 0 && view.mediaDuration > 0) view.binding.progressBar.progress = currentValue * 100f / view.mediaDuration

            view.binding.playButton.setImageResource(Drawables.media_audio_tc_pause_black)  // 显示暂停图标；
        }
    }

    override fun onPause() {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }
        if (view.isShowing) {
            // When playback pauses while the floating view is hidden, the view is shown again only
            // if the shared media client has a current media item.
            if (!FloatingViewHelper.isVisible(view)) {
                // Creates the AppMediaClient singleton lazily with double-checked locking so
                // concurrent callers share one instance; the !! below relies on this.
                if (AppMediaClient.instance == null) {
                    synchronized(AppMediaClient::class.java) {
                        if (AppMediaClient.instance == null) {
                            AppMediaClient.instance = AppMediaClient()
                        }
                    }
                }
                val client = AppMediaClient.instance!!
                if (client.currentMedia != null) {
                    FloatingViewHelper.setVisible(view, true)
                }
            }
            view.stopProgressUpdate()
        }
        // The play icon is set even when the view is not showing, unlike the progress handling
        // above.
        view.binding.playButton.setImageResource(Drawables.media_audio_tc_play_black)  // 显示播放图标；
    }

    override fun onStart() {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }
        if (view.isShowing) {
            view.startProgressUpdate()
        }
        view.binding.playButton.setImageResource(Drawables.media_audio_tc_pause_black)    // 显示暂停图标；
    }

    override fun onError(status: Int?, content: CharSequence?) {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }
        if (view.isShowing) {
            view.stopProgressUpdate()
        }
    }

    override fun onMediaInfo(mediaInfo: AppMediaInfo) {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }

        // A null previous or next media item means there is no neighbour in that direction, so the
        // matching button gets the grey icon.
        if (MediaClientProvider.get().getPreviousMedia(false) == null) {
            view.binding.backwardButton.setImageResource(Drawables.media_study_backward_grey)
        } else {
            view.binding.backwardButton.setImageResource(Drawables.media_audio_retreat_black)
        }

        if (MediaClientProvider.get().getNextMedia(false) == null) {
            view.binding.forwardButton.setImageResource(Drawables.media_study_forward_grey)
        } else {
            view.binding.forwardButton.setImageResource(Drawables.media_audio_tc_advance_black)
        }
        // mainTitle falls back to parentTitle when null; both titles pass through text2Html before
        // display.
        view.binding.titleView.text = WelderexAppStringApi.text2Html(mediaInfo.mainTitle ?: mediaInfo.parentTitle)
        view.binding.subtitleView.text = WelderexAppStringApi.text2Html(mediaInfo.title)
        val cover = mediaInfo.cover
        // A null or non-network cover loads from the local file path that the media client gives
        // for this media; only network URLs go to loadNetImage.
        if (cover == null || !UrlUtils.isNetworkUrl(cover)) {
            WelderexAppUiApi.loadFileImage(
                view.binding.coverView,
                MediaClientProvider.get().getCoverFilePath(mediaInfo),
                Drawables.base_image_show_default
            )
        } else {
            WelderexAppUiApi.loadNetImage(
                view.binding.coverView,
                mediaInfo.cover,
                Drawables.base_image_show_default
            )
        }
    }

    override fun onStop() {
        if (view.activity.isFinishing) {
            WelderexLogApi.wLog("AppFloatingMediaPlayView()->onMediaChanged() activity isFinishing")
            return
        }

        FloatingViewHelper.setVisible(view, false)
        // Stop removes the pending progress runnable directly, with no isShowing check, after
        // hiding the floating view.
        view.removeCallbacks(view.progressRunnable)
        view.binding.playButton.setImageResource(Drawables.media_audio_tc_play_black)  // 显示播放图标；
    }
}
