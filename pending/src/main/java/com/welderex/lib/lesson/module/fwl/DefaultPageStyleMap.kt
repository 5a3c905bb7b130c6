/*
 * Builds the default page style map, keyed by lesson ID.
 */
package com.welderex.lib.lesson.module.fwl

import welderex.hub.ColorRes2
import welderex.hub.DrawableRes
import welderex.hub.PageStyle

/**
 * 默认页面样式——按课程分配
 *
 * 逻辑：初始化默认的样式表，"5342" 使用白色背景
 */
object DefaultPageStyleMap : () -> HashMap<String, PageStyle> {

    override fun invoke(): HashMap<String, PageStyle> {
        // Each call returns a new mutable map, so one caller's edits never reach another.
        return hashMapOf(
            "5342" to PageStyle(ColorRes2.base_white, ColorRes2.base_white, DrawableRes.bg_rect_ffffffff)
        )
    }
}
