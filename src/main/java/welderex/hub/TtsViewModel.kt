/*
 * Holds LiveData state for speech and translation screens and plays synthesized speech. speak
 * requests audio for a text on the IO dispatcher and passes the returned path to playTtsSound2.
 * playTtsSound2 checks the music volume and starts AudioPlayCoroutine from the activity. The given
 * AppAudioPlayView shows loading while the request runs, and its icon is reset whenever no audio
 * is played.
 */
package welderex.hub

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.lib.ocr.database.OcrDatabaseRepository
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TtsViewModel : ViewModelBase() {

    val translationHistory = MutableLiveData<List<TranslationChatContentInfo>>()
    /** Whether the chat's control group shows (its only reader, VoiceTranslationActivity, observes it so). */
    val translationChatList = MutableLiveData<Boolean>()
    val isSpeaking = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>(false)
    val language = MutableLiveData<String>("zh_cn")

    val pendingTexts = ArrayList<Any?>()

    /**
     * This is a Lazy rather than a delegated property, so callers read .value, and the database is
     * opened only on that first read.
     */
    val voiceHistoryDao = lazy {
        OcrDatabaseRepository.getRoomDatabase().voiceHistoryDao()
    }

    /**
     * 在当前页面中播放音频
     */
    fun speak(activityBase: AppBaseActivity, ttsPlayView:AppAudioPlayView, ttsText: String) {
        // Any exception from the request or from starting playback is caught by runCatching and
        // only resets the play icon.
        viewModelScope.launch {
            runCatching {

                // 显示加载布局
                ttsPlayView.showLoading()

                //请求语音合成接口
                val ttsInfo = withContext(Dispatchers.IO) {
                    WelderexAppRequestApi.ttsInfo(ttsText)
                }

                // A successful response with an empty or missing audio path is treated as a
                // failure: it shows a toast and resets the play icon.
                if (ttsInfo.isSuccess && !ttsInfo.audioTtsPath.isNullOrEmpty()) {
                    // The path is non-empty here, so the player gets a real path.
                    playTtsSound2(activityBase, ttsPlayView, ttsInfo.audioTtsPath)
                } else {
                    // 请求失败或未返回音频路径的提示
                    val failSafeMsg = ttsInfo.msg ?:
                    activityBase.getString(R.string.net_requesting_error)
                    // When the response carries no msg, the generic network error string is shown
                    // instead.
                    WelderexAppUiApi.showToast(failSafeMsg)
                    ttsPlayView.resetIcon()
                }
            }.onFailure {
                ttsPlayView.resetIcon()
            }
        }
    }

    /** Stops the speech being played: TTS audio plays through the app's shared audio player (see [playTtsSound2]). */
    fun stopPlay() {
        WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
    }

    companion object {
        private val logTag = TtsViewModel::class.java.simpleName

        fun playTtsSound2(activity: AppBaseActivity?, audioPlayView: AppAudioPlayView, audioTtsPath: String?) {
            // With a null activity, nothing is played and the view's icon is left as it is.
            if (activity == null) {
                WelderexLogApi.error(logTag, "【error】activity is NULL!")
                return
            }
            WelderexLogApi.uLog(logTag + "->playTtsSound() audioTtsPath=" + audioTtsPath)

            val fileName = audioTtsPath?.substring(audioTtsPath.lastIndexOf("/") + 1)
            val context = AppBaseApplication.getInstance()
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val thresholdPercentage = 0.3
            // Example: a max volume of 15 gives 15 × 0.3 = 4.5, truncated to 4. A current volume
            // of 3 logs the warning.
            val thresholdVolume = (maxVolume * thresholdPercentage).toInt()
            // A low volume is only logged; playback still starts.
            if (currentVolume < thresholdVolume) {
                val msg = context.getString(R.string.volume_too_low)
                WelderexLogApi.wLog("checkDeviceVolumn() $msg")
            }

            // Playback is launched from the activity rather than from viewModelScope. A null path
            // is passed on as an empty string.
            activity.launch {
                AudioPlayCoroutine(audioTtsPath ?: "", audioPlayView, activity).play()
            }
        }
    }
}
