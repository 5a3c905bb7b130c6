package welderex.hub;

import android.media.AudioTrack;

/**
 * Sets transfer mode 0 on the given AudioTrack builder and returns that same builder for chaining.
 */
public final class AudioTrackBuilderHelper {
   public static AudioTrack.Builder withTransferMode(AudioTrack.Builder builder) {
      return builder.setTransferMode(0);
   }
}
