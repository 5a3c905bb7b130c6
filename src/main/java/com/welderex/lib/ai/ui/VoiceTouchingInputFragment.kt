// The AI module's hold-to-talk overlay: shown while the mic is held; sliding up cancels.
package com.welderex.lib.ai.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** mode: null for dictionary search, 2 for the AI editor. */
class VoiceTouchingInputFragment(private val mode: Int? = null) : DialogFragment() {

    /**
     * The four interfaces have the same start and cancel shape. Each listener field below of any
     * of these types gets both calls.
     */
    interface SpeechInputListener {
        fun onStartSpeech(param: String)
        fun onCancelSpeech()
    }

    interface VoiceInputListener {
        fun onStartSpeech(text: String)
        fun onCancelSpeech()
    }

    interface SpeechCallback {
        fun onStartSpeech(str: String)
        fun onCancelSpeech()
    }

    interface OnVoiceInputListener {
        fun onSpeechStart(s: String)
        fun onSpeechCancel()
    }

    /**
     * Every non-null listener is called, in the order these fields are declared, both on start and
     * on cancel.
     */
    var voiceInputListener: SpeechInputListener? = null
    var callback: VoiceInputListener? = null
    var speechCallback: SpeechCallback? = null
    var touchingCallback: OnVoiceInputListener? = null
    var activityCallback: VoiceInputListener? = null

    /** Language handed to the recogniser when the overlay opens. */
    var language: String = "zh_cn"

    /**
     * These views exist only after onCreateView. Before that, volume updates are dropped by the
     * safe calls.
     */
    private var volumeView: VolumeView? = null
    private var hintView: TextView? = null
    /**
     * NaN means no press start has been seen for the current gesture.
     */
    private var downY = Float.NaN
    private var inCancelZone = false
    /**
     * Once set, this flag is not cleared in this class. Later onStart calls therefore reset the
     * touch state but do not start speech again.
     */
    private var speechStarted = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // The transparent window background means only the dark panel is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        // pad is 16dp in pixels. At density 2.75 it is 44px, so the volume view becomes 528 by 176
        // pixels.
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val panel = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xCC000000.toInt())
        }
        val volume = VolumeView(ctx)
        panel.addView(volume, LinearLayout.LayoutParams(pad * 12, pad * 4))
        val hint = TextView(ctx).apply {
            setTextColor(Color.WHITE)
            text = HINT_TALK
        }
        panel.addView(hint)
        volumeView = volume
        hintView = hint
        return panel
    }

    /**
     * The touch state is reset on every start, so a gesture left over from before cannot begin in
     * the cancel zone.
     */
    override fun onStart() {
        super.onStart()
        inCancelZone = false
        downY = Float.NaN
        if (speechStarted) return
        speechStarted = true
        voiceInputListener?.onStartSpeech(language)
        callback?.onStartSpeech(language)
        speechCallback?.onStartSpeech(language)
        touchingCallback?.onSpeechStart(language)
        activityCallback?.onStartSpeech(language)
    }

    /** The host forwards the held finger's events; releasing in the cancel zone cancels the speech. */
    fun dispatchTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // If the DOWN event was missed, for example because the overlay appeared while the
                // finger was already down, the first MOVE becomes the reference point.
                if (downY.isNaN()) downY = event.rawY
                // rawY grows downward, so an upward slide makes downY - rawY positive. At density
                // 3 the limit is 180px: a press at 1500 that moves to 1300 is 200px up, which is
                // past the limit, so it is in the cancel zone.
                val cancel = downY - event.rawY > CANCEL_DISTANCE_DP * resources.displayMetrics.density
                // The hint text changes only when the finger crosses the limit, not on every move.
                if (cancel != inCancelZone) {
                    inCancelZone = cancel
                    hintView?.text = if (cancel) HINT_CANCEL else HINT_TALK
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // ACTION_CANCEL always cancels. UP cancels only inside the zone, and an UP outside
                // the zone sends no callback from here.
                if (inCancelZone || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    voiceInputListener?.onCancelSpeech()
                    callback?.onCancelSpeech()
                    speechCallback?.onCancelSpeech()
                    touchingCallback?.onSpeechCancel()
                    activityCallback?.onCancelSpeech()
                }
                // The state is reset so the next press is measured from its own DOWN.
                inCancelZone = false
                downY = Float.NaN
            }
        }
    }

    /** Same as dispatchTouch, under the name other hosts use. */
    fun handleTouchEvent(event: MotionEvent) = dispatchTouch(event)

    /** Levels 0..1 of the last recorded moments, drawn as bars. */
    fun updateVolumes(volumes: FloatArray) {
        volumeView?.setLevels(volumes)
    }

    /** Same as updateVolumes, under the name other hosts use. */
    fun updateVolumeLevels(volumes: FloatArray) = updateVolumes(volumes)

    private class VolumeView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        private var levels = FloatArray(0)

        fun setLevels(values: FloatArray) {
            // The copy keeps the drawn bars fixed if the caller later changes its array.
            // invalidate then schedules a redraw.
            levels = values.copyOf()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (levels.isEmpty()) return
            // Each level gets an equal slot, with a bar half the slot wide, centred in it, and
            // spread evenly above and below the middle. With width 400 and 10 levels, step is 40,
            // so bar 0 spans x 10 to 30. Level 0.5 at height 100 gives h = 25, drawn from y 25 to
            // 75. Any level gives h of at least 2px.
            val step = width.toFloat() / levels.size
            val mid = height / 2f
            levels.forEachIndexed { i, level ->
                val h = (level.coerceIn(0f, 1f) * height / 2f).coerceAtLeast(2f)
                val x = i * step + step / 2
                canvas.drawRect(x - step / 4, mid - h, x + step / 4, mid + h, paint)
            }
        }
    }

    companion object {
        /**
         * The distance is in dp and is converted to pixels with the screen density on each MOVE.
         */
        private const val CANCEL_DISTANCE_DP = 60
        /**
         * HINT_TALK is shown during a normal hold, and HINT_CANCEL while the finger is in the
         * cancel zone.
         */
        private const val HINT_TALK = "松开结束，上滑取消"
        private const val HINT_CANCEL = "松开手指，取消输入"
    }
}
