/*
 * When the selected-id set changes, learn status is recomputed over the adapter's current data and
 * every row is redrawn. The set passed in is never read.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import welderex.hub.Function1

class InitDataSelectionListener(private val fragment: LessonUnitListFragment) : Function1<Set<String>?, Unit> {

    override fun invoke(it: Set<String>?) {
        fragment.updateLearnStatus(fragment.adapter.data)
        fragment.adapter.notifyDataSetChanged()
    }

}
