package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddCustomWordActivity
import com.welderex.asr.api.WelderexAppSpeechApi

/**
 * Run once the record permission is granted: starts the MP3 recording of the custom word's voice
 * into the cache folder and shows the wave view; tapping the wave view stops it.
 */
class RecordPermissionCallback(private val activity: DictationAddCustomWordActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isRecording) return
        val recorder = activity.recorder ?: WelderexAppSpeechApi.getAppMp3Recorder(activity).also { activity.recorder = it }
        val path = FileHelper.cacheDirPath() + "dictation_record_" + activity.sessionId + ".mp3"
        FileHelper.deleteFile(path)
        activity.recordPath = path
        activity.isRecording = true
        activity.binding2?.ivRecordPlay?.setVisible(false)
        activity.binding2?.tvPlayHint?.setVisible(false)
        activity.binding2?.tvAddWord?.isEnabled = false
        activity.binding2?.waveView?.setVisible(true)
        activity.binding2?.tvVoiceTip?.setVisible(true)
        recorder.onMessage(path)
    }
}
