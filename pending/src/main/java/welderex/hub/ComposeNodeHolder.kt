/*
 * Loading this object reads ComposeUiNode.Companion in its initializer, and prepare itself does
 * nothing, so calling prepare only forces that initialization.
 */
package welderex.hub

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object ComposeNodeHolder {
    init {
        // Touches ComposeUiNode.Companion during initialization
        val companion = ComposeUiNode.Companion
    }

    @JvmStatic
    @ExperimentalComposeUiApi
    fun prepare() {}
}
