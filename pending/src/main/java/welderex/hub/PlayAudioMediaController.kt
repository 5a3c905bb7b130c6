/*
 * Plays lesson audio in the foreground through the base view model's shared mediaPlayerController.
 * playAliyunSound reuses the loaded media when its id matches. Otherwise it builds a new media
 * entry, stops both listeners and starts playback in a coroutine, then installs a foreground
 * callback. onPlayOrPauseMediaPlayer only works once isPlayOrPause is true, and it sends a
 * play/pause broadcast instead of calling the player.
 */
package welderex.hub

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.databinding.LayoutLessonQuizTopAudioBinding
import com.welderex.lib.lesson.repo.widgets.AudioImageView
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch

/**
 * 阿里播放器控制器
 */
class PlayAudioMediaController : BaseMediaViewModel() {

    val logTag by lazy {
        PlayAudioMediaController::class.java.simpleName
    }

    /**
     * 是否响应播放或暂停，为false时[onPlayOrPauseMediaPlayer]直接返回
     */
    internal var isPlayOrPause: Boolean = false

    /**
     * 恢复播放的位置，不为0时在顶部播放器开始播放后传给播放器
     */
    internal var resumePosition = 0L

    internal var pendingFlag = false

    /**
     * 同时是支持播放的行为，和暂停的行为
     */
    fun onPlayOrPauseMediaPlayer(activity: Activity, isPlayOrPause: Boolean) {
        // The check uses the field, not the parameter of the same name, so a caller's request is
        // ignored until the field has been set to true elsewhere.
        if (!this@PlayAudioMediaController.isPlayOrPause) {
            WelderexLogApi.debug(logTag, "onPlayOrPauseMediaPlayer() isPlayOrPause is false! return")
            return
        }

        // 当前播放状态与期望不一致时，发送播放/暂停切换广播
        if (!mediaPlayerController.isPlaying && isPlayOrPause || mediaPlayerController.isPlaying && !isPlayOrPause) {
            // Sent only when the state must change. For example, not playing with a request to
            // play sends it, while playing with a request to play does nothing.
            val intent = Intent("com.welderex.media.action.play_pause")
            activity.sendBroadcast(intent.setPackage(AppBaseApplication.instance.packageName))
        }
    }

    /**
     * 指定音频id播放阿里云音频
     *
     * @param activity      Activity，为空时不设置前台播放回调
     * @param audioId       音频id
     * @param kcId          媒体的kcId
     * @param audioView     音频播放控件
     * @param mediaCallback 顶部音频播放布局
     */
    fun playAliyunSound(
        activity: Activity?,
        audioId: String,
        kcId: String?,
        audioView: AudioImageView?,
        mediaCallback: LayoutLessonQuizTopAudioBinding?
    ) {
        val appAuthInfo = mediaPlayerController.currentMediaInfo
        // When the requested id is already loaded, the top layout toggles play or pause and the
        // image view replays. With neither view, the code falls through and reloads the media.
        if (appAuthInfo != null && appAuthInfo.mediaId == audioId) {
            if (mediaCallback != null) {
                WelderexLogApi.uLog("${logTag} playAliyunSound() audioLayout顶部播放器的暂停或播放 audioId=$audioId")
                playOrPause(appAuthInfo, true, true)
                return
            } else if (audioView != null) {
                WelderexLogApi.uLog("${logTag} playAliyunSound() audioImageView重新播放 audioId=$audioId")
                mediaPlayerController.replay(appAuthInfo, true, true, true)
                return
            }
        }

        WelderexLogApi.uLog("${logTag} playAliyunSound() audioId=$audioId")

        // 封装成阿里云媒体实体类
        val appMediaInfo = AppMediaInfo().apply {
            this.dtype = dtypeCode
            this.grant = grantCode
            this.mediaId = audioId
            this.mediaType = 1
            this.kcId = kcId
        }

        // 停止播放另外的资源
        mediaPlayerController.foregroundListener?.onStop()
        mediaPlayerController.backgroundListener?.onStop()

        viewModelScope.launch {
            playMediaList(
                audioId,
                listOf(appMediaInfo),
                true,
                null,
                MediaPlayMode.MEDIA_PLAY_MODE_FOREGROUND
            )

            // With a null activity, the listener is set to null, so no foreground callback remains
            // after this call.
            val foregroundAction = if (activity == null) null else {
                ForegroundCallback(
                    this@PlayAudioMediaController, activity, audioView, mediaCallback
                )
            }
            mediaPlayerController.foregroundListener = foregroundAction

            if (mediaCallback != null) {
                // Zero means there is no position to resume. The value is not reset here, so it
                // applies again to each later top-layout play until it is changed.
                if (resumePosition != 0L) {
                    mediaPlayerController.seekTo(resumePosition)
                }
            }
        }
    }
}
