/*
 * A singleton sound-click callback that takes a sentence and an audio view and does nothing,
 * usable as a default handler.
 */
package com.welderex.collection.ui.components

import com.welderex.widget.AppAudioImageView

private object NoOpSoundClick : (String, AppAudioImageView) -> Unit {
    override fun invoke(sentence: String, source: AppAudioImageView) {}
}
