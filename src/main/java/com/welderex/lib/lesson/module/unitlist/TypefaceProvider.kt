/*
 * Each call repeats the typeface lookup by the name from LessonOpenHelper.getFontAssetPath; this
 * object caches nothing and passes the nullable result through.
 */
package com.welderex.lib.lesson.module.unitlist

import android.graphics.Typeface

import com.welderex.framework.api.WelderexAppResApi
import com.welderex.lib.lesson.api.LessonOpenHelper

/**
 * 主字体的懒加载提供者。
 *
 * 按 [LessonOpenHelper.getFontAssetPath] 返回的名称获取字体。
 */
object TypefaceProvider : () -> Typeface? {
    override fun invoke(): Typeface? {
        return WelderexAppResApi.getTypefaceByName(LessonOpenHelper.getFontAssetPath())
    }
}
