/*
 * Wraps the native library hdlib for speech-recognition client setup and teardown, audio and
 * server payload encoding and decoding, and websocket message handling. The library is loaded
 * once, when the object is first used. Every public method that reaches native code holds the same
 * monitor, so native calls from different threads run one at a time. Wrappers return null for null
 * input, and the payload wrappers also return null for empty input, before any native call; they
 * pass the array length separately where the native signature asks for it. getWaveHeaderBuffer is
 * plain Kotlin and builds a 44-byte WAV header.
 */
package com.welderex.tools

import com.welderex.log.api.WelderexLogApi

object WelderexAsrTool {
    private val TAG: String by lazy { javaClass.simpleName }
    /**
     * The single monitor for all native calls below; as a string constant it is one JVM-wide
     * object.
     */
    private const val ASR_ACTIVATE_LOCK = "asr_activate_lock"

    fun initAsrEngine(
        atype: String,
        ver: String,
        cid: String,
        ts: String
    ): Boolean = synchronized(ASR_ACTIVATE_LOCK) {
        // Success means the native call returned 0. The last argument is the current time in whole
        // seconds, truncated to Int, e.g. 12,345 ms gives 12.
        asrInitClient(atype, ver, cid, ts, (System.currentTimeMillis() / 1000).toInt()) == 0
    }

    fun releaseAsrEngine() {
        synchronized(ASR_ACTIVATE_LOCK) { asrReleaseClient() }
    }

    fun encodeAudioData(
        asrmode: Int,
        datamode: Int,
        pcmData: ByteArray?,
        ts: String,
        transcript: String?,
        reference: String?
    ): ByteArray? = synchronized(ASR_ACTIVATE_LOCK) {
        if (pcmData != null && pcmData.isNotEmpty()) {
            // Resolves to the private seven-parameter external overload, not to this method, with
            // the array size passed as the data length.
            encodeAudioData(asrmode, datamode, pcmData, pcmData.size, ts, transcript, reference)
        } else {
            null
        }
    }

    fun decodeServerData(data: ByteArray?, ts: String): ByteArray? = synchronized(ASR_ACTIVATE_LOCK) {
        // Like encodeAudioData, this calls the three-parameter external overload with the array
        // size as the length.
        if (data != null && data.isNotEmpty()) decodeServerData(data, data.size, ts) else null
    }

    fun configWebSocketCk(): String? = synchronized(ASR_ACTIVATE_LOCK) {
        initWebSocketCk()
    }

    fun getWebSocketMessageTicket() {
        synchronized(ASR_ACTIVATE_LOCK) {
            // The ticket is only logged, not returned or stored.
            val messageTicket = getWebSocketTicket()
            WelderexLogApi.nLog("WelderexAsrTool->getWebSocketTicket() messageTicket=$messageTicket")
        }
    }

    fun encodeWebSocketMessage(content: ByteArray?): AppSocketMessageInfo? = synchronized(ASR_ACTIVATE_LOCK) {
        // synchronized is inline, so this return leaves the whole method and the monitor is
        // released on the way out.
        content ?: return null
        return encodeWebSocketData(content)
    }

    fun decodeWebSocketMessage(content: ByteArray?): AppSocketMessageInfo? = synchronized(ASR_ACTIVATE_LOCK) {
        content ?: return null
        return decodeWebSocketData(content)
    }

    // RIFF/WAVE header for PCM audio
    fun getWaveHeaderBuffer(totalAudioLen: Int, longSampleRate: Long, channels: Int, byteRate: Long): ByteArray {
        // The RIFF size counts every byte after its own 8-byte field: 36 header bytes plus the
        // audio, e.g. 32,000 audio bytes give 32,036.
        val totalDataLen = totalAudioLen + 36
        // Multi-byte fields are written little-endian through shifts and masks. After the fmt tag
        // come a 16-byte chunk size, format 1 (PCM) and the channel count as one byte. Then come
        // the sample rate and the caller-supplied byte rate, a block align of channels * 2 (e.g. 2
        // for mono), and 16 bits per sample.
        return byteArrayOf(
            'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(),
            (totalDataLen and 0xff).toByte(),
            (totalDataLen shr 8 and 0xff).toByte(),
            (totalDataLen shr 16 and 0xff).toByte(),
            (totalDataLen shr 24 and 0xff).toByte(),
            'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(),
            'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(),
            16, 0, 0, 0, 1, 0, channels.toByte(), 0,
            (longSampleRate and 0xff.toLong()).toByte(),
            (longSampleRate shr 8 and 0xff.toLong()).toByte(),
            (longSampleRate shr 16 and 0xff.toLong()).toByte(),
            (longSampleRate shr 24 and 0xff.toLong()).toByte(),
            (byteRate and 0xff.toLong()).toByte(),
            (byteRate shr 8 and 0xff.toLong()).toByte(),
            (byteRate shr 16 and 0xff.toLong()).toByte(),
            (byteRate shr 24 and 0xff.toLong()).toByte(),
            (channels * 16 / 8).toByte(),
            0,
            16, 0, 'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(),
            (totalAudioLen and 0xff).toByte(),
            (totalAudioLen shr 8 and 0xff).toByte(),
            (totalAudioLen shr 16 and 0xff).toByte(),
            (totalAudioLen shr 24 and 0xff).toByte()
        )
    }

    /**
     * Runs on first access to the object. A load failure is logged and swallowed, so the object
     * still initializes, and a later native call fails when it is made.
     */
    init {
        try {
            WelderexLogApi.nLog("[$TAG][loadLibrary][hdlib]")
            System.loadLibrary("hdlib")
        } catch (asrAction: Throwable) {
            WelderexLogApi.exception(TAG, asrAction)
        }
    }

    /**
     * Bound through JNI to functions in hdlib; each is reached only through the synchronized
     * wrappers above.
     */
    private external fun initWebSocketCk(): String?
    private external fun getWebSocketTicket(): String?
    private external fun encodeWebSocketData(content: ByteArray): AppSocketMessageInfo?

    private external fun asrInitClient(atype: String, ver: String, cid: String, ts: String, salt: Int): Int
    private external fun asrReleaseClient(): Int
    private external fun encodeAudioData(
        asrmode: Int,
        datamode: Int,
        pcmData: ByteArray,
        dataLength: Int,
        ts: String,
        transcript: String?,
        reference: String?
    ): ByteArray?
    private external fun decodeServerData(sdata: ByteArray, dataLength: Int, ts: String): ByteArray?
    private external fun decodeWebSocketData(content: ByteArray): AppSocketMessageInfo?
}
