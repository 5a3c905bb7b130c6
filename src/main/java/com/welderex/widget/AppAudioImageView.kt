/*
 * Animates a three-frame image while audio plays, and can play a recording itself.
 * AudioPlaybackListener callbacks start or stop the frames, and startPlayState gives this view to
 * a new AudioPlayer for the path from setRecoderPath. A Timer thread posts a frame step to the
 * main thread every 300 ms, with isPlayingAnimation, shared by both threads, as the switch.
 * Stopping cancels the timer and restores the default frame 200 ms later. setDrawableArr must
 * supply frames first, or start and stop only log.
 */
package com.welderex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welderex.log.api.WelderexLogApi
import android.media.AudioManager
import welderex.hub.AudioPlaybackListener
import welderex.hub.AudioPlayer
import welderex.hub.TimerUtils
import java.util.Timer
import java.util.TimerTask

@SuppressLint("AppCompatCustomView")
class AppAudioImageView: AppCompatImageView, AudioPlaybackListener {

    /**
     * The JVM setter is renamed so it does not clash with setDrawableArr(IntArray) below;
     * assigning the property only stores the array, while that method also shows the first frame.
     */
    @set:JvmName("setDrawableArrValue")
    var drawableArr: IntArray? = null
    /**
     * 播放动画时的图片代替切换时的下标
     */
    private var frameIndex = 0
    /**
     * 是否正在播放动画
     */
    private var isPlayingAnimation = false
    private var animTimer: Timer? = null
    /** The user's recording that startPlayState plays, and the player doing it. */
    private var recordPath: String? = null
    private var recordPlayer: AudioPlayer? = null

    /**
     * 日志文件打印标签
     */
    private val tagLazy = lazy {
        javaClass.simpleName
    }
    private val logTag by tagLazy



    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    override fun onAudioStart() {
        startSoundAnimation2()
    }

    override fun onAudioStop() {
        stopSoundAnimation2()
    }

    override fun onAudioPause() {
        stopSoundAnimation2()
    }

    override fun onAudioError() {
        stopSoundAnimation2()
    }

    override fun onAudioEnd() {
        stopSoundAnimation2()
    }

    fun isPlayingAnim2(): Boolean {
        WelderexLogApi.error(logTag, "isPlayingAnim()=$isPlayingAnimation")
        return isPlayingAnimation
    }

    /** Whether the playing animation runs, i.e. this view's sound is playing. */
    fun isAudioPlaying(): Boolean = isPlayingAnim2()

    fun setDrawableArr(drawableArr: IntArray) {
        this.drawableArr = drawableArr
        setImageResource(drawableArr[DEFAULT_FRAME_INDEX])//将第一张图片设置成默认背景
    }

    /**
     * 代替动画切换（主线程）
     */
    private class FrameAdvanceRunnable(private val view: AppAudioImageView): Runnable{

        override fun run() {
            // Takes the count modulo 3, so frames 0, 1 and 2 repeat whatever the array length:
            // frameIndex 4 gives index 1, and the counter keeps growing across plays.
            val currentFrameIndex = view.frameIndex++ % 3
            val data = view.drawableArr!![currentFrameIndex]
            view.setImageResource(data)
        }
    }
    /**
     * 启动动画（所要检测的子线程）
     */
    fun startSoundAnimation2() {
        // With no frames there is nothing to draw, so neither the flag nor the timer is touched.
        if (drawableArr == null || drawableArr!!.isEmpty()) {
            WelderexLogApi.wLog(logTag + "->startSoundAnimation() drawableArr is null!")
            return
        }
        isPlayingAnimation = true
        //动画状态判断任务
        animTimer?.cancel()
        // Any earlier timer is cancelled first so a repeated start leaves one ticker; its first
        // frame step comes 300 ms after the start.
        animTimer = TimerUtils.newTimer("audio_timer")
        animTimer!!.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                // A tick that fires after stop has cleared the flag posts nothing.
                if (isPlayingAnimation) {
                    post(FrameAdvanceRunnable(this@AppAudioImageView))
                }
            }
        }, 300L, 300L)
    }
    /**
     * 结束动画（所要检测的子线程）
     */
    fun startPlayAnimation() = startSoundAnimation2()

    fun stopPlayAnimation() = stopSoundAnimation2()

    fun stopSoundAnimation2() {
        // Only a running animation cancels its timer; the default frame is restored either way.
        if (isPlayingAnimation) {
            isPlayingAnimation = false
            animTimer?.cancel()
        }
        if (drawableArr == null || drawableArr!!.isEmpty()) {
            WelderexLogApi.wLog(logTag + "->stopSoundAnimation() drawableArr is null!")
            return
        }
        //延迟200毫秒再执行
        postDelayed({
            // Runs 200 ms later, after frames already queued, so the default frame is what stays
            // shown, unless a new playback has started the animation again meanwhile.
            if (isPlayingAnimation) return@postDelayed
            //结束后显示默认的图标
            val defaultFrameRes = drawableArr!![DEFAULT_FRAME_INDEX]
            setImageResource(defaultFrameRes)
        }, 200)
    }

    /** Points the view at a recording file (see startPlayState). */
    fun setRecoderPath(path: String?) {
        recordPath = path
    }

    /** Plays the recording set by setRecoderPath; the frames run while it plays. */
    fun startPlayState() {
        val path = recordPath
        if (path.isNullOrEmpty()) {
            WelderexLogApi.wLog("$logTag->startPlayState() no recording path")
            return
        }
        // The previous player is released before a new one plays the same path; the new player's
        // callbacks on this view drive the frames.
        recordPlayer?.release()
        recordPlayer = AudioPlayer(this).also { it.play(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, path) }
    }

    override fun onDetachedFromWindow() {
        // The player is released and dropped when the view leaves the window, so a later
        // startPlayState builds a new one.
        recordPlayer?.release()
        recordPlayer = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * 默认的帧下标
         */
        const val DEFAULT_FRAME_INDEX = 0
    }
}
