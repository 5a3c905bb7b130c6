/*
 * Applied to an audio image view, this starts its sound animation when built with playing true and
 * stops it otherwise.
 */
package welderex.hub

import com.welderex.widget.AppAudioImageView

class AudioImageToggle(private val playing: Boolean) : Function1<AppAudioImageView, Unit> {
    override fun invoke(button: AppAudioImageView) {
        if (playing) {
            button.startSoundAnimation2()
        } else {
            button.stopSoundAnimation2()
        }
    }
}
