/*
 * Forwards a tap on any view to the row's toggleView, so the whole row acts like that control.
 * callOnClick runs the toggle's listener without the click sound or accessibility event.
 */
package com.welderex.lib.lesson.module.fwl

import android.view.View
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.lib.lesson.databinding.LayoutLessonSequenceItemBinding
import welderex.hub.Function1

class SentenceToggleClickListener(private val bindingHolder: BaseBindingHolder) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val binding = bindingHolder.binding
        (binding as LayoutLessonSequenceItemBinding).toggleView.callOnClick()
    }

}
