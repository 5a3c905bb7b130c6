/*
 * Drives a WordStrokeAnimView from messages on the given looper. Each message code maps to one
 * action on the view: invalidate it, draw the current frame with that frame's stored parameters,
 * advance through refresh, or restart. A restart stops the animation and then queues an invalidate
 * on this same handler, so the redraw happens in a later message.
 */
package com.welderex.ciku.component

import android.os.Handler
import android.os.Looper
import android.os.Message

class StrokeAnimHandler(
    private val animView : WordStrokeAnimView,
    looper : Looper
) : Handler(looper) {
    override fun handleMessage(msg : Message) {
        val what = msg.what
        animView.run {
            // Message codes other than these four are ignored.
            when {
                what == MSG_INVALIDATE -> {
                    invalidate()
                }
                what == MSG_DRAW_FRAME -> {
                    // When currentFrame is null, nothing is drawn.
                    currentFrame?.run {
                        drawFrame(
                            startX,
                            startY,
                            endX,
                            endY,
                            duration,
                            delay,
                            strokeWidth,
                            repeat
                        )
                    }
                }
                what == MSG_ADVANCE -> {
                    refresh()
                }
                what == MSG_RESTART -> {
                    stopAnimation()
                    sendEmptyMessage(MSG_INVALIDATE)
                }
            }
        }
    }
}
