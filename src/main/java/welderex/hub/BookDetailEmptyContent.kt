/*
 * A composable that emits nothing; BookDetailComposables exposes it as emptyItemLambda.
 */
package welderex.hub

import androidx.compose.runtime.Composable

val BookDetailEmptyContent: @Composable () -> Unit = {}
