/*
 * Inflates the sentence item row layout into its generated binding, passing parent and
 * attachToParent straight to inflate. A single stateless object serves every caller.
 */
package com.welderex.lib.lesson.module.fwl

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welderex.lib.lesson.databinding.LayoutLessonSequenceItemBinding
import welderex.hub.ClickCallback

object SentenceItemInflater : ClickCallback<LayoutInflater, ViewGroup?, Boolean, LayoutLessonSequenceItemBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutLessonSequenceItemBinding.inflate(inflater, parent, attachToParent)
}
