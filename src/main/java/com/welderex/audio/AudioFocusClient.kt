// The audio module's focus helper: players and recorders take and give back audio focus.
package com.welderex.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.Pausable

abstract class AudioFocusClient {

    private var focusRequest: AudioFocusRequest? = null

    /** Asks for audio focus; the listener (a focus-change listener or a (Int) -> Unit) hears later changes. */
    open fun requestAudioFocus(
        focusGain: Int = AudioManager.AUDIOFOCUS_GAIN,
        listener: Any? = null,
    ): Boolean {
        val manager = audioManager() ?: return false
        abandonAudioFocus()
        val onChange = AudioManager.OnAudioFocusChangeListener { change ->
            @Suppress("UNCHECKED_CAST")
            when (listener) {
                is AudioManager.OnAudioFocusChangeListener -> listener.onAudioFocusChange(change)
                is Function1<*, *> -> (listener as (Int) -> Any?).invoke(change)
                null -> getFocusListener()?.let { pausable ->
                    when (change) {
                        AudioManager.AUDIOFOCUS_GAIN -> pausable.resume()
                        AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pausable.pause2()
                    }
                }
            }
        }
        val request = AudioFocusRequest.Builder(focusGain)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener(onChange)
            .build()
        focusRequest = request
        return manager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /** What pauses and resumes this client when another app takes or gives back audio focus. */
    open fun getFocusListener(): Pausable? = null

    open fun abandonAudioFocus() {
        val request = focusRequest ?: return
        focusRequest = null
        audioManager()?.abandonAudioFocusRequest(request)
    }

    private fun audioManager(): AudioManager? =
        runCatching { AppBaseApplication.application.getSystemService(Context.AUDIO_SERVICE) as? AudioManager }.getOrNull()

    companion object {
        /** Java callers' form of requestAudioFocus with defaults; a null gain means AUDIOFOCUS_GAIN. */
        @JvmStatic
        fun requestAudioFocusDefault(client: AudioFocusClient, focusGain: Int?, listener: Any?, mask: Int): Boolean =
            client.requestAudioFocus(focusGain ?: AudioManager.AUDIOFOCUS_GAIN, listener)
    }
}
