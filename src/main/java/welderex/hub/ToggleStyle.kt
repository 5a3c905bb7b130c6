/*
 * Declares composable accessors that each return a State for a toggle's enabled flag, shape, color
 * and optional border, so implementations can change them reactively.
 */
package welderex.hub

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

interface ToggleStyle {
    @Composable
    fun enabledState(): State<Boolean>

    @Composable
    fun shapeState(): State<Shape>

    @Composable
    fun colorState(): State<Color>

    @Composable
    fun borderState(): State<BorderStroke?>
}
