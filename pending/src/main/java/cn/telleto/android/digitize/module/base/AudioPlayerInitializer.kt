package cn.telleto.android.digitize.module.base

import com.welderex.asr.api.WelderexAppSpeechApi
import welderex.hub.AudioPlayer
import welderex.hub.ki0

internal object AudioPlayerInitializer : ki0<AudioPlayer> {
    /**
     * Calls getAppAudioPlayer again on every invoke, always passing null.
     */
    override fun invoke(): AudioPlayer = WelderexAppSpeechApi.getAppAudioPlayer(null)
}
