/*
 * Wraps an optional callback; invoking runs it, or does nothing when it is null.
 */
package welderex.hub

/**
 * 调用外部回调函数的操作类
 */
class InvokeCallbackAction(
    @JvmField val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
