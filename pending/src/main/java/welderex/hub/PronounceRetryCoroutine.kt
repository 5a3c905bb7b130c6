/*
 * Waits 900 ms, then checks whether the adapter's pronounce adapter at the current position has
 * sound views. It either reports those views or lets PronounceRetryCallback decide on another
 * load. label drives a two-step state machine: step 0 starts the delay and step 1 resumes after
 * it. Both steps fall through to the shared tail below the when.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DelayKt

class PronounceRetryCoroutine(private val adapter: ReviewStudyCardAdapter, private val tag: String, private val retryCount: Int,
                           completion: Continuation<PronounceRetryCoroutine>?
) : AritySuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

        /**
         * 0 before the first run and 1 once the delay has been requested; any other value on entry
         * throws.
         */
        var label = 0

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return PronounceRetryCoroutine(adapter, tag, retryCount, completion as Continuation<PronounceRetryCoroutine>) as Continuation<Unit>
        }

        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
            return (create(p1, p2) as PronounceRetryCoroutine).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            when ((label)) {
                0 -> {
                    ResultHelper.throwOnFailure(result)
                    val delayMillis: Long = 900
                    // label is set before delay is called, so a later resume of this object skips
                    // the delay. If delay returns without suspending, control falls straight
                    // through to the tail.
                    label =1
                    if (DelayKt.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultHelper.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            with(adapter) {
                // indexOfKey is negative when the position has no entry. In that case this branch
                // calls loadPronounce directly with retryCount + 1.
                val idx1 = pronounceAdapters.indexOfKey(currentPosition)
                if (idx1 >= 0) {
                    val data = pronounceAdapters[currentPosition]
                    val retry = PronounceRetryCallback(retryCount, this, tag)
                    var items = data?.getSoundViews()
                    // When views exist, the listener gets them under tag and the callback gets
                    // true, which stops further loading. Null data or an empty list passes false,
                    // so the callback may reload: for example, retryCount 3 leads to
                    // loadPronounce(4, tag).
                    if (!items.isNullOrEmpty()) {
                        items = data!!.getSoundViews()
                        soundListener?.onSoundViewsLoaded(tag, items)
                        retry(true)
                    } else {
                        retry(false)
                    }
                } else {
                    loadPronounce(retryCount + 1, tag)
                }
            }
            return Unit
        }
    }
