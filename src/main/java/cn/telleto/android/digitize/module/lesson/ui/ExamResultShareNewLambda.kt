package cn.telleto.android.digitize.module.lesson.ui

/**
 * No-op callback handed to ExamResultShareNewLoader. Invoking it has no effect.
 */
object ExamResultShareNewLambda : () -> Unit {
        override fun invoke() {
        }
    }
