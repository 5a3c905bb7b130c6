/*
 * Click modifier without indication that drops any click arriving less than debounceMs after the
 * last accepted one, keeping that time in remembered state.
 */
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMs: Long,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }

    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastClick = currentTime - lastClickTime.longValue

            if (timeSinceLastClick >= debounceMs) {
                // With debounceMs 500, clicks at 1000, 1300 and 1500 ms run, skip (300 < 500) and
                // run. The stored time starts at 0, so the first click passes.
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    )
}
