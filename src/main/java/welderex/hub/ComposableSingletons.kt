/*
 * Holds one composable lambda, built once, that draws a TabRowDefaults divider.
 */
package welderex.hub

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val fixedTabRowLambda: @Composable () -> Unit = @Composable {
        TabRowDefaults.Divider()
    }
}
