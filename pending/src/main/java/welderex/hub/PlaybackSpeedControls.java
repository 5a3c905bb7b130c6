/*
 * Transport controls that refuse a zero playback speed before forwarding to the platform controls.
 */
package welderex.hub;

import android.media.session.MediaController;

public final class PlaybackSpeedControls extends TransportControlsWrapper {
    public PlaybackSpeedControls(MediaController.TransportControls transportControls) {
        super(transportControls);
    }

    @Override
    public final void setPlaybackSpeed(float f) {
        // Only zero is rejected; negative and any other values pass through unchanged.
        if (f == 0.0f) {
            throw new IllegalArgumentException("speed must not be zero");
        }
        this.controls.setPlaybackSpeed(f);
    }
}
