/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a raw file and, when stopped, encodes it
 * to MP3 at the requested path. onMessage(path) takes audio focus, derives the raw path, starts
 * AudioRecord, posts a volume-check runnable to the main thread and hands the raw file to a
 * ConvertTask run through the thread API. onDone stops the recorder, encodes, deletes the raw file
 * and posts the result runnable when encoding succeeds. isRecording, tempPath and destPath are the
 * state these two calls share, so onDone does nothing before onMessage has run, and losing audio
 * focus goes through the same stop path.
 */
package welderex.hub

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.voice.tools.LameTool
import java.io.File

class Mp3RecordingEngine(listener: SpeechVolumeListener?) : BaseEngine(), ResultCallback {
    // 录音控制
    private var isRecording = false
    /**
     * Raw PCM path derived from destPath in onMessage; null until the first recording starts.
     */
    private var tempPath: String? = null
    private var destPath: String? = null

    private val volumeListener: SpeechVolumeListener?
    private val handler = lazy { Handler(Looper.getMainLooper()) }
    /**
     * The smallest buffer AudioRecord accepts for this rate and format, used directly as the
     * recorder's buffer size.
     */
    private val bufferSize: Int
    // 音频处理
    private val audioRecord: AudioRecord?

    init {
        this.volumeListener = listener
        bufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        // 初始化编码器
        LameTool.b()
        WelderexLogApi.nLog("[MP3录音][引擎初始化][AudioRecord state=" + audioRecord?.state + "]")
    }


    override fun onDone() {
        WelderexLogApi.info(
            "nz0",
            "stopRecording() isRecording=" + isRecording
                    + " tempPath=" + tempPath + " destPath=" + destPath
        )
        // Makes a second stop, such as focus loss after a normal stop, return early after only
        // logging.
        if (!isRecording) return

        // 停止可视化音量波浪
        handler.value.post(
            StopVolumeWaveRunnable(
                this@Mp3RecordingEngine,
                4
            )
        )
        if (tempPath.isNullOrEmpty() || destPath.isNullOrEmpty()) {
            return
        }
        // 停止录音
        if (audioRecord != null) {
            audioRecord.stop()
        }
        isRecording = false

        // 编码后删除源文件
        val code = LameTool.a(tempPath, destPath)
        // The raw file is deleted whatever code the encoder returned.
        WelderexAppFileApi.deleteFileOrDir(tempPath)

        // 转换 MP3 成功
        if (code == 0) {
            // Only a return code of 0 posts the result runnable; any other code posts nothing but
            // still releases focus below.
            handler.value.post(
                ShowResultRunnable(
                    this@Mp3RecordingEngine,
                    2
                )
            )
        }

        // 释放音频焦点
        releaseAudioFocus2()
    }

    override val listener: BaseEngine.FocusListener = object : BaseEngine.FocusListener {
        override fun onFocusGained() {
        }

        override fun onFocusLost() {
            // Focus loss ends the recording exactly as an explicit stop does.
            this@Mp3RecordingEngine.onDone()
        }
    }

    override fun onMessage(path: String) {
        // 抢占音频焦点
        requestAudioFocus2(2)

        // 赋值存储文件路径
        destPath = path
        // Every ".mp3" in the path is replaced, e.g. /rec/a.mp3 becomes /rec/a.raw; a path without
        // ".mp3" is left unchanged.
        tempPath = path.replace(".mp3", ".raw")

        // 开始录音
        isRecording = true
        if (audioRecord != null) {
            audioRecord.startRecording()
        }
        // 可视化数据源
        handler.value.post(
            CheckRecordVolumeRunnable(
                this@Mp3RecordingEngine,
                4
            )
        )

        // 异步写入文件
        WelderexAppThreadApi.executeTask(
            ConvertTask(
                this,
                File(tempPath!!)
            )
        )
    }
}
