/*
 * Copies optional parameters onto a target, renders it, and reports the outcome to a callback
 * through the given scope on the main dispatcher. The copying and rendering run on the calling
 * thread; only the callback is launched.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 应用任务
class ApplyTask(
    private val target: ApplyTarget,
    private val params: ApplyParams?,
    private val scope: CoroutineScope,
    private val callback: CompletionCallback
) {
    fun run() {
        // With null params the target keeps its current values and is rendered as it is.
        params?.let {
            target.source = it.source
            target.destination = it.destination
            target.format = it.format
            target.modeName = it.mode.name
            // Packs the three items into a new array in first, second, third order.
            target.items = arrayOf(it.firstItem, it.secondItem, it.thirdItem)
            target.options = it.options
            target.tag = it.tag
            target.label = it.label
            target.note = it.note
            target.style = it.style
            target.extras = it.extras
        }

        // Any exception thrown by render becomes a failed result instead of escaping run.
        val result = kotlin.runCatching {
            target.renderer.render(
                target.view,
                target.source,
                target.destination,
                target.style,
                target.format,
                target.modeName,
                target.options,
                target.items,
                target.extras
            )
            true
        }
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            val success = result.getOrThrow()
            scope.launch(Dispatchers.Main) {
                if (success) {
                    callback.onSuccess()
                } else {
                    callback.onFail(CodedException("未知错误", 0))
                }
            }
        } else {
            // The captured exception is passed to onFail unchanged.
            scope.launch(Dispatchers.Main) {
                callback.onFail(throwable)
            }
        }
    }
}
