/*
 * A callback that does nothing when invoked, handed to ReviewDataLoader as its action.
 */
package cn.telleto.android.digitize.module.lesson.ui

object ExamResultShareNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
