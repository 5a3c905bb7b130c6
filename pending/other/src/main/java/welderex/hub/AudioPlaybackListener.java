/*
 * Mirrors audio playback events onto an AppAudioImageView: start shows the playing state, while
 * end, error, pause and stop all show the stopped state. Only the end event also passes audioId to
 * the onEnd callback, so a caller can react to a clip finishing on its own but not to an
 * interruption.
 */
package welderex.hub;

import com.welderex.widget.AppAudioImageView;

public final class AudioPlaybackListener implements AudioListener {
    public final AppAudioImageView imageView;

    public final UnaryOperation onEnd;

    public final String audioId;

    /**
     * Any argument may be null; each handler skips a null view or callback instead of failing.
     */
    public AudioPlaybackListener(AppAudioImageView imageView, UnaryOperation onEnd, String audioId) {
        this.imageView = imageView;
        this.onEnd = onEnd;
        this.audioId = audioId;
    }

    @Override
    public final void onAudioEnd() {
        AppAudioImageView view = imageView;
        if (view != null) {
            view.showStopped();
        }
        UnaryOperation onEnd = this.onEnd;
        if (onEnd != null) {
            onEnd.invoke(this.audioId);
        }
    }

    @Override
    public final void onAudioError() {
        AppAudioImageView view = imageView;
        if (view != null) {
            view.showStopped();
        }
    }

    @Override
    public final void onAudioPause() {
        AppAudioImageView view = imageView;
        if (view != null) {
            view.showStopped();
        }
    }

    @Override
    public final void onAudioStart() {
        AppAudioImageView view = imageView;
        if (view != null) {
            view.showPlaying();
        }
    }

    @Override
    public final void onAudioStop() {
        AppAudioImageView view = imageView;
        if (view != null) {
            view.showStopped();
        }
    }
}
