/*
 * Sets the recycler view's bottom margin from a dp value converted with dip2px, so 12 becomes
 * dip2px(12f) pixels. Reassigning layoutParams, rather than only changing the margin field, makes
 * the view request a new layout.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import android.view.ViewGroup
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import welderex.hub.Function1

class InitDataBottomMarginListener(private val fragment: LessonUnitListFragment) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        (fragment.binding as FragmentLessonUnitListBinding).recyclerView.layoutParams = ((fragment.binding as FragmentLessonUnitListBinding).recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = WelderexAppUiApi.dip2px(it.toFloat())
        }
    }

}
