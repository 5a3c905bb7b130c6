/*
 * A callback that does nothing when invoked, handed to ExamResultShareNewLoader as its action.
 */
package cn.telleto.android.digitize.module.lesson.ui

object ExamResultShareNewNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
