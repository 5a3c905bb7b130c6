/*
 * Shows a horn icon that starts, tracks and resets playback of audio on the player exposed by
 * WelderexAppSpeechApi. Each play method stops that player, registers this view as its listener,
 * records a path in audioPath and launches a coroutine in the caller's scope. That coroutine
 * locates the file, swaps the loading image back to the horn, then either plays the file or
 * reports an error. The player's callbacks drive the rest: onAudioStart schedules a repeating
 * ProgressTimerTask, while pause, stop, end and error cancel it through resetState, and end and
 * error also pass audioPath to onPlayEndListener.
 */
package com.welderex.widget

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioPlaybackListener
import welderex.hub.AudioPlayer
import welderex.hub.ProgressTimerTask
import welderex.hub.TimerUtils
import welderex.hub.fileExists
import welderex.hub.removePathPrefix
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppAudioPlayView : AppCompatImageView, AudioPlaybackListener {
    private val TAG: String by lazy { this.javaClass.simpleName }
    /**
     * resetIcon always shows index 0, so setDrawableArr ignores empty arrays.
     */
    var hornDrawables: IntArray = intArrayOf(
        R.drawable.app_ic_sound_horn1,
        R.drawable.app_ic_sound_horn2,
        R.drawable.app_ic_sound_horn3
    )
    /**
     * Stays null until setTintColor runs; resetIcon passes it to WelderexAppUiApi.setTint as it
     * stands.
     */
    var tintColor: Int? = null

    //播放完成回调
    @set:JvmName("setOnPlayEndListenerValue")
    var onPlayEndListener: OnPlayEndListener? = null

    //播放路径
    private var audioPath: String? = null

    //加载中动画
    private val loadingGif: Int by lazy { R.drawable.audio_loading }

    /**
     * Set by onAudioStart and cleared by resetState, letting resetState skip cancelling when no
     * playback timer was started.
     */
    private var timerActive = false
    //播放时的定时器
    private var progressTimer: Timer? = null

    var retryCount = 0

    /**
     * Read lazily on first use; each play method calls setListener(this) on it before launching,
     * so callbacks reach the view that started playback.
     */
    private val audioPlayer: AudioPlayer by lazy {
        WelderexAppSpeechApi.sharedAppAudioPlayer
    }
    // 播放任务
    private var playJob: Job? = null

    /**
     * Each constructor logs a low-volume warning if needed and shows the first horn drawable.
     */
    constructor(context: Context) : super(context) {
        checkDeviceVolume()
        resetIcon()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        checkDeviceVolume()
        resetIcon()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        checkDeviceVolume()
        resetIcon()
    }

    /**
     * Only logs, never changes volume: with a maximum of 15 the threshold is (15 * 0.3).toInt() =
     * 4, so volume 3 is logged and 4 is not. Returns silently if the audio service cannot be cast
     * to AudioManager.
     */
    fun checkDeviceVolume() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume < (maxVolume * 0.3).toInt()) {
            WelderexLogApi.dLog("$TAG->checkDeviceVolume() The current volume is too low maxVolume($maxVolume) volume($currentVolume)")
        }
    }

    /**
     * 在 lifecycleScope 中启动播放任务：依次从缓存、词库资源、网络获取音频
     */
    fun playSound2(lifecycleScope: CoroutineScope?, audioUrl: String?) {
        // A null scope or empty URL returns before stop() is called, so any current playback
        // continues.
        if (lifecycleScope == null || audioUrl.isNullOrEmpty()) {
            WelderexLogApi.wLog("$TAG->playSound() failed activity=$lifecycleScope audioUrl=$audioUrl")
            return
        }

        WelderexLogApi.uLog("$TAG->playSound() audioUrl=$audioUrl")
        audioPlayer.stop()
        audioPlayer.setListener(this)
        // The field keeps the URL; the coroutine works on a local of the same name, so onAudioEnd
        // and onAudioError report the URL rather than the cache path.
        audioPath = audioUrl
        playJob = lifecycleScope.launch {
            //从缓存取
            var audioPath: String? = WelderexAppFileApi.getAudioCachePath(audioUrl)
            // When the cache file is missing, the loading image is shown and the lexicon, then the
            // network, are tried on the IO dispatcher, each writing to the cache path.
            if (!audioPath!!.fileExists()) {
                showLoading()
                //从Resource取
                withContext(Dispatchers.IO) {
                    val lexiconName = "${WelderexAppEnvApi.atypeName}.ui_resources"
                    if (WelderexAppLexiconApi.isLexiconHasInstall(lexiconName)) {
                        val dict = WelderexAppLexiconApi.getADict(lexiconName)
                        // The URL without its path prefix is the lookup key; any bytes found are
                        // saved to the cache path so later plays find the file in the cache.
                        dict?.searchByKeyBytes(audioUrl.removePathPrefix())?.run {
                            WelderexAppFileApi.saveFile(audioPath, this)
                        }
                    }
                    //从网络取
                    if (!audioPath!!.fileExists()) {
                        // Without a network the local becomes null, which leads to the failure
                        // branch below.
                        audioPath = if (WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.instance)) {
                            WelderexAppRequestApi.downloadFileRequest(audioUrl, audioPath)
                        } else {
                            null
                        }
                    }
                }
            }
            // Runs after the IO block returns, replacing the loading image with the horn before
            // playing or failing.
            resetIcon()
            if (audioPath?.fileExists() == true) {
                audioPlayer.play(2, audioPath)
            } else {
                WelderexAppUiApi.showToast(R.string.speech_module_play_audio_failed)
                // Called directly, so resetState runs and the listener receives the URL even
                // though nothing played.
                onAudioError()
            }
        }
    }

    /**
     * Plays an existing local file with no fetching and no loading image; a missing file shows a
     * toast and goes through onAudioError.
     */
    fun playSoundFile2(lifecycleScope: CoroutineScope?, audioFilePath: String?) {
        if (lifecycleScope == null || audioFilePath.isNullOrEmpty()) {
            WelderexLogApi.wLog("$TAG->playSoundFile() failed activity=$lifecycleScope audioFilePath=$audioFilePath")
            return
        }
        WelderexLogApi.uLog("$TAG->playSoundFile() audioFilePath=$audioFilePath")
        audioPlayer.stop()
        audioPlayer.setListener(this)
        audioPath = audioFilePath
        playJob = lifecycleScope.launch {
            resetIcon()
            if (audioFilePath.fileExists()) {
                audioPlayer.play(2, audioFilePath)
            } else {
                WelderexAppUiApi.showToast(R.string.speech_module_play_audio_failed)
                onAudioError()
            }
        }
    }

    fun playTts2(lifecycleScope: CoroutineScope?, ttsText: String?) {
        if (lifecycleScope == null || ttsText.isNullOrEmpty()) {
            WelderexLogApi.wLog("$TAG->playTts() failed activity=$lifecycleScope ttsText=$ttsText")
            return
        }
        WelderexLogApi.uLog("$TAG->playTts() ttsText=$ttsText")
        audioPlayer.stop()
        audioPlayer.setListener(this)
        // Cleared so that, if the request returns no path, onAudioError skips onPlayEndListener.
        audioPath = null
        playJob = lifecycleScope.launch {
            showLoading()
            //从网络取
            val ttsInfo = withContext(Dispatchers.IO) {
                WelderexAppRequestApi.ttsInfo(ttsText)
            }
            // Set to the returned file path so end and error callbacks report the file, not the
            // text.
            audioPath = ttsInfo.audioTtsPath
            resetIcon()
            val audioTtsPath = ttsInfo.audioTtsPath
            if (audioTtsPath != null && audioTtsPath.fileExists()) {
                audioPlayer.play(2, ttsInfo.audioTtsPath)
            } else {
                WelderexAppUiApi.showToast(R.string.speech_module_play_audio_failed)
                onAudioError()
            }
        }
    }

    fun resetIcon() {
        setImageResource(hornDrawables[0])
        WelderexAppUiApi.setTint(this, tintColor)
    }

    /**
     * The transparent tint replaces tintColor while loading; resetIcon restores it.
     */
    fun showLoading() {
        WelderexAppUiApi.loadResImage(this, loadingGif, true)
        WelderexAppUiApi.setTint(this, WelderexAppUiApi.getCompatColor(R.color.hub_color_transparent))
    }

    fun resetState() {
        if (timerActive) {
            timerActive = false
            progressTimer?.cancel()
        }
        resetIcon()
    }

    /**
     * Cancelling the earlier timer first means repeated starts leave one ProgressTimerTask, first
     * run after 300 ms and then every 300 ms.
     */
    override fun onAudioStart() {
        timerActive = true
        progressTimer?.cancel()
        val timer = TimerUtils.createTimer("audio_timer")
        timer.scheduleAtFixedRate(ProgressTimerTask(this), 300, 300)
        progressTimer = timer
    }

    override fun onAudioPause() {
        resetState()
    }

    override fun onAudioStop() {
        WelderexLogApi.error(TAG, "onAudioStop($this)")
        // Cancelling playJob also stops a fetch still running inside the play coroutine.
        playJob?.cancel()
        resetState()
    }

    override fun onAudioEnd() {
        resetState()
        // The listener is called only when the recorded path is non-null and non-empty.
        audioPath?.run {
            if (this.isNotEmpty()) {
                onPlayEndListener?.onPlayEnd(this)
            }
        }
    }

    /**
     * Follows the same steps as onAudioEnd, so the listener receives no signal that separates an
     * error from a normal end.
     */
    override fun onAudioError() {
        resetState()
        audioPath?.run {
            if (this.isNotEmpty()) {
                onPlayEndListener?.onPlayEnd(this)
            }
        }
    }

    fun setDrawableArr(drawableArr: IntArray) {
        if (drawableArr.isEmpty()) {
            return
        }
        this.hornDrawables = drawableArr
        resetIcon()
    }

    fun setOnPlayEndListener(function: OnPlayEndListener?) {
        onPlayEndListener = function
    }

    interface OnPlayEndListener {
        fun onPlayEnd(audioPath: String)
    }

    /**
     * Resolves the resource to a colour value, stores it for later resetIcon calls and applies it
     * at once.
     */
    fun setTintColor(@ColorRes colorRes: Int) {
        tintColor = WelderexAppUiApi.getCompatColor(colorRes)
        WelderexAppUiApi.setTint(this, tintColor)
    }
}
