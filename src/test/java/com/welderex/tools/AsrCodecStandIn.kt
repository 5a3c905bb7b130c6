// Stands in, on the host, for the speech evaluation's audio encoder and decoder of the app's native library "hdlib" that
// WelderexAsrTool's native methods call, which can't be had (robolectric.properties instruments WelderexAsrTool and
// names this shadow). encodeAudioData packs the evaluation request plainly: a JSON line (asrmode, datamode, ts,
// transcript, reference) and after it the recorded PCM, as the server's stand-in for the speech evaluator
// (stubs/server/SpeechScores) reads it; decodeServerData hands on the evaluator's answer as it came. The other native
// methods keep Robolectric's answer for a native method.
package com.welderex.tools

import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.welderex.tools.WelderexAsrTool")
class AsrCodecStandIn {
    @Implementation
    fun encodeAudioData(asrmode: Int, datamode: Int, pcmData: ByteArray, dataLength: Int, ts: String, transcript: String?, reference: String?): ByteArray? =
        (JSONObject().put("asrmode", asrmode).put("datamode", datamode).put("ts", ts).put("transcript", transcript.orEmpty())
            .put("reference", reference.orEmpty()).toString() + "\n").toByteArray() + pcmData.copyOf(dataLength)

    @Implementation
    fun decodeServerData(sdata: ByteArray, dataLength: Int, ts: String): ByteArray? = sdata.copyOf(dataLength)
}
