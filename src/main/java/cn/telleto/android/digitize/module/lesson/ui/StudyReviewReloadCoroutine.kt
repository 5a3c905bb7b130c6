package cn.telleto.android.digitize.module.lesson.ui

/**
 * Runs the fragment's two follow-up steps on the host activity.
 */
class StudyReviewReloadCoroutine(val fragment: StudyReviewFragment) {

    /**
     * Invoke the coroutine entry. Executes steps in order.
     */
    suspend fun run() {
        // The host is notified first and finished second; keep this order.
        fragment.notifyHostActivity()
        fragment.finishHostActivity()
    }
}
