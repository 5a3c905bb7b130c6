/*
 * Audio listener that mirrors playback events onto a follow-reading detail activity. Start marks
 * the activity as playing and refreshes its play state, while end, error, pause and stop all call
 * resetPlayState.
 */
package welderex.hub;

import com.welderex.lib.lesson.repo.media.LessonVoiceFollowReadingDetailActivity;

public final class VoiceReadingAudioListener implements AudioListener {

    /**
     * Must be set to a LessonVoiceFollowReadingDetailActivity before any callback fires, since
     * each callback casts it without a null check.
     */
    public Object activity;

    @Override
    public void onAudioEnd() {
        LessonVoiceFollowReadingDetailActivity readingActivity = (LessonVoiceFollowReadingDetailActivity) this.activity;
        int defaultCode = LessonVoiceFollowReadingDetailActivity.DEFAULT_CODE;
        readingActivity.resetPlayState();
    }

    @Override
    public void onAudioError() {
        LessonVoiceFollowReadingDetailActivity readingActivity = (LessonVoiceFollowReadingDetailActivity) this.activity;
        int defaultCode = LessonVoiceFollowReadingDetailActivity.DEFAULT_CODE;
        readingActivity.resetPlayState();
    }

    @Override
    public void onAudioPause() {
        LessonVoiceFollowReadingDetailActivity readingActivity = (LessonVoiceFollowReadingDetailActivity) this.activity;
        int defaultCode = LessonVoiceFollowReadingDetailActivity.DEFAULT_CODE;
        readingActivity.resetPlayState();
    }

    @Override
    public void onAudioStart() {
        LessonVoiceFollowReadingDetailActivity readingActivity = (LessonVoiceFollowReadingDetailActivity) this.activity;
        readingActivity.isPlaying = true;
        readingActivity.refreshPlayState();
    }

    @Override
    public void onAudioStop() {
        LessonVoiceFollowReadingDetailActivity readingActivity = (LessonVoiceFollowReadingDetailActivity) this.activity;
        int defaultCode = LessonVoiceFollowReadingDetailActivity.DEFAULT_CODE;
        readingActivity.resetPlayState();
    }
}
