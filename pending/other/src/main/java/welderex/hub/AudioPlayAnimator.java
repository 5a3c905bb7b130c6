/*
 * Each run advances the view's play animation by one frame, cycling through three icon ids, then
 * reapplies the view's tint.
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.widget.AppAudioPlayView;

public final class AudioPlayAnimator implements Runnable {
    public final AppAudioPlayView view;
    public AudioPlayAnimator(AppAudioPlayView view) { this.view = view; }
    @Override
    public final void run() { AppAudioPlayView param = view;
        // Post-increment: a frameIndex of 4 shows icon 1 and leaves frameIndex at 5.
        param.setImageResource(param.iconResIds[(param.frameIndex++ % 3)]);
        WelderexAppUiApi.Companion.setTint(param, param.tintColor);}
}
