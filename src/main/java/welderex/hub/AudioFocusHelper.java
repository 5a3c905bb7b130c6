/*
 * Sets an audio focus request builder to pause playback when ducked instead of lowering its
 * volume.
 */
package welderex.hub;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {
    public static void configureWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        builder.setWillPauseWhenDucked(true);
    }
}
