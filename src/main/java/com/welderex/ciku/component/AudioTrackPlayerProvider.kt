/*
 * On each invocation, returns the speech API's audio track player for the given WordPageSliceView,
 * typed as Any.
 */
package com.welderex.ciku.component

import com.welderex.asr.api.WelderexAppSpeechApi

class AudioTrackPlayerProvider(private val view : WordPageSliceView) : () -> Any {
    /**
     * Invokes the function.
     */
    override fun invoke() = WelderexAppSpeechApi.getAppAudioTrackPlayer(view)
}
