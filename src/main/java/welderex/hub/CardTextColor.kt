// The app's quiz-card text colour (missing).
package welderex.hub

import androidx.compose.ui.graphics.Color

val CardTextColor: Color = Color(0xFF333333)
