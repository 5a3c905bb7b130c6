/*
 * Takes a pair of flags, with freeOnly first and trialOnly second, copies them into the list
 * adapter and then redraws the whole list. When both flags are false, it also sets the bottom
 * margin of the binding's c view to zero.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import android.view.ViewGroup
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding

internal class InitDataPairObserver(private val fragment: LessonUnitListFragment) :
    kotlin.jvm.functions.Function1<kotlin.Pair<kotlin.Boolean, kotlin.Boolean>, kotlin.Unit> {

    override fun invoke(pair: kotlin.Pair<kotlin.Boolean, kotlin.Boolean>) {
        val freeOnly = pair.first
        val trialOnly = pair.second
        // Neither flag set: drop the list's bottom margin and clear both adapter flags
        if (!freeOnly && !trialOnly) {
            // The binding must be non-null here, because the !! throws otherwise.
            val c = (fragment.binding!! as FragmentLessonUnitListBinding).c
            val lp = (fragment.binding!! as FragmentLessonUnitListBinding).c.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            // Reassigning layoutParams applies the changed margin to the view.
            c.layoutParams = lp as? ViewGroup.MarginLayoutParams
            val adapter = fragment.adapter
            adapter.freeOnly = false
            adapter.trialOnly = false
            adapter.notifyDataSetChanged()
        } else {
            val adapter = fragment.adapter
            // The margin is left unchanged in this branch.
            adapter.freeOnly = freeOnly
            adapter.trialOnly = trialOnly
            adapter.notifyDataSetChanged()
        }
    }
}
