/*
 * An icon button for a row that calls onBack on click and draws the shared back icon.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TopBarBackButton(onBack: () -> Unit) {
    IconButton(
        onClick = { onBack() },
        content = ReadTextHistoryComposables.backIconLambda
    )
}
