/*
 * Singleton function object that builds the unit item binding by passing the inflater, parent and
 * attach flag unchanged to LayoutLessonUnitItemBinding.inflate.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding

/** 单元项容器布局填充 Lambda */
internal object LessonUnitItemInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutLessonUnitItemBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutLessonUnitItemBinding {
        return LayoutLessonUnitItemBinding.inflate(inflater, parent, attachToParent)
    }
}
