package welderex.hub;

import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.welderex.framework.repo.media.AppMediaService;
import com.welderex.framework.repo.media.MediaServicePlayer;

public final class AudioFocusListener
  implements AudioManager.OnAudioFocusChangeListener {

  public final AppMediaService mediaService;

  /** Set when focus is lost while playing, so that playback resumes when focus comes back. */
  public boolean focusGranted;

  public AudioFocusListener(
    AppMediaService mediaService) {
    this.mediaService = mediaService;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    AppMediaService service = this.mediaService;
    NullChecks.checkParameterNotNull(service, "this$0");
    MediaSessionCompat.Callback callback = service.getSessionCallback();
    // Gaining focus, value 1, calls callback.onPlay() only when the flag was set, then clears it.
    if (focusChange == 1) {
      if (this.focusGranted) {
        callback.onPlay();
      }
      this.focusGranted = false;
    } else {
      MediaServicePlayer playback = service.getPlayer();
      // On any other change, the flag is set only while the player is in state 3. callback.onPause()
      // always runs.
      if (playback != null && playback.getState() == 3) {
        this.focusGranted = true;
      }
      callback.onPause();
    }
  }
}
