/*
 * Contract for a press-handling Modifier extension, marked @Stable so Compose can treat
 * implementations as stable.
 */
package welderex.hub

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

@Stable
interface PressableModifierProvider {
    /**
     * onPress receives the press position as an Offset, onRelease takes no arguments, and the
     * interaction source may be null.
     */
    fun Modifier.pressableModifier(
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        onPress: (Offset) -> Unit,
        onRelease: () -> Unit
    ): Modifier
}
