/*
 * Tracks a shared playing flag for audio events without touching any view. Start sets the flag and
 * launches awaitRecordSoundPlayback, which gets the same flag, the sound source and the error
 * callback. Stop and error clear the flag and run the error callback, while pause and end only
 * clear it.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.AudioListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioStateListener(
    private val playing: Ref.BooleanRef,
    private val errorCallback: (() -> Unit)?,
    private val scope: CoroutineScope?,
    private val soundSource: (String) -> Unit,
    private val viewModel: BaseViewModel
) : AudioListener {

    override fun onAudioStart() {
        playing.element = true
        scope?.launch {
            awaitRecordSoundPlayback(playing, soundSource, viewModel, errorCallback)
        }
    }

    override fun onAudioPause() {
        playing.element = false
    }

    override fun onAudioStop() {
        playing.element = false
        errorCallback?.invoke()
    }

    override fun onAudioEnd() {
        playing.element = false
    }

    override fun onAudioError() {
        playing.element = false
        errorCallback?.invoke()
    }
}
