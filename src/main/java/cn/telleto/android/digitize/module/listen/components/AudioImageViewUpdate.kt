/*
 * Runs on every AndroidView update, starting the icon's play animation when audioPlaying is true
 * and stopping it otherwise.
 */
package cn.telleto.android.digitize.module.listen.components

import com.welderex.widget.AppAudioImageView

class AudioImageViewUpdate(private val audioPlaying: Boolean) : (AppAudioImageView) -> Unit {
    override fun invoke(view: AppAudioImageView) {
        if (audioPlaying) view.startPlayAnimation() else view.stopPlayAnimation()
    }
}
