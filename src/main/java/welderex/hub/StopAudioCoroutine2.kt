/*
 * Stops the app's shared speech audio player from a coroutine.
 */
package welderex.hub

import com.welderex.asr.api.WelderexAppSpeechApi

class StopAudioCoroutine2 {
    /**
     * 停止播放
     */
    suspend fun stop() {
        WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
    }
}
