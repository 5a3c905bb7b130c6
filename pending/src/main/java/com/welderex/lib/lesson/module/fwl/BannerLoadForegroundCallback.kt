/*
 * Records that the banner foreground finished loading, binding titles first when the load missed.
 * It then retries toolbar colouring with the same shared ready flags as the background callback.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlin.jvm.internal.Ref

/**
 * 前景（主图）图片加载完成回调
 *
 * 逻辑：若加载令牌仍是当前令牌，结果为 false 时调用 bindTitles()，标记 isForegroundReady = true，
 * 并调用 [LessonUnitListActivity.maybeInitToolbarColor]
 */
class BannerLoadForegroundCallback(
    private val currentLoadToken: Int,
    private val activity: LessonUnitListActivity,
    private val isForegroundReady: Ref.BooleanRef,
    private val isBackgroundReady: Ref.BooleanRef
) : (Boolean) -> Unit {

    override fun invoke(isHit: Boolean) {
        if (currentLoadToken != activity.loadGeneration) return
        // On a miss (false), titles are bound here, before the flag is set.
        if (!isHit) activity.bindTitles()
        isForegroundReady.element = true
        LessonUnitListActivity.maybeInitToolbarColor(currentLoadToken, activity, isBackgroundReady, isForegroundReady)
    }
}
