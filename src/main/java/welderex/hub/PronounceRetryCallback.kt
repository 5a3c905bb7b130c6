/*
 * On false with retryCount below 10, it loads again with the count plus one. retryCount 9 reloads
 * with 10, and a callback carrying 10 stops.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter

class PronounceRetryCallback(private val retryCount: Int, private val adapter: ReviewStudyCardAdapter, private val tag: String) : ArityLambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        with(adapter) {
            if (!result && retryCount < 10) {
                loadPronounce(retryCount + 1, tag)
            }
        }
    }
}
