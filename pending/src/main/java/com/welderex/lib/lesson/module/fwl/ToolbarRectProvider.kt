/*
 * Returns the header's vertical span as fractions of the content root's height, or null while the
 * root has no size yet.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.ValuePair

internal class ToolbarRectProvider(
    private val activity: LessonUnitListActivity,
) : () -> ValuePair? {
    override fun invoke(): ValuePair? {
        val screenParent = activity.binding.contentRoot
        val width = screenParent.width
        val height = screenParent.height
        return if (width > 0 && height > 0) {
            // Bottom is clamped to 0..height, but top only to at least 0. For example, header top
            // 0 and bottom 240 in a 1200 px root give (0.0, 0.2).
            val adjustTop = (activity.binding.headerView.top).coerceAtLeast(0).toFloat() / height
            val adjustBottom = activity.binding.headerView.bottom.coerceIn(0, height).toFloat() / height
            ValuePair(adjustTop, adjustBottom)
        } else {
            null
        }
    }
}
