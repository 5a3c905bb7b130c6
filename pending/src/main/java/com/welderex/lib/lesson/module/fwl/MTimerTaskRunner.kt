/*
 * Takes one queued row position from the fragment's pendingPositions on each call and redraws it.
 * It does nothing while batch mode is on.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment

internal class MTimerTaskRunner(private val fragment: LessonUnitListFragment) {

    fun runPending() {
        if (fragment.pendingPositions.isEmpty()) {
            return
        }
        // Positions stay queued during batch mode, so they can be redrawn after it ends.
        if (fragment.batchMode) {
            return
        }
        val next = fragment.pendingPositions.poll() ?: return
        fragment.adapter.notifyItemChanged(next, 1000)
    }
}
