/*
 * Connects a seek bar to LessonVideoPlayFragment. User drags update the progress label text.
 * Starting a drag marks the fragment as seeking, shows the controls and shows the label. Releasing
 * seeks the media player and hides the label. Progress changes that do not come from the user are
 * ignored.
 */
package welderex.hub;

import android.view.View;
import android.widget.SeekBar;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.lib.lesson.databinding.FragmentLessonVideoPlayBinding;
import com.welderex.lib.lesson.repo.media.LessonVideoPlayFragment;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public final LessonVideoPlayFragment fragment;

        public VideoSeekBarListener(LessonVideoPlayFragment f) {
            this.fragment = f;
        }

        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                LessonVideoPlayFragment lessonVideoPlayFragment = this.fragment;
                // The bar's progress value is passed unchanged to secondToTime to produce the
                // label text.
                NullChecks.checkNotNull(lessonVideoPlayFragment.getBinding());
                ((FragmentLessonVideoPlayBinding) lessonVideoPlayFragment.getBinding()).tvProgress.setText(WelderexAppEnvApi.Companion.secondToTime(progress));
            }
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) {
            this.fragment.setSeeking(true);
            // toggleControlView gets true, false here and false, true on release.
            this.fragment.toggleControlView(true, false);
            LessonVideoPlayFragment lessonVideoPlayFragment2 = this.fragment;
            NullChecks.checkNotNull(lessonVideoPlayFragment2.getBinding());
            ((FragmentLessonVideoPlayBinding) lessonVideoPlayFragment2.getBinding()).tvProgress.setVisibility(View.VISIBLE);
        }

        @Override public void onStopTrackingTouch(SeekBar seekBar) {
            this.fragment.toggleControlView(false, true);
            // With a null seekBar, nothing after toggleControlView runs.
            if (seekBar != null) {
                // The int progress is widened to long for seekTo.
                long seekPosition = seekBar.getProgress();
                LessonVideoPlayFragment lessonVideoPlayFragment3 = this.fragment;
                // Seeking and switching to the pause icon happen only while the fragment is
                // visible, but the label is hidden in either case.
                if (lessonVideoPlayFragment3.isVisible()) {
                    lessonVideoPlayFragment3.getMediaPlayer().seekTo(seekPosition);
                    LessonVideoPlayFragment lessonVideoPlayFragment4 = this.fragment;
                    NullChecks.checkNotNull(lessonVideoPlayFragment4.getBinding());
                    ((FragmentLessonVideoPlayBinding) lessonVideoPlayFragment4.getBinding()).ivPlayPause.setImageResource(R.drawable.media_ic_video_pause);
                }
                LessonVideoPlayFragment lessonVideoPlayFragment5 = this.fragment;
                NullChecks.checkNotNull(lessonVideoPlayFragment5.getBinding());
                ((FragmentLessonVideoPlayBinding) lessonVideoPlayFragment5.getBinding()).tvProgress.setVisibility(View.GONE);
            }
        }
    }
