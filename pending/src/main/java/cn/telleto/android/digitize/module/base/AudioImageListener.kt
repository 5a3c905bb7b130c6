/*
 * Keeps a shared playing flag, an optional animated image and a coroutine in step with audio
 * player events. Start sets the flag, starts the animation and launches awaitRecordSoundState in
 * the given scope. Every other event clears the flag and stops the animation, and only end and
 * error also run the end callback.
 */
package cn.telleto.android.digitize.module.base

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.widgets.AudioImageView

import welderex.hub.AudioListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioImageListener(
    private val playing: Ref.BooleanRef,
    private val imageView: AudioImageView?,
    private val endCallback: (() -> Unit)?,
    private val scope: CoroutineScope?,
    private val stateLiveData: MutableLiveData<AudioState?>,
    private val viewModel: BaseViewModel
) : AudioListener {

    override fun onAudioStart() {
        playing.element = true
        imageView?.startPlayAnimation()
        // With a null scope nothing is launched, so on start only the flag and the animation
        // react.
        scope?.launch {
            awaitRecordSoundState(playing, stateLiveData, viewModel)
        }
    }

    override fun onAudioPause() {
        playing.element = false
        imageView?.stopPlayAnimation()
    }

    override fun onAudioStop() {
        playing.element = false
        imageView?.stopPlayAnimation()
    }

    override fun onAudioEnd() {
        playing.element = false
        imageView?.stopPlayAnimation()
        endCallback?.invoke()
    }

    override fun onAudioError() {
        playing.element = false
        imageView?.stopPlayAnimation()
        endCallback?.invoke()
    }
}
