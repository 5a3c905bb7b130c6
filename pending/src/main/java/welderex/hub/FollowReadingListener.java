/*
 * Keeps the follow-reading screen's voice animation in step with media playback events. Every
 * callback except onProgress first checks the activity's isVoicePlaying state and does nothing
 * when it is false. onPlay then starts the animation, while pause, stop, completion, media change
 * and error stop it.
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.lib.lesson.databinding.ActivityLessonVoiceFollowReadingBinding;
import com.welderex.lib.lesson.repo.media.LessonVoiceFollowReadingActivity;

/**
 * 媒体状态监听：按播放状态启动或停止语音动画。
 */
public final class FollowReadingListener implements MediaPlayerListener {
    /**
     * Screen whose binding supplies the animation view and whose state gates each callback.
     */
    public final LessonVoiceFollowReadingActivity activity;

    public FollowReadingListener(LessonVoiceFollowReadingActivity activity) {
        this.activity = activity;
    }

    /**
     * Pausing keeps the animation from running while no sound plays; stop and completion below
     * repeat the same check.
     */
    @Override
    public void onPause() {
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.stop();
        }
    }

    @Override
    public void onStop() {
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.stop();
        }
    }

    @Override
    public void onCompletion() {
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.stop();
        }
    }

    @Override
    public void onMediaChanged(AppMediaInfo media) {
        // A media change stops the animation only when voice is
        // playing.
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.stop();
        }
    }

    @Override
    public void onPlay() {
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.start();
        }
    }

    @Override
    public void onProgress(Long currentPosition, Long totalDuration) {
        // 不处理进度回调
    }

    /**
     * An error stops the animation and, when the message has at least one character, shows it as a
     * toast; a null or empty message, or a voice that is not playing, shows nothing.
     */
    @Override
    public void onError(Integer type, CharSequence message) {
        if (LessonVoiceFollowReadingActivity.isVoicePlaying(activity)) {
            ((ActivityLessonVoiceFollowReadingBinding) activity.getBinding()).voiceAnim.stop();
            if (message != null && message.length() != 0) {
                WelderexAppUiApi.Companion.showToast(message.toString());
            }
        }
    }
}
