package welderex.hub

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.welderex.framework.base.AppBaseApplication

/**
 * The app's speech evaluator (the [SpeechEvaluator] WelderexAppSpeechApi builds): records 16 kHz mono PCM on a background task,
 * has [SpeechEvalHandler] (on its own thread) save it as a WAV file and score it through the app's
 * evaluation request, and reports volume, status, result and errors to its [SpeechListener] on the
 * main thread. WelderexAppSpeechApi drives it through the [BookHost] calls.
 */
class SpeechEvaluatorImpl : SpeechEvaluator, BookHost {

    override val tag: String get() = SpeechEvaluator.TAG

    // Message codes of the evaluation thread (SpeechEvalHandler); distinct from each other.
    val msgInit = 1
    val msgStartRecord = 2
    val msgStopRecord = 3
    val msgCancel = 4
    val msgRelease = 5
    val msgError = 6
    val msgAudioData = 7
    val msgHandleAudio = 8
    val msgResult = 9
    val msgRecordTimeout = 10

    /** True once the evaluation thread runs; commands other than init are dropped before that. */
    @Volatile
    var initStatus = false
    var evaLanguage: String? = null
    var evaText: String? = null
    var evaTextPhoneme: String? = null
    /** The WAV file the recording is saved to (a default file when empty). */
    var evaFilePath: String? = null
    /** The PCM recorded so far in this evaluation. */
    var pcmData: ByteArray? = null
    var volumeFrameCount = 0
    var minBufferSize = 0
    var audioRecord: AudioRecord? = null
    var recordTask: RecordTask? = null
    var handlerThread: HandlerThread? = null
    /** The evaluation thread's handler. */
    var eventHandler: Handler? = null
    override val mainHandler = Handler(Looper.getMainLooper())
    var listener: SpeechListener? = null

    override fun attachApplication(app: AppBaseApplication) {
        val thread = HandlerThread(tag)
        thread.start()
        handlerThread = thread
        eventHandler = SpeechEvalHandler(this, app, thread.looper).also { it.sendEmptyMessage(msgInit) }
        initStatus = true
    }

    override fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    /** Starts recording [evaText] (in [language]) for evaluation, saved to [evaFilePath]. */
    override fun showDialog(title: String, message: String, positiveBtn: String?, negativeBtn: String?) {
        evaLanguage = title
        evaText = message
        evaTextPhoneme = positiveBtn
        evaFilePath = negativeBtn
        volumeFrameCount = 0
        eventHandler?.sendEmptyMessage(msgStartRecord)
    }

    /** Ends the recording; what was recorded is then evaluated. */
    override fun dismissDialog() {
        eventHandler?.sendEmptyMessage(msgStopRecord)
    }

    /** Cancels the running evaluation. */
    override fun onResume() {
        eventHandler?.sendEmptyMessage(msgCancel)
    }

    /** Releases the recorder and the evaluation thread. */
    override fun onPause() {
        eventHandler?.sendEmptyMessage(msgRelease)
    }

    /** The 10 s recording limit was reached: the recording ends and is evaluated. */
    fun onRecordTimeout() {
        recordTask?.stopRecord()
    }

    /** Status of the evaluation: 1 recording started, 4 recording saved and being scored. */
    fun onStatus(status: Int) {
        when (status) {
            1 -> listener?.onBeginningOfSpeech()
            4 -> listener?.onEndOfSpeech()
        }
    }

    fun onVolume(volume: Double) {
        listener?.onSpeechVolumeChanged(volume)
    }

    /** [errorType]: 3 nothing usable recorded, 4 the evaluation request failed, 5 no text to evaluate. */
    fun onError(errorType: Int) {
        listener?.onError(errorType)
    }

    fun onResult(result: String?, score: Int) {
        listener?.onSpeechRecognizerResult(result, score)
    }

    /** Records from the microphone until [stopRecord], feeding each chunk to the evaluation thread. */
    inner class RecordTask : AsyncTask<Void, Void, Void?>() {

        @Volatile
        private var recording = true

        fun stopRecord() {
            recording = false
        }

        @SuppressLint("MissingPermission")
        @Deprecated("AsyncTask")
        override fun doInBackground(vararg params: Void?): Void? {
            val bufferSize = if (minBufferSize > 0) minBufferSize else 3200
            audioRecord?.release()
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            audioRecord = record
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                eventHandler?.let { it.sendMessage(Message.obtain(it, msgError, 3)) }
                return null
            }
            record.startRecording()
            mainHandler.post(StatusRunnable(this@SpeechEvaluatorImpl, 1))
            val buffer = ByteArray(bufferSize)
            while (recording && !isCancelled) {
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) {
                    eventHandler?.let { it.sendMessage(Message.obtain(it, msgAudioData, read, 0, buffer.copyOf(read))) }
                }
            }
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
            if (!isCancelled) eventHandler?.sendEmptyMessage(msgHandleAudio)
            return null
        }
    }
}
