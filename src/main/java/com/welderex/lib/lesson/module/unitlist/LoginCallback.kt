package com.welderex.lib.lesson.module.unitlist

/** Runs after the membership prompt's sign-in or purchase: the unit rows are redrawn with the new unlock state. */
internal class LoginCallback(private val activity: LessonUnitSublistActivity) : () -> Unit {
    override fun invoke() {
        activity.listFragment.refreshUnits()
    }
}
