/*
 * Plays a stored text-to-speech audio file on the given player view, scoped to the activity, or
 * shows a failure toast when no file exists at the path.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.widget.AppAudioPlayView

class PlayTtsSound(
    private val audioTtsPath: String,
    private val audioView: AppAudioPlayView,
    private val activity: BaseActivity
) {
    fun play() {
        // run brings the file storage's isFileExists into scope.
        FileStorageApiConstants.tag.run {
            // The file is checked on each call, so one written after construction still plays.
            if (isFileExists(audioTtsPath)) {// 音频文件
                // The activity serves as the lifecycle scope of the playback.
                audioView.playSoundFile2(lifecycleScope = activity, audioFilePath = audioTtsPath)
            } else {
                WelderexAppUiApi.showToast(R.string.sound_requesting_fail)
            }
        }
    }
}
