/*
 * Resets a shared playing-state holder to empty on each call and ignores the sentence it is given.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

private class ClearAudioPlaying(
    private val audioPlaying: MutableState<String>
) : (String) -> Unit {
    override fun invoke(_sentence: String) {
        // Writing the MutableState notifies the Compose readers of that state.
        audioPlaying.value = ""
    }
}
