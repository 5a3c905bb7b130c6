/*
 * Static helpers over a Compose PointerInputModifierNode: both cancel methods just call
 * onCancelPointerInput, and both should-methods return false for any node.
 */
package welderex.hub

import androidx.compose.ui.node.PointerInputModifierNode

object PointerInputCancelUtil {
    @JvmStatic
    fun cancelPointerInput(node: PointerInputModifierNode) {
        node.onCancelPointerInput()
    }

    @JvmStatic
    fun cancelPointerInputForced(node: PointerInputModifierNode) {
        node.onCancelPointerInput()
    }

    @JvmStatic
    fun shouldHandlePointer(node: PointerInputModifierNode): Boolean {
        return false
    }

    @JvmStatic
    fun shouldInterceptPointer(node: PointerInputModifierNode): Boolean {
        return false
    }
}
