/*
 * Records that the banner background finished loading and retries toolbar colouring. The ready
 * flags are shared with the foreground callback, so whichever callback finishes second sees both
 * flags set.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlin.jvm.internal.Ref

/**
 * 背景图片加载完成回调
 *
 * 逻辑：若加载令牌仍是当前令牌，标记 isBackgroundReady = true，
 * 并调用 [LessonUnitListActivity.maybeInitToolbarColor]
 */
class BannerLoadBackgroundCallback(
    private val currentLoadToken: Int,
    private val activity: LessonUnitListActivity,
    private val isBackgroundReady: Ref.BooleanRef,
    private val isForegroundReady: Ref.BooleanRef
) : (Boolean) -> Unit {

    override fun invoke(isHit: Boolean) {
        // Results from an earlier, stale load are dropped.
        if (currentLoadToken != activity.loadGeneration) return
        isBackgroundReady.element = true
        LessonUnitListActivity.maybeInitToolbarColor(currentLoadToken, activity, isBackgroundReady, isForegroundReady)
    }
}
