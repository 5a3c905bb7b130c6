/*
 * Scales the RecyclerView items around a position as a transition moves forward. The items at -1
 * and +1 grow from 0.8 to 1. The item at the position and the one at +2 shrink from 1 to 0.8.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView

object RecyclerScaleHelper {

    @JvmStatic
    fun applyScaleEffect(recyclerView: RecyclerView, adapterPosition: Int, progress: Float) {

        // Views at positions -1, +1 and +2 that are not laid out are skipped.
        val centerView = recyclerView.layoutManager?.findViewByPosition(adapterPosition)
        val rightView = recyclerView.layoutManager?.findViewByPosition(adapterPosition + 1)
        val leftView = recyclerView.layoutManager?.findViewByPosition(adapterPosition - 1)
        val leftView2 = recyclerView.layoutManager?.findViewByPosition(adapterPosition + 2)

        // For example, progress 0.5 gives scaleStep 0.1, so every affected view gets 0.9. progress
        // is not clamped, so values outside 0..1 give scales outside 0.8..1.
        val scaleStep = progress * 0.2f
        val newScale = 1 - 0.2f + scaleStep
        leftView?.scaleX = newScale
        leftView?.scaleY = newScale

        val centerScale = 1 - scaleStep
        centerView?.scaleX = centerScale
        centerView?.scaleY = centerScale

        rightView?.scaleX = newScale
        rightView?.scaleY = newScale

        leftView2?.scaleX = centerScale
        leftView2?.scaleY = centerScale
    }
}
