// The handwriting module's writing board: draws the strokes and hands them to the recogniser, which is a remote engine not available here.
package com.welderex.ocr.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welderex.log.api.WelderexLogApi
import com.welderex.ocr.impl.AppHandwritingRecognizerListerner

/**
 * Each touch gesture becomes one stroke of points. When a stroke ends, a recognise message
 * carrying a copy of all strokes is posted with a delay; starting a new stroke or clearing the
 * board cancels it. The message reaches recognizeStrokes on the main thread, which reports the
 * result to the listener.
 */
class AppHandWritingBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val logTag = "AppHandWritingBoardView"
    val msgWhat = 1001
    val msgRecognize = 1002

    var listener: AppHandwritingRecognizerListerner? = null
        private set

    /** 8 for Chinese characters, 1 for letters. */
    var mode = 8
        /**
         * The JVM setter is renamed because the generated setMode(int) would clash with the
         * setMode(Int) function declared below.
         */
        @JvmName("assignMode") private set

    private val strokes = ArrayList<ArrayList<PointF>>()
    private var current: ArrayList<PointF>? = null
    private var hint: String? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
    }
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Other message codes are ignored. The as? check can only confirm the object is an
            // ArrayList, not its element type.
            if (msg.what == msgRecognize) {
                @Suppress("UNCHECKED_CAST")
                (msg.obj as? ArrayList<ArrayList<PointF>>)?.let { recognizeStrokes(this@AppHandWritingBoardView, it) }
            }
        }
    }

    fun setHandwritingRecognizerListerner(l: AppHandwritingRecognizerListerner?) {
        listener = l
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** The mode with the second value the dictation page gives the recogniser with it (kept for the recogniser). */
    var modeExtra = 0
        private set

    fun setMode(mode: Int, extra: Int) {
        this.mode = mode
        modeExtra = extra
    }

    /** The text drawn while the board is empty. */
    fun setHint(text: String?) = showHint(this, text)

    fun clearBoard() {
        // Drops any pending recognition so strokes that have just been cleared are not reported
        // later.
        mainHandler.removeMessages(msgRecognize)
        strokes.clear()
        current = null
        invalidate()
    }

    fun release() {
        // A null token removes every pending message and callback of this handler.
        mainHandler.removeCallbacksAndMessages(null)
        listener = null
        strokes.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val p = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture while the user is writing.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Recognition runs only after 600 ms pass with no new stroke. For example, if one
                // stroke ends at 0 ms and the next starts at 400 ms, the first message is
                // cancelled; if the last stroke ends at 1000 ms, all strokes are sent at 1600 ms.
                mainHandler.removeMessages(msgRecognize)
                // The same list is both current and an element of strokes, so points added during
                // moves appear in strokes straight away.
                current = arrayListOf(p).also { strokes.add(it) }
                listener?.onStrokeStart()
            }
            // A move that arrives with no stroke in progress is ignored.
            MotionEvent.ACTION_MOVE -> current?.add(p)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.add(p)
                current = null
                listener?.onStrokeEnd()
                // The outer list is copied, so a later clearBoard does not empty the strokes
                // already queued. The inner stroke lists are shared with the board.
                mainHandler.sendMessageDelayed(
                    mainHandler.obtainMessage(msgRecognize, ArrayList(strokes)), RECOGNIZE_DELAY_MS
                )
            }
        }
        invalidate()
        // Returning true for ACTION_DOWN is what keeps the move and up events coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hint is drawn only while there are no strokes, centred on the view.
        if (strokes.isEmpty()) {
            hint?.let { canvas.drawText(it, width / 2f, height / 2f, hintPaint) }
            return
        }
        for (stroke in strokes) {
            if (stroke.isEmpty()) continue
            val path = Path()
            path.moveTo(stroke[0].x, stroke[0].y)
            for (i in 1 until stroke.size) path.lineTo(stroke[i].x, stroke[i].y)
            // A path with only a moveTo draws nothing, so a one-point stroke gets a 0.1 px segment
            // that the round cap turns into a dot.
            if (stroke.size == 1) path.lineTo(stroke[0].x + 0.1f, stroke[0].y)
            canvas.drawPath(path, strokePaint)
        }
    }

    companion object {
        private const val RECOGNIZE_DELAY_MS = 600L

        @JvmStatic
        fun getMainHandler(view: AppHandWritingBoardView): Handler = view.mainHandler

        @JvmStatic
        fun showHint(view: AppHandWritingBoardView, hint: String?) {
            view.hint = hint
            view.invalidate()
        }

        /** Sends the strokes to the recogniser; the handwriting engine is remote and not available, so it answers an error. */
        @JvmStatic
        fun recognizeStrokes(view: AppHandWritingBoardView, strokes: ArrayList<*>) {
            handleStrokes(view, strokes)
        }

        @JvmStatic
        fun handleStrokes(view: AppHandWritingBoardView, strokes: ArrayList<*>) {
            // An empty stroke list reports nothing to the listener.
            if (strokes.isEmpty()) return
            WelderexLogApi.error(view.logTag, "handleStrokes() strokes=${strokes.size} mode=${view.mode}/${view.modeExtra}: recogniser not available")
            // Every non-empty recognition ends in onError; onHcrResult is never called from here.
            view.listener?.onError("手写识别服务不可用")
        }
    }
}
