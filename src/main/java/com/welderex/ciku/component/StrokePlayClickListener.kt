/*
 * Handles a click on a stroke step. It clears all pending handler work, stores the step id as
 * strokeId, stops the current animation, replays the strokes with a StrokeRedrawAction, and then
 * refreshes.
 */
package com.welderex.ciku.component

import android.view.View
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter

class StrokePlayClickListener(private val animView : WordStrokeAnimView) : BaseBindingAdapter.OnItemClickListener {
    override fun onItemClick(
        view : View,
        position : Int,
        data : Any?,
    ) {
        val stepItem = data as WordStrokeAnimView.StrokeStepItem
        animView.run {
            // Passing null removes every queued callback and message, so no pending work from
            // earlier playback runs afterwards.
            handler.removeCallbacksAndMessages(null)
            // A null id becomes 0, which makes StrokeRedrawAction draw no strokes.
            strokeId = stepItem.id ?: 0
            WelderexLogApi.nLog("$tag->onItemClick() play stroke() position=$position stroke_id=$strokeId")
            stopAnimation()
            playStrokes(strokes, StrokeRedrawAction(this))
            refresh()
        }
    }
}
