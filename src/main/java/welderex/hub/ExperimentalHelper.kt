/*
 * Empty function whose only effect is to require callers to opt in to experimental Compose UI API.
 */
package welderex.hub

import androidx.compose.ui.ExperimentalComposeUiApi

object ExperimentalHelper {
    @ExperimentalComposeUiApi
    fun optIn() {}
}
