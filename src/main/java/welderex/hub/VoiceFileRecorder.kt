package welderex.hub

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.welderex.log.api.WelderexLogApi

/**
 * Records the microphone into the file a caller names (onMessage(path) starts, onDone stops), for
 * the voice of a custom dictation word. The app's MP3 engine (Mp3RecordingEngine) needs the LAME
 * encoder, which is not served, so this records with the platform's MediaRecorder (AAC in an MPEG-4
 * container, which MediaPlayer plays whatever the file's name).
 */
class VoiceFileRecorder(private val listener: SpeechVolumeListener?) : ResultCallback {
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var path: String? = null

    /** Reports the input level every 100 ms while recording, on the scale 0..100 that calculateVolume gives. */
    private val volumeTask = object : Runnable {
        override fun run() {
            val current = recorder ?: return
            val peak = try { current.maxAmplitude } catch (e: Exception) { 0 }
            listener?.onSpeechVolumeChanged((peak shr 7) / 2.55)
            handler.postDelayed(this, 100L)
        }
    }

    override fun onMessage(message: String) {
        if (recorder != null) return
        path = message
        try {
            val created = MediaRecorder()
            recorder = created
            created.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setAudioChannels(1)
                setOutputFile(message)
                prepare()
                start()
            }
            listener?.onBeginningOfSpeech()
            handler.post(volumeTask)
        } catch (e: Exception) {
            WelderexLogApi.exception("VoiceFileRecorder", e)
            recorder?.release()
            recorder = null
        }
    }

    override fun onDone() {
        val current = recorder ?: return
        recorder = null
        handler.removeCallbacks(volumeTask)
        try {
            current.stop()
        } catch (e: Exception) {
            // stop() throws when nothing was recorded yet; the unusable file is deleted, so the
            // listener finds no recording.
            WelderexLogApi.exception("VoiceFileRecorder", e)
            FileHelper.deleteFile(path)
        } finally {
            current.release()
        }
        listener?.onEndOfSpeech()
        path?.let { listener?.onRecordComplete2(it) }
    }
}
