package welderex.hub;

import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.welderex.framework.repo.media.AppMediaService;
import com.welderex.framework.repo.media.MediaPlayback;

public final class AudioFocusListener
  implements AudioManager.OnAudioFocusChangeListener {

  public final AppMediaService mediaService;

  public AudioFocusListener(
    AppMediaService mediaService) {
    this.mediaService = mediaService;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    AppMediaService.Companion companion = AppMediaService.companion;
    AppMediaService service = this.mediaService;
    NullChecks.checkParameterNotNull(service, "this$0");
    MediaSessionCompat.a callback = service.sessionCallback;
    // Gaining focus, value 1, calls callback.e() only when the flag was set, then clears it.
    if (focusChange == 1) {
      if (service.focusGranted) {
        callback.e();
      }
      service.focusGranted = false;
    } else {
      MediaPlayback playback = service.player;
      // On any other change, the flag is set only while the player is in state 3. callback.d()
      // always runs.
      if (playback != null && playback.state == 3) {
        service.focusGranted = true;
      }
      callback.d();
    }
  }
}
