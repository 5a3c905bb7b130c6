/*
 * Animates an image view by stepping through the phonetic page's listen frames on the main thread.
 * A self-posting runnable shows one frame every 300 ms until stopAnim clears the running flag, and
 * stopping always resets the view to frame 0.
 */
package com.welderex.lib.lesson.repo.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView

/** The phonetic row's original-audio button: cycles the page's listen frames while the audio plays. */
class ListenAnimView(context: Context) : AppCompatImageView(context) {

    private val handler = Handler(Looper.getMainLooper())
    private var frame = 0
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            val frames = LessonPhoneticDetailActivity.listenAnimFrames
            // The modulo wraps the counter, so with 4 frames the fifth step shows frame 0 again.
            setImageResource(frames[frame % frames.size])
            frame++
            if (running) handler.postDelayed(this, FRAME_MS)
        }
    }

    init {
        setImageResource(LessonPhoneticDetailActivity.listenAnimFrames[0])
    }

    fun startAnim() {
        // Without this guard, a second start would post a second loop and the animation would run
        // twice as fast.
        if (running) return
        running = true
        frame = 0
        handler.post(step)
    }

    fun stopAnim() {
        running = false
        handler.removeCallbacks(step)
        setImageResource(LessonPhoneticDetailActivity.listenAnimFrames[0])
    }

    override fun onDetachedFromWindow() {
        // Removes the pending callbacks so that a detached view is no longer posted to.
        stopAnim()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MS = 300L
    }
}
