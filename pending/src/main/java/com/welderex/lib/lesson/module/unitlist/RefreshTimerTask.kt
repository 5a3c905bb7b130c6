/*
 * Each timer tick checks that batch mode is off and that pendingPositions has entries, then starts
 * refreshPendingPositions.
 */
package com.welderex.lib.lesson.module.unitlist

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import java.util.TimerTask

/**
 * 定时刷新 TimerTask。
 *
 * 周期性检查 [LessonUnitListFragment.pendingPositions]，
 * 有待刷新项且非批量模式下触发刷新。
 */
class RefreshTimerTask(
    val fragment: LessonUnitListFragment
) : TimerTask() {

    override fun run() {
        if (!fragment.batchMode && fragment.pendingPositions.isNotEmpty()) {
            // run() executes on the Timer thread, and lifecycleScope moves the refresh onto the
            // main dispatcher.
            fragment.lifecycleScope.launch {
                fragment.refreshPendingPositions()
            }
        }
    }
}
