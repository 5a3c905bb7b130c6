/*
 * Wraps a Compose IconButton that runs the given click callback and draws BackIconLambda as its
 * content.
 */
package welderex.hub

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class IconButtonContent(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val backIconLambda = BackIconLambda
        IconButton(
            onClick = onClick,
            content = backIconLambda
        )
    }
}
