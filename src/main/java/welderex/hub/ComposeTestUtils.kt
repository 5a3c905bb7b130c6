/*
 * Takes a Compose RootForTest and has an empty body, so calling it has no effect.
 */
package welderex.hub

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest

@ExperimentalComposeUiApi
fun markRootForTest(root: RootForTest) {
}
