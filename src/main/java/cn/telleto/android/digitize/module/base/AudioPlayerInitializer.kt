/*
 * Supplies an audio player on each call by requesting one from the speech API with a null
 * argument.
 */
package cn.telleto.android.digitize.module.base

import com.welderex.asr.api.WelderexAppSpeechApi
import welderex.hub.AudioPlayer

internal object AudioPlayerInitializer : () -> AudioPlayer {
    override fun invoke(): AudioPlayer = WelderexAppSpeechApi.getAppAudioPlayer(null)
}
