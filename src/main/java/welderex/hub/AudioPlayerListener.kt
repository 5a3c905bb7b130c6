package welderex.hub

import com.welderex.log.api.WelderexLogApi

/**
 * Listener for a one-off cue sound (the dictation count-down tick): nothing waits on it, so its
 * playback events are only logged.
 */
class AudioPlayerListener : AudioListener {
    override fun onAudioStart() = WelderexLogApi.debug(TAG, "onAudioStart()")
    override fun onAudioPause() = WelderexLogApi.debug(TAG, "onAudioPause()")
    override fun onAudioStop() = WelderexLogApi.debug(TAG, "onAudioStop()")
    override fun onAudioEnd() = WelderexLogApi.debug(TAG, "onAudioEnd()")
    override fun onAudioError() = WelderexLogApi.error(TAG, "onAudioError()")

    private companion object {
        const val TAG = "AudioPlayerListener"
    }
}
