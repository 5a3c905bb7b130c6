/*
 * Starts or stops the play animation on a given audio view, based on a playing flag fixed at
 * construction.
 */
package com.welderex.collection.ui.components

import com.welderex.widget.AppAudioImageView

private class AudioPlayingToggle(
    private val audioPlaying: Boolean
) : (AppAudioImageView) -> Unit {
    override fun invoke(audioView: AppAudioImageView) {
        if (audioPlaying) {
            audioView.startPlayAnimation()
        } else {
            audioView.stopPlayAnimation()
        }
    }
}
