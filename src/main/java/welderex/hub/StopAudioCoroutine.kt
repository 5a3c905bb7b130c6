/*
 * A suspend-callable action that stops the shared app audio player.
 */
package welderex.hub

import com.welderex.asr.api.WelderexAppSpeechApi

private class StopAudioCoroutine {
    suspend operator fun invoke() {
        WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
    }
}
