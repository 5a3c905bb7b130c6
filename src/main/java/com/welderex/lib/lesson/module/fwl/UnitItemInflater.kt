/*
 * Inflates the unit item row layout into its generated binding, passing parent and attachToParent
 * straight to inflate. One stateless shared object serves every caller.
 */
package com.welderex.lib.lesson.module.fwl

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding
import welderex.hub.ClickCallback

object UnitItemInflater : ClickCallback<LayoutInflater, ViewGroup?, Boolean, LayoutLessonUnitItemBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutLessonUnitItemBinding.inflate(inflater, parent, attachToParent)
}
