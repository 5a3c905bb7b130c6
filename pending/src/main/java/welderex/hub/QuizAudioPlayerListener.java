/*
 * Mirrors player callbacks into the quiz view model and the quiz UI. Every UI change first checks
 * that the activity is neither finishing nor destroyed. In the state callbacks, a non-null
 * AudioImageView takes precedence: only its animation is toggled and the method returns, so the
 * binding's play icon changes only when audioView is null. Progress always goes to the binding's
 * slider and time text.
 */
package welderex.hub;

import android.app.Activity;

import com.google.android.material.slider.Slider;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.lib.lesson.databinding.LayoutLessonQuizTopAudioBinding;
import com.welderex.lib.lesson.repo.media.LessonQuizViewModel;
import com.welderex.lib.lesson.repo.widgets.AudioImageView;
import com.welderex.log.api.WelderexLogApi;

/**
 * 测验音频播放器的监听器，用于更新试题音频的相关UI元素
 */
public final class QuizAudioPlayerListener implements MediaPlayerListener {

	public final LessonQuizViewModel viewModel;

	public final Activity activity;

	public final AudioImageView audioView;

	public final LayoutLessonQuizTopAudioBinding binding;

	public QuizAudioPlayerListener(LessonQuizViewModel viewModel, Activity activity, AudioImageView audioView, LayoutLessonQuizTopAudioBinding binding) {
		this.viewModel = viewModel;
		this.activity = activity;
		this.audioView = audioView;
		this.binding = binding;
	}

	@Override
	public void onMediaInfo(AppMediaInfo mediaInfo) {
		// 不需要
	}

	@Override
	public void onProgress(Long duration, Long position) {
		// Progress updates are dropped when either value is null or there is no binding.
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			if (duration == null || position == null) {
				return;
			}
			if (binding == null) {
				return;
			}
			Slider slider = binding.sliderProgress;
			// A non-positive duration leaves the slider's maximum unchanged.
			if (duration > 0) {
				slider.setValueTo(duration);
			}
			// Position is applied only inside 0..duration and while the user isn't seeking, so a
			// drag in progress isn't overwritten. The text shows what remains: duration 60 and
			// position 15 pass 45 to secondToTime.
			if (position >= 0 && position <= duration && !viewModel.seeking) {
				viewModel.playPosition = position;
				// noinspection IntRange
				binding.tvTime.setText(WelderexAppEnvApi.Companion.secondToTime((int) (duration - position)));
				slider.setValue(position.floatValue());
			}
		}
	}

	@Override
	public void onPlaying() {
		WelderexLogApi.INSTANCE.debug(viewModel.getLogTag(), "onPlaying()");
		// The flag is set before the activity check, so it changes even when the UI is gone.
		viewModel.playing = true;
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			if (audioView != null) {
				audioView.startAnimation();
				return;
			}
			if (binding != null) {
				binding.ivPlay.setImageResource(Drawables.ic_lesson_quiz_audio_pause);
			}
		}
	}

	@Override
	public void onPause() {
		// Unlike stop, completion and error, pause leaves viewModel.playing as it is.
		WelderexLogApi.INSTANCE.debug(viewModel.getLogTag(), "onPause()");
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			if (audioView != null) {
				audioView.stopAnimation();
				return;
			}
			if (binding != null) {
				binding.ivPlay.setImageResource(Drawables.ic_lesson_quiz_audio_play);
			}
		}
	}

	@Override
	public void onStop() {
		WelderexLogApi.INSTANCE.debug(viewModel.getLogTag(), "onStop()");
		viewModel.playing = false;
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			if (audioView != null) {
				audioView.stopAnimation();
				return;
			}
			if (binding != null) {
				binding.ivPlay.setImageResource(Drawables.ic_lesson_quiz_audio_play);
			}
		}
	}

	@Override
	public void onCompletion() {
		WelderexLogApi.INSTANCE.debug(viewModel.getLogTag(), "onCompletion()");
		viewModel.playing = false;
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			// Only the binding path resets the stored position to 0 and rewinds the player; with
			// an audioView, completion just stops the animation.
			if (audioView != null) {
				audioView.stopAnimation();
				return;
			}
			if (binding != null) {
				viewModel.playPosition = 0L;
				viewModel.getPlayer().rewind();
				binding.ivPlay.setImageResource(Drawables.ic_lesson_quiz_audio_play);
			}
		}
	}

	@Override
	public void onError(Integer errorCode, CharSequence errorMsg) {
		WelderexLogApi.INSTANCE.debug(viewModel.getLogTag(), "onError() errorCode=" + errorCode + " errorMsg=" + errorMsg);
		viewModel.playing = false;
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			if (audioView != null) {
				audioView.stopAnimation();
				return;
			}
			if (binding != null) {
				binding.ivPlay.setImageResource(Drawables.ic_lesson_quiz_audio_play);
			}
		}
	}
}
