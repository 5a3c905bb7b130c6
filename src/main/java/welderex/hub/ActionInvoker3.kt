/*
 * Wraps a closure so that invoking this object runs it.
 */
package welderex.hub

// 封装闭包调用器
class ActionInvoker3(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke(){//将当前持的闭包调用执行
        action()
    }
}
