/*
 * Debounces values: each call stores the newest value, and with no pending job it starts one in
 * the activity's scope that waits 600 ms and then passes the latest value on.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchDebounceCallback(
    private val valueRef: Ref.ObjectRef<Any?>,
    private val jobRef: Ref.ObjectRef<Job?>,
    activity: BaseActivity,
    private val callback: (Any?) -> Unit
) : Function1<Any?, Unit> {

    private val scope: CoroutineScope = activity

    private val delayMillis = 600L

    override fun invoke(value: Any?) {
        valueRef.element = value
        // Calls during the wait only replace the value: "a" at 0 ms and "ab" at 300 ms give one
        // callback with "ab".
        if (jobRef.element == null || jobRef.element?.isCompleted == true) {
            jobRef.element = scope.launch {
                delay(delayMillis)
                callback(valueRef.element)
            }
        }
    }
}
