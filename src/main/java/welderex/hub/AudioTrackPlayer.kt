/*
 * The AudioTrack is built lazily by track() and cached in audioTrack, so start opens it, onData
 * writes into it and stop releases it. Once stopped, the next start builds a fresh track. Call
 * start before feeding data: a piece that arrives while audioTrack is null is silently dropped.
 * Volume is kept in a field so that a newly built track gets the last value set.
 */
package welderex.hub

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.welderex.log.api.WelderexLogApi

/**
 * Plays speech audio handed over in pieces (onData) as it arrives: 16 kHz mono 16-bit PCM, the
 * app's speech format, through an AudioTrack. Pieces are written on [handler]'s thread; an empty
 * piece ends the audio. The listener hears start, stop, end and errors.
 */
class AudioTrackPlayer : PlayerListener {

    var listener: AudioPlaybackListener? = null

    @set:JvmName("setVolumeValue")
    var volume = 1.0f

    var handler: AudioTrackWorker? = null

    @Volatile
    var audioTrack: AudioTrack? = null

    /**
     * Reuses the cached track. Otherwise it builds a streaming track with the platform's minimum
     * buffer size for 16 kHz mono 16-bit and stores it, so repeated start calls share one track
     * until stop.
     */
    private fun track(): AudioTrack = audioTrack ?: run {
        val bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            .setAudioFormat(
                AudioFormat.Builder().setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
            .also { audioTrack = it }
    }

    override fun start() {
        try {
            val track = track()
            // A track built here starts at its own default volume, so the stored volume has to be
            // applied before playing.
            track.setVolume(volume)
            track.play()
            listener?.onAudioStart()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            listener?.onAudioError()
        }
    }

    override fun stop() {
        // Drops queued writes that have not run yet.
        handler?.removeCallbacksAndMessages(null)
        val track = audioTrack ?: return
        // Cleared before release, so later writes find no track and skip it, and the next start
        // builds a new one.
        audioTrack = null
        try {
            track.pause()
            track.flush()
            track.stop()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        } finally {
            // Runs even if pause, flush or stop throws, so the native track is always released.
            track.release()
        }
        listener?.onAudioStop()
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        audioTrack?.setVolume(volume)
    }

    override fun onData(id: Int, data: ByteArray?, length: Int) {
        val write = Runnable {
            if (data == null || length <= 0) {
                listener?.onAudioEnd()
                return@Runnable
            }
            try {
                val track = audioTrack ?: return@Runnable
                // Caps the write at the array size. For example, a length of 4096 with a 2048-byte
                // array writes 2048 bytes.
                track.write(data, 0, minOf(length, data.size))
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                listener?.onAudioError()
            }
        }
        // With no handler, the write runs on the caller's thread.
        handler?.post(write) ?: write.run()
    }

    companion object {
        private const val TAG = "AudioTrackPlayer"
    }
}
