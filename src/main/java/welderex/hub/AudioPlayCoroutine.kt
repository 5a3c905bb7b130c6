/*
 * Plays a local sound file in the given play view, first checking that the path exists and showing
 * a request-failed toast otherwise.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.widget.AppAudioPlayView

class AudioPlayCoroutine(private val path: String,
                         private val playView: AppAudioPlayView,
                         private val activity: AppBaseActivity) {

    fun play() {
        //前置文件是否存在校验
        if (WelderexAppFileApi.isFileExist(path)) {
            // play is an ordinary function and starts no coroutine itself.
            playView.playSoundFile2(activity, path)
        } else {
            WelderexAppUiApi.showToast(R.string.sound_requesting_fail)
        }
    }

}
