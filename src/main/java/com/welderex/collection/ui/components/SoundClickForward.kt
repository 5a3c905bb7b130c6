/*
 * Adapts a two-argument sound-click callback to a view-only callback. It does this by always
 * passing the constant "b" as the sentence, together with the clicked view.
 */
package com.welderex.collection.ui.components

import com.welderex.widget.AppAudioImageView

private class SoundClickForward(
    private val onSoundClick: (String, AppAudioImageView) -> Unit
) : (AppAudioImageView) -> Unit {
    override fun invoke(view: AppAudioImageView) {
        onSoundClick("b", view)
    }
}
