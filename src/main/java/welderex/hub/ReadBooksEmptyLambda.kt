/*
 * Holds a composable lambda that emits nothing, for slots that must be filled with empty content.
 */
package welderex.hub

import androidx.compose.runtime.Composable

object ReadBooksEmptyLambda {
    val instance: @Composable () -> Unit = {}
}
